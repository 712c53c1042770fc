package com.cydavio.scheduling.service.busi.common;

import com.cydavio.common.utils.DateUtils;
import com.cydavio.scheduling.busi.ITblCodeService;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.scheduling.mapper.TblCodeMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TblCodeServiceImpl implements ITblCodeService {
    @Autowired
    private TblCodeMapper tblCodeMapper;

    /**
     * 查询业务代码
     * 
     * @param codeId 业务代码主键
     * @return 业务代码
     */
    @Override
    public TblCode selectTblCodeById(String codeId)
    {
        return tblCodeMapper.selectTblCodeById(codeId);
    }

    /**
     * 查询业务代码列表
     * 
     * @param tblCode 业务代码
     * @return 业务代码
     */
    @Override
    public List<TblCode> selectTblCodeList(TblCode tblCode)
    {
        return tblCodeMapper.selectTblCodeList(tblCode);
    }

    /**
     * 新增业务代码
     * 
     * @param tblCode 业务代码
     * @return 结果
     */
    public int insertTblCode(TblCode tblCode)
    {
        // The creation time is always stamped here, overwriting any value the caller set.
        tblCode.setCreateTime(DateUtils.getNowDate());
        return tblCodeMapper.insertTblCode(tblCode);
    }

    /**
     * 修改业务代码
     * 
     * @param tblCode 业务代码
     * @return 结果
     */
    public int updateTblCode(TblCode tblCode)
    {
        return tblCodeMapper.updateTblCode(tblCode);
    }

    /**
     * 批量删除业务代码
     * 
     * @param codeIds 需要删除的业务代码主键
     * @return 结果
     */
    public int deleteTblCodeByIds(Long[] codeIds)
    {
        return tblCodeMapper.deleteTblCodeByIds(codeIds);
    }

    /**
     * 删除业务代码信息
     * 
     * @param codeId 业务代码主键
     * @return 结果
     */
    public int deleteTblCodeById(Long codeId)
    {
        return tblCodeMapper.deleteTblCodeById(codeId);
    }
}
