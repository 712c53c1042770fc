/*
 * Contract for a check that takes order parameters as JSON plus a list of rule configurations and
 * returns a string result.
 */
package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.CheckRuleConfig;

import java.util.List;

/**
 * 校验过滤拦截接口
 */
public interface CheckFilter {


    public String process(JSONObject param, List<CheckRuleConfig> ruleList);

}
