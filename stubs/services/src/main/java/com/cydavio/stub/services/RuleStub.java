package com.cydavio.stub.services;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.rule.api.IRuleService;

import java.lang.reflect.Method;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;
import org.springframework.util.ReflectionUtils;

/**
 * Stand-in for the rule platform's rule service (bean "iRuleService", the only IRuleService bean): rule configs
 * by rule code and rule tables by rule type, from sections ruleConfigs and ruleTables of stub-data.json. The
 * expression calls are the program's own UelExpressionParseService's work and are handed on to it.
 */
@Service("iRuleService")
public class RuleStub implements IRuleService {

    /** Bean of the program's class com.cydavio.scheduling.service.busi.bpm.uel.UelExpressionParseService */
    private static final String UEL_BEAN = "uelExpressionParseService";

    private final StubData stubData;

    private final ApplicationContext applicationContext;

    public RuleStub(StubData stubData, ApplicationContext applicationContext) {
        this.stubData = stubData;
        this.applicationContext = applicationContext;
    }

    /**
     * 返回规则配置 {ruleConfigInfo, responseInfo, unResponseInfo} 的 JSON；未配置时返回 null
     */
    @Override
    public String getRuleConfig(String ruleType) {
        JSONObject config = ruleType == null ? null : stubData.map("ruleConfigs").getJSONObject(ruleType);
        return config == null ? null : config.toJSONString();
    }

    /**
     * 规则表按行匹配：行的 match 为 {JSONPath: 值}，全部命中（match 为空即命中）的第一行返回其 result（"code,name"）；
     * 无命中或未配置该规则表时返回 null
     */
    @Override
    public String ruleTableParse(String ruleType, JSONObject data) {
        JSONArray rows = ruleType == null ? null : stubData.map("ruleTables").getJSONArray(ruleType);
        for (int i = 0; rows != null && i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (StubData.matches(row.getJSONObject("match"), path -> JSONPath.eval(data, path))) {
                return row.getString("result");
            }
        }
        return null;
    }

    @Override
    public boolean parseExpressionPoc(JSONObject data, JSONObject responseData, StringBuffer parseCode) {
        return (Boolean) invokeUel("parseExpressionPoc", new Class<?>[] {JSONObject.class, JSONObject.class, StringBuffer.class},
                data, responseData, parseCode);
    }

    @Override
    public String dealResponse(JSONArray responseList, JSONObject data) {
        return (String) invokeUel("dealResponse", new Class<?>[] {JSONArray.class, JSONObject.class}, responseList, data);
    }

    /**
     * No caller in this program.
     */
    @Override
    public String parseScene(Long ruleId, JSONObject data) {
        throw new UnsupportedOperationException("parseScene");
    }

    /**
     * Calls the program's UelExpressionParseService, which has these two methods with the same signatures. This
     * module cannot compile against it (the program depends on this module), so the bean is found by name at
     * call time and the method by reflection; its exceptions are rethrown unchecked.
     */
    private Object invokeUel(String name, Class<?>[] parameterTypes, Object... args) {
        Object uel = applicationContext.getBean(UEL_BEAN);
        Method method = ReflectionUtils.findMethod(uel.getClass(), name, parameterTypes);
        return ReflectionUtils.invokeMethod(method, uel, args);
    }
}
