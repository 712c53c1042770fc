/*
 * Spring service that passes each check-rule-config operation straight to CheckRuleConfigMapper:
 * lookup by id, filtered list, insert, update, and delete by one id or by an id string. Apart from
 * turning that id string into an array, no method adds logic of its own, so every result,
 * including the int returned by each write method, comes unchanged from the mapper.
 */
package com.cydavio.scheduling.service.busi.rule;

import com.cydavio.common.core.text.Convert;
import com.cydavio.scheduling.busi.ICheckRuleConfigService;
import com.cydavio.scheduling.domain.CheckRuleConfig;
import com.cydavio.scheduling.mapper.CheckRuleConfigMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 校验规则Service业务层处理
 */
@Service
public class CheckRuleConfigServiceImpl implements ICheckRuleConfigService 
{
    /**
     * Injected by Spring; every method in the class reads or writes through this mapper.
     */
    @Autowired
    private CheckRuleConfigMapper checkRuleConfigMapper;

    /**
     * 查询校验规则
     * 
     * @param id 校验规则ID
     * @return 校验规则
     */
    @Override
    public CheckRuleConfig selectCheckRuleConfigById(Long id)
    {
        return checkRuleConfigMapper.selectCheckRuleConfigById(id);
    }

    /**
     * 查询校验规则列表
     * 
     * @param checkRuleConfig 校验规则
     * @return 校验规则
     */
    @Override
    public List<CheckRuleConfig> selectCheckRuleConfigList(CheckRuleConfig checkRuleConfig)
    {
        return checkRuleConfigMapper.selectCheckRuleConfigList(checkRuleConfig);
    }

    /**
     * 新增校验规则
     * 
     * @param checkRuleConfig 校验规则
     * @return 结果
     */
    @Override
    public int insertCheckRuleConfig(CheckRuleConfig checkRuleConfig)
    {

        return checkRuleConfigMapper.insertCheckRuleConfig(checkRuleConfig);
    }

    /**
     * 修改校验规则
     * 
     * @param checkRuleConfig 校验规则
     * @return 结果
     */
    @Override
    public int updateCheckRuleConfig(CheckRuleConfig checkRuleConfig)
    {

        return checkRuleConfigMapper.updateCheckRuleConfig(checkRuleConfig);
    }

    /**
     * 删除校验规则对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteCheckRuleConfigByIds(String ids)
    {
        // The ids text is handed to the mapper as a String array built by Convert.toStrArray, so
        // the mapper deletes by the whole set of ids in one call.
        return checkRuleConfigMapper.deleteCheckRuleConfigByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除校验规则信息
     * 
     * @param id 校验规则ID
     * @return 结果
     */
    @Override
    public int deleteCheckRuleConfigById(Long id)
    {
        return checkRuleConfigMapper.deleteCheckRuleConfigById(id);
    }

}
