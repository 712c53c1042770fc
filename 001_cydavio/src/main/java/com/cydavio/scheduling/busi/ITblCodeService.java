package com.cydavio.scheduling.busi;

import com.cydavio.scheduling.domain.TblCode;

import java.util.List;

/**
 * 字典Service接口
 */
public interface ITblCodeService 
{
    /**
     * 查询字典
     */
    public TblCode selectTblCodeById(String id);

    /**
     * 查询字典列表
     */
    public List<TblCode> selectTblCodeList(TblCode tblCode);

    /**
     * 新增字典
     */
    public int insertTblCode(TblCode tblCode);

    /**
     * 修改字典
     */
    public int updateTblCode(TblCode tblCode);

    /**
     * 批量删除字典
     */
    public int deleteTblCodeByIds(Long[] ids);

    /**
     * 删除字典信息
     */
    public int deleteTblCodeById(Long id);
}
