package com.cydavio.scheduling.busi;

import com.cydavio.scheduling.domain.CheckRuleConfig;

import java.util.List;

/**
 * 校验配置Service接口
 */
public interface ICheckRuleConfigService 
{
    /**
     * 查询校验配置
     */
    public CheckRuleConfig selectCheckRuleConfigById(Long id);

    /**
     * 查询校验配置列表
     */
    public List<CheckRuleConfig> selectCheckRuleConfigList(CheckRuleConfig checkRuleConfig);

    /**
     * 新增校验配置
     */
    public int insertCheckRuleConfig(CheckRuleConfig checkRuleConfig);

    /**
     * 修改校验配置
     */
    public int updateCheckRuleConfig(CheckRuleConfig checkRuleConfig);

    /**
     * 批量删除校验配置
     */
    public int deleteCheckRuleConfigByIds(String ids);

    /**
     * 删除校验配置信息
     */
    public int deleteCheckRuleConfigById(Long id);
}
