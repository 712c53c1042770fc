package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.SaveValueConfig;

import java.util.List;

/**
 * 留档配置Mapper接口
 *
 */
public interface SaveValueConfigMapper {
    /**
     * 查询留档配置
     *
     * @param id 留档配置ID
     * @return 留档配置
     */
    SaveValueConfig selectSaveValueConfigById(Long id);

    /**
     * 查询留档配置列表
     *
     * @param saveValueConfig 留档配置
     * @return 留档配置集合
     */
    List<SaveValueConfig> selectSaveValueConfigList(SaveValueConfig saveValueConfig);

    /**
     * 新增留档配置
     *
     * @param saveValueConfig 留档配置
     * @return 结果
     */
    int insertSaveValueConfig(SaveValueConfig saveValueConfig);

    /**
     * 修改留档配置
     *
     * @param saveValueConfig 留档配置
     * @return 结果
     */
    int updateSaveValueConfig(SaveValueConfig saveValueConfig);

    /**
     * 删除留档配置
     *
     * @param id 留档配置ID
     * @return 结果
     */
    int deleteSaveValueConfigById(Long id);

    /**
     * 批量删除留档配置
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteSaveValueConfigByIds(Long[] ids);
}
