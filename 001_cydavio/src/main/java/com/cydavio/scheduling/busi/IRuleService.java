package com.cydavio.scheduling.busi;

/**
 * 规则Service接口
 */
public interface IRuleService 
{

    /**
     * 获取规则配置
     * @return
     */
    public String getRuleConfig(String ruleType);

}
