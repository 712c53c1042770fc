package com.cydavio.stub.services;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

/**
 * The data the stand-ins for the outside services answer from: classpath file stub-data.json, read once at start.
 * Sections (a missing section counts as empty):
 * <pre>
 * taskHandlers    {taskCode: {dealUserId, limitHours, ...}}                       BpmTaskHandlerInfoStub
 * taskDefines     {taskCode: {taskType, sendName, ...}}                           BpmTaskDefineDealStub
 * interfaceConfs  {sendName: {oprCode, oprName, oprDesc, reqBodyMapping}}         InterfaceConfDealStub
 * bpmMatchings    [{match: {requestKey: value}, data: {bpmCode, bpmName, orderName, orderType, splitClass}}]
 * ruleConfigs     {ruleCode: {ruleConfigInfo: [..], responseInfo: [..], unResponseInfo: [..]}}
 * ruleTables      {ruleType: [{match: {jsonPath: value}, result: "code,name"}]}   RuleStub
 * dicts           {dictType: {value: label}}                                      DictStub
 * templates       {tmplCode: [{propCode, propName, rwTag}]}                       TemplateStub
 * users           {userId: {userName, nickName, staffId}}                         SysUserServiceImpl
 * sceneMatchings  [{match: {field: value}, sceneCode}]                            FlowViewSceneMatchingStub
 * scenes          {sceneCode: [{nodeCode, nodeName, taskCodes: [..]}]}            FlowSceneViewStub
 * </pre>
 */
@Component
public class StubData {

    private final JSONObject data;

    public StubData() throws IOException {
        try (InputStream in = new ClassPathResource("stub-data.json").getInputStream()) {
            data = JSON.parseObject(StreamUtils.copyToString(in, StandardCharsets.UTF_8));
        }
    }

    /**
     * 按名称取对象形式的数据段，不存在时为空对象
     */
    public JSONObject map(String section) {
        JSONObject value = data.getJSONObject(section);
        return value == null ? new JSONObject() : value;
    }

    /**
     * 按名称取数组形式的数据段，不存在时为空数组
     */
    public JSONArray list(String section) {
        JSONArray value = data.getJSONArray(section);
        return value == null ? new JSONArray() : value;
    }

    /**
     * True when every key of the criteria has its value in the actual data, compared as text. A collection
     * (e.g. what a JSONPath filter gives) matches when one of its elements does. Empty criteria match anything.
     */
    public static boolean matches(JSONObject criteria, Function<String, Object> actual) {
        if (criteria == null) {
            return true;
        }
        for (Map.Entry<String, Object> entry : criteria.entrySet()) {
            String expected = entry.getValue() == null ? null : String.valueOf(entry.getValue());
            Object value = actual.apply(entry.getKey());
            boolean found;
            if (value instanceof Collection) {
                found = ((Collection<?>) value).stream().anyMatch(v -> Objects.equals(expected, v == null ? null : String.valueOf(v)));
            } else {
                found = Objects.equals(expected, value == null ? null : String.valueOf(value));
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
