/*
 * Service for SaveValueConfig records. Each method passes its argument straight to
 * SaveValueConfigMapper and returns the mapper's result unchanged, with no checks, caching or
 * transaction handling of its own. The list query uses the given object as its filter, and the
 * insert, update and delete methods return the mapper's int as is.
 */
package com.cydavio.scheduling.service.busi.rule;

import com.cydavio.scheduling.busi.ISaveValueConfigService;
import com.cydavio.scheduling.domain.SaveValueConfig;
import com.cydavio.scheduling.mapper.SaveValueConfigMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 保存值的配置Service业务层处理
 */
@Service
public class SaveValueConfigServiceImpl implements ISaveValueConfigService
{
    /**
     * Spring injects the mapper, and every method here depends on it.
     */
    @Autowired
    private SaveValueConfigMapper saveValueConfigMapper;

    @Override
    public SaveValueConfig selectSaveValueConfigById(Long id)
    {
        return saveValueConfigMapper.selectSaveValueConfigById(id);
    }

    @Override
    public List<SaveValueConfig> selectSaveValueConfigList(SaveValueConfig saveValueConfig)
    {
        // The whole object is the filter, so which of its fields narrow the result is up to the
        // mapper.
        return saveValueConfigMapper.selectSaveValueConfigList(saveValueConfig);
    }

    @Override
    public int insertSaveValueConfig(SaveValueConfig saveValueConfig)
    {
        return saveValueConfigMapper.insertSaveValueConfig(saveValueConfig);
    }

    @Override
    public int updateSaveValueConfig(SaveValueConfig saveValueConfig)
    {
        return saveValueConfigMapper.updateSaveValueConfig(saveValueConfig);
    }

    @Override
    public int deleteSaveValueConfigByIds(Long[] ids)
    {
        // The whole id array goes to the mapper in a single call.
        return saveValueConfigMapper.deleteSaveValueConfigByIds(ids);
    }

    @Override
    public int deleteSaveValueConfigById(Long id)
    {
        return saveValueConfigMapper.deleteSaveValueConfigById(id);
    }
}
