package com.cydavio.scheduling.service.busi.check;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.busi.ICheckDetail;
import com.cydavio.scheduling.domain.CheckRuleConfig;
import com.cydavio.scheduling.domain.CheckRuleDef;

import java.util.Arrays;

import org.springframework.stereotype.Service;

@Service
public class CheckConstantValue implements ICheckDetail {

    @Override
    public String check(JSONObject json, Object tagValue, CheckRuleDef ruleDef, CheckRuleConfig ruleConfig) throws Exception {
        // The value must be one of the comma-separated constants: with constant "A,B" only "A" and
        // "B" pass. A null tagValue throws here.
        if (!Arrays.asList(ruleConfig.getConstantCode().split(",")).contains(tagValue.toString())) {
            // The failure message is the JSON path followed by the rule's response text.
            return ruleConfig.getPath() + ruleDef.getRspDesc();
        }
        return "";
    }
}
