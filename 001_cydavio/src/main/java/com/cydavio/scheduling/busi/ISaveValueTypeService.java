package com.cydavio.scheduling.busi;

import com.cydavio.scheduling.domain.SaveValueType;

import java.util.List;

/**
 * 保存值类型Service接口
 */
public interface ISaveValueTypeService
{
    /**
     * 查询保存值类型
     */
    public SaveValueType selectSaveValueTypeById(Long id);

    /**
     * 查询保存值类型列表
     */
    public List<SaveValueType> selectSaveValueTypeList(SaveValueType saveValueType);

    /**
     * 新增保存值类型
     */
    public int insertSaveValueType(SaveValueType saveValueType);

    /**
     * 修改保存值类型
     */
    public int updateSaveValueType(SaveValueType saveValueType);

    /**
     * 批量删除保存值类型
     */
    public int deleteSaveValueTypeByIds(Long[] ids);

    /**
     * 删除保存值类型信息
     */
    public int deleteSaveValueTypeById(Long id);
}
