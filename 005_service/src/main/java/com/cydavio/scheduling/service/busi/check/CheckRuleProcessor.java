/*
 * Runs every rule type listed on one rule config. Each comma-separated id loads a rule definition,
 * and that definition's processor name selects the ICheckDetail bean that checks the value. The
 * first non-empty message is returned.
 */
package com.cydavio.scheduling.service.busi.check;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.ICheckDetail;
import com.cydavio.scheduling.busi.ICheckRuleDefService;
import com.cydavio.scheduling.domain.CheckRuleConfig;
import com.cydavio.scheduling.domain.CheckRuleDef;

public class CheckRuleProcessor {

    static ICheckRuleDefService checkRuleDefService = SpringUtils.getBean("checkRuleDefServiceImpl");

    public static String check(JSONObject json, Object tagValue, CheckRuleConfig config) throws Exception {
        // With rule type "1,3", definition 1 runs first and definition 3 runs only if 1 passed.
        // Each entry must parse as a Long, or NumberFormatException reaches the caller.
        String[] rules = config.getRuleType().split(",");
        for (int i = 0; i < rules.length; i++) {
            // 获取校验规则定义
            CheckRuleDef def = checkRuleDefService.selectCheckRuleDefById(new Long(rules[i]));
            ICheckDetail detail = SpringUtils.getBean(def.getCheckProcessor());
            String ret = detail.check(json, tagValue, def, config);
            if (CommonUtil.isNotEmpty(ret)) {
                return ret;
            }
        }
        return "";
    }
}
