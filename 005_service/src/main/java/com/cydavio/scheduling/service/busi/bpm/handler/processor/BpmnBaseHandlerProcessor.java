package com.cydavio.scheduling.service.busi.bpm.handler.processor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.busi.IUserService;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Shared handler lookup used by every typed processor.
 */
public class BpmnBaseHandlerProcessor {

    private static final Logger log = LoggerFactory.getLogger(BpmnBaseHandlerProcessor.class);

    @Autowired
    IUserService userService;

    public void dealHandlerInfo(JSONObject execution, JSONArray jsonArray){

        // Read from taskCode, a different key from the name used to choose the processor.
        String taskCode = execution.getString("taskCode");
        String processUsers = null;

        try {
            List<String> users = userService.getAssignTaskUser(taskCode, execution.toJSONString());
            // Duplicates are dropped before joining, so ["a","b","a"] becomes "a,b".
            processUsers = users.stream().distinct().collect(Collectors.joining(","));

        }catch (Exception e){
            // The failure is logged and not rethrown, so one bad configuration does not stop other
            // processors.
            log.error("{}任务获取处理人失败，请检查处理人是否配置！:{}{}", taskCode,e, e.getLocalizedMessage());
        }

        // Added even when the lookup failed, in which case the element is null.
        jsonArray.add(processUsers);

    }

}
