/*
 * Completes an open Activiti user task with a rejection result, for subclasses to reuse. The
 * caller's JSON supplies both the task id and the process variables, and a task that no longer
 * exists is left alone.
 */
package com.cydavio.scheduling.service.busi.bpm.exception;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.cydavio.core.common.CommonUtil;

import java.util.Map;

import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.task.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public abstract class DefaultBpmnExceptionProcessor {

    private static final Logger log = LoggerFactory.getLogger(DefaultBpmnExceptionProcessor.class);

    @Autowired
    private TaskService taskService;

    @Autowired
    private RuntimeService runtimeService;

    @Autowired
    private RepositoryService repositoryService;

    /**
     * 处理流程任务驳回：将结果置为不通过，并以表单数据作为流程变量完成当前任务
     */
    public void bpmnEventException(JSONObject data){
        String taskId = data.getString("taskId");
        // Overwrites any result the caller sent, and changes the caller's own object.
        data.put("result","不通过");
        // The map is rebuilt from the serialized JSON, so the engine gets values separate from
        // data.
        Map<String, Object> variables = JSONObject.parseObject(data.toJSONString(), new TypeReference<Map<String, Object>>() {});
        Task task = taskService.createTaskQuery().taskId(taskId).singleResult();

        // singleResult gives null for an unknown or already finished id, and complete is then
        // skipped.
        if(CommonUtil.isNotEmpty(task)){
            taskService.complete(taskId, variables);
        }
    }

}
