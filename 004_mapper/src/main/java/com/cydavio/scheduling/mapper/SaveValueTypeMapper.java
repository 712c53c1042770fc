package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.SaveValueType;

import java.util.List;

/**
 * 留档类型配置Mapper接口
 *
 */
public interface SaveValueTypeMapper {
    /**
     * 查询留档类型配置
     *
     * @param id 留档类型配置ID
     * @return 留档类型配置
     */
    SaveValueType selectSaveValueTypeById(Long id);

    /**
     * 查询留档类型配置列表
     *
     * @param saveValueType 留档类型配置
     * @return 留档类型配置集合
     */
    List<SaveValueType> selectSaveValueTypeList(SaveValueType saveValueType);

    /**
     * 新增留档类型配置
     *
     * @param saveValueType 留档类型配置
     * @return 结果
     */
    int insertSaveValueType(SaveValueType saveValueType);

    /**
     * 修改留档类型配置
     *
     * @param saveValueType 留档类型配置
     * @return 结果
     */
    int updateSaveValueType(SaveValueType saveValueType);

    /**
     * 删除留档类型配置
     *
     * @param id 留档类型配置ID
     * @return 结果
     */
    int deleteSaveValueTypeById(Long id);

    /**
     * 批量删除留档类型配置
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteSaveValueTypeByIds(Long[] ids);
}
