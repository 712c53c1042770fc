package com.cydavio.scheduling.service.busi.check;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.busi.ICheckDetail;
import com.cydavio.scheduling.domain.CheckRuleConfig;
import com.cydavio.scheduling.domain.CheckRuleDef;

import org.springframework.stereotype.Service;

@Service
public class CheckConstantValue implements ICheckDetail {

    @Override
    public String check(JSONObject json, Object tagValue, CheckRuleDef ruleDef, CheckRuleConfig ruleConfig) throws Exception {
        // This is a substring test on the configured constant, not an exact match: with constant
        // "A,B" a value of "A" or "," passes. A null tagValue throws here.
        if (ruleConfig.getConstantCode().indexOf(tagValue.toString()) < 0) {
            // The failure message is the JSON path followed by the rule's response text.
            return ruleConfig.getPath() + ruleDef.getRspDesc();
        }
        return "";
    }
}
