/*
 * Default check filter: process runs the configured rules against a JSON object and returns the
 * first failure message, or an empty string when every rule passes. check reads each rule's
 * JSONPath value and hands it to CheckRuleProcessor.
 */
package com.cydavio.scheduling.service.busi.check;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.CheckFilter;
import com.cydavio.scheduling.domain.CheckRuleConfig;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseCheckFilter implements CheckFilter {

    public static final Logger LOGGER = LoggerFactory.getLogger(BaseCheckFilter.class);

    @Override
    public String process(JSONObject json, List<CheckRuleConfig> checkRuleConfigs) {
        // Holds at most one failure message, so an empty result means all rules passed.
        StringBuffer ret = new StringBuffer(1024);
        try {
            // An exception is logged and reported as a failed check, so it never reads as success.
            check(checkRuleConfigs, json, ret);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            ret.append("校验异常:").append(e.getMessage());
        }
        return ret.toString();
    }

    public void check(List<CheckRuleConfig> checkRuleConfigs, JSONObject json, StringBuffer ret) throws Exception {
        // Rules run in list order, and the break after the first failure means later rules never
        // run.
        for (CheckRuleConfig checkRuleConfig : checkRuleConfigs) {
            Object values = JSONPath.eval(json, checkRuleConfig.getPath());
            String checkResult = CheckRuleProcessor.check(json, values, checkRuleConfig);
            if (CommonUtil.isNotEmpty(checkResult)) {
                ret.append(checkResult);
                break;
            }
        }
    }
}
