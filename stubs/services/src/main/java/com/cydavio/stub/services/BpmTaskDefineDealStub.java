package com.cydavio.stub.services;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.activity.api.BpmTaskDefineDealService;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the activity platform's task definition service: a task's definition (taskType, sendName, ...).
 * Answers from section taskDefines of stub-data.json, by taskCode.
 */
@Service
public class BpmTaskDefineDealStub implements BpmTaskDefineDealService {

    private final StubData stubData;

    public BpmTaskDefineDealStub(StubData stubData) {
        this.stubData = stubData;
    }

    /**
     * 入参 {taskCode, bpmCode}，返回该环节的任务定义并带上 taskCode、bpmCode；未配置时返回 null
     */
    @Override
    public String getBpmTaskDefine(String params) {
        JSONObject request = JSON.parseObject(params);
        String taskCode = request.getString("taskCode");
        JSONObject entry = taskCode == null ? null : stubData.map("taskDefines").getJSONObject(taskCode);
        if (entry == null) {
            return null;
        }
        JSONObject answer = (JSONObject) entry.clone();
        answer.put("taskCode", taskCode);
        answer.put("bpmCode", request.getString("bpmCode"));
        return answer.toJSONString();
    }
}
