package com.cydavio.scheduling.busi;

import com.cydavio.scheduling.domain.SaveValueConfig;

import java.util.List;

/**
 * 保存值的配置Service接口
 */
public interface ISaveValueConfigService 
{
    /**
     * 查询保存值的配置
     */
    public SaveValueConfig selectSaveValueConfigById(Long id);

    /**
     * 查询保存值的配置列表
     */
    public List<SaveValueConfig> selectSaveValueConfigList(SaveValueConfig saveValueConfig);

    /**
     * 新增保存值的配置
     */
    public int insertSaveValueConfig(SaveValueConfig saveValueConfig);

    /**
     * 修改保存值的配置
     */
    public int updateSaveValueConfig(SaveValueConfig saveValueConfig);

    /**
     * 批量删除保存值的配置
     */
    public int deleteSaveValueConfigByIds(Long[] ids);

    /**
     * 删除保存值的配置信息
     */
    public int deleteSaveValueConfigById(Long id);
}
