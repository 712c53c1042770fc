package com.cydavio.stub.services;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.bpm.api.BpmTaskHandlerInfoService;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the BPM platform's task handler service (bean "bpmTaskHandlerInfoService"): a task's handler
 * (dealUserId) and due date. Answers from section taskHandlers of stub-data.json, by taskCode.
 */
@Service("bpmTaskHandlerInfoService")
public class BpmTaskHandlerInfoStub implements BpmTaskHandlerInfoService {

    private static final DateTimeFormatter LIMIT_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubData stubData;

    public BpmTaskHandlerInfoStub(StubData stubData) {
        this.stubData = stubData;
    }

    /**
     * 按 taskCode 取环节的处理人配置；配置了 limitHours 时时限 dealLimitTime 为当前时间加该小时数。
     * 没有 taskCode 或未配置该环节时返回 null
     */
    @Override
    public String getHandlerAndDueDateInfo(String params) {
        String taskCode = JSON.parseObject(params).getString("taskCode");
        JSONObject entry = taskCode == null ? null : stubData.map("taskHandlers").getJSONObject(taskCode);
        if (entry == null) {
            return null;
        }
        JSONObject answer = (JSONObject) entry.clone();
        answer.put("taskCode", taskCode);
        if (entry.getInteger("limitHours") != null) {
            answer.put("dealLimitTime", LocalDateTime.now().plusHours(entry.getInteger("limitHours")).format(LIMIT_FORMAT));
        }
        return answer.toJSONString();
    }
}
