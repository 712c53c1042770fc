/*
 * Required-field rule: an empty value fails with the rule's response description, prefixed by the
 * configured field name or by the JSONPath when no name is set. A non-empty value returns an empty
 * string, meaning the check passed.
 */
package com.cydavio.scheduling.service.busi.check;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.ICheckDetail;
import com.cydavio.scheduling.domain.CheckRuleConfig;
import com.cydavio.scheduling.domain.CheckRuleDef;

import org.springframework.stereotype.Service;

@Service
public class CheckRequired implements ICheckDetail {

    @Override
    public String check(JSONObject json, Object tagValue, CheckRuleDef ruleDef, CheckRuleConfig ruleConfig) throws Exception {
        String result = "";
        if (CommonUtil.isEmpty(tagValue)) {
            if (CommonUtil.isNotEmpty(ruleConfig.getName())) {
                result = ruleConfig.getName() + ruleDef.getRspDesc();
            } else {
                result = ruleConfig.getPath() + ruleDef.getRspDesc();
            }
        }
        return result;
    }
}
