/*
 * Exact-length rule: the value's string length is compared as text with the configured constant.
 * On a mismatch, the message is the name (or the path when no name is set) plus the rule
 * description and the actual length.
 */
package com.cydavio.scheduling.service.busi.check;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.ICheckDetail;
import com.cydavio.scheduling.domain.CheckRuleConfig;
import com.cydavio.scheduling.domain.CheckRuleDef;

import org.springframework.stereotype.Service;

@Service
public class CheckValueLength implements ICheckDetail {

    @Override
    public String check(JSONObject json, Object tagValue, CheckRuleDef ruleDef, CheckRuleConfig ruleConfig) throws Exception {
        // With constant "11", a 9-character value fails and its message ends in "9". A null value
        // throws here, and BaseCheckFilter reports that as a check error.
        String size = String.valueOf(tagValue.toString().length());
        String result = "";
        if (!ruleConfig.getConstantCode().equals(size)) {
            if (CommonUtil.isNotEmpty(ruleConfig.getName())) {
                result = ruleConfig.getName() + ruleDef.getRspDesc() + size;
            } else {
                result = ruleConfig.getPath() + ruleDef.getRspDesc() + size;
            }
        }
        return result;
    }
}
