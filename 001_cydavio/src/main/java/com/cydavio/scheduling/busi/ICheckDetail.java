package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.CheckRuleConfig;
import com.cydavio.scheduling.domain.CheckRuleDef;

/**
 * Each implementation runs its own detail check against the rule definition and config passed in.
 */
public interface ICheckDetail {

    /**
     * check 实现类的校验过程，各自调各自的方法
     * @param param
     * @param detailCode
     * @return
     * @throws Exception
     */
    public String check(JSONObject param, Object detailCode, CheckRuleDef checkRuleDef, CheckRuleConfig checkRuleConfig) throws Exception;

}
