package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.TblCode;

import java.util.List;

/**
 *
 * 业务大项字典Mapper接口
 *
 */
public interface TblCodeMapper
{
    /**
     * 查询业务大项字典
     *
     * @param id 业务大项字典ID
     * @return 业务大项字典
     */
    TblCode selectTblCodeById(String id);

    /**
     * 查询业务大项字典列表
     *
     * @param tblCode 业务大项字典
     * @return 业务大项字典集合
     */
    List<TblCode> selectTblCodeList(TblCode tblCode);

    /**
     * 新增业务大项字典
     *
     * @param tblCode 业务大项字典
     * @return 结果
     */
    int insertTblCode(TblCode tblCode);

    /**
     * 修改业务大项字典
     *
     * @param tblCode 业务大项字典
     * @return 结果
     */
    int updateTblCode(TblCode tblCode);

    /**
     * 删除业务大项字典
     *
     * @param id 业务大项字典ID
     * @return 结果
     */
    int deleteTblCodeById(Long id);

    /**
     * 批量删除业务大项字典
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteTblCodeByIds(Long[] ids);
}
