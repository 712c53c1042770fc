/*
 * Shared lookup for the assignee rules. It reads taskCode from the execution data and asks the
 * user service for the users assigned to that code, passing the whole data as JSON. The users are
 * appended to the caller's array. A failed lookup is logged rather than thrown, so the task gets
 * no users from that rule.
 */
package com.cydavio.scheduling.service.busi.bpm.handler.processor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.scheduling.busi.IUserService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class BpmnBaseHandlerProcessor {

    private static final Logger log = LoggerFactory.getLogger(BpmnBaseHandlerProcessor.class);

    @Autowired
    IUserService userService;

    public void dealHandlerInfo(JSONObject execution, JSONArray jsonArray){

        // A missing taskCode is passed on to the user service as null.
        String taskCode = execution.getString("taskCode");
        // The factories create processors with new, so the field is not injected.
        if (userService == null) {
            userService = SpringUtils.getBean(IUserService.class);
        }

        try {
            List<String> users = userService.getAssignTaskUser(taskCode, execution.toJSONString());
            // One entry per distinct user, in the shape HandlerProcessorImpl reads (staffId).
            users.stream().distinct().forEach(user -> jsonArray.add(new JSONObject().fluentPut("staffId", user)));

        }catch (Exception e){
            // The exception fills a placeholder rather than being the last argument, so only its
            // text is logged, without a stack trace.
            log.error("{}任务获取处理人失败，请检查处理人是否配置！:{}{}", taskCode,e, e.getLocalizedMessage());
        }

    }

}
