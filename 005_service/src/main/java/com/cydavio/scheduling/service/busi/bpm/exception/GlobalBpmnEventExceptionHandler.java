/*
 * Turns a BpmnEventException thrown from a controller into an error response. Before answering, it
 * completes the workflow task named in the exception's data, with the result set to the resubmit
 * value. Spring's controller advice routes the exception here. The task is completed only if
 * Activiti still finds it, and the response carries the exception's code and message in either
 * case.
 */
package com.cydavio.scheduling.service.busi.bpm.exception;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.core.common.CommonUtil;

import java.util.Map;

import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.task.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class GlobalBpmnEventExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalBpmnEventExceptionHandler.class);

    @Autowired
    private TaskService taskService;

    @Autowired
    private RuntimeService runtimeService;

    @Autowired
    private RepositoryService repositoryService;

    /**
     * 自定义流程异常处理
     */
    @ExceptionHandler(BpmnEventException.class)
    public AjaxResult bpmnEventException(BpmnEventException e) {
        JSONObject data = e.getData();
        String taskId = data.getString("taskId");
        // Replaces any result key the thrower had already put in data.
        data.put("result","打回重提");
        //绑定变量
        Map<String, Object> variables = JSONObject.parseObject(data.toJSONString(), new TypeReference<Map<String, Object>>() {});
        // Null when no open task has this id, such as one already completed.
        Task task = taskService.createTaskQuery().taskId(taskId).singleResult();
        if(CommonUtil.isNotEmpty(task)){
            taskService.complete(taskId, variables);
        }
        // Returned even when the task was completed, so the caller sees an error while the process
        // has already moved on.
        return AjaxResult.error(e.getCode(),e.getMessage());
    }

}
