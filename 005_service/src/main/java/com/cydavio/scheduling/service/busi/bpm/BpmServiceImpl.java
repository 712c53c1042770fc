/*
 * Wraps the Activiti engine services injected by Spring to deploy process definitions, start
 * instances by key, complete tasks and find the next open task, turning each outcome into a JSON
 * string. Every method except getNextTaskId catches any exception and returns the JSON of
 * ExceptionCommon.getExceptionMessage instead of throwing, so callers must read the returned
 * payload rather than rely on exceptions. startProcessInstance and completeTask both parse a JSON
 * object of process variables into a map before handing it to the engine. getNextTaskId reads
 * history first, so it also works for a task that has already been completed.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.bpm.BpmService;
import com.cydavio.scheduling.common.util.ExceptionCommon;

import java.io.FileInputStream;
import java.util.List;
import java.util.Map;

import org.activiti.engine.HistoryService;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.repository.Deployment;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import org.activiti.engine.task.TaskQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BpmServiceImpl implements BpmService {
    private static final Logger log = LoggerFactory.getLogger(BpmServiceImpl.class);

    @Autowired
    private RuntimeService runtimeService;
    @Autowired
    private TaskService taskService;
    @Autowired
    private HistoryService historyService;
    @Autowired
    RepositoryService repositoryService;
    @Autowired
    ProcessEngine processEngine;

    @Override
    public String deploy(String name,String bpmnPath) {
        try{
            // Registers the BPMN file found on the classpath at bpmnPath as a new deployment under
            // the given display name; the whole Deployment object is serialized into the success
            // payload.
            Deployment deployment = repositoryService.createDeployment()
                .name(name)
                .addClasspathResource(bpmnPath)
                .deploy();
            return JSON.toJSONString(AjaxResult.success("部署成功",deployment));
        }catch (Exception e){
            return JSON.toJSONString(ExceptionCommon.getExceptionMessage(e));
        }
    }

    public String deployInputStream(String name,FileInputStream inputStream) {
        try{
            // Deploys from a stream; name is used as the resource name, and the engine decides
            // from its suffix whether to parse the resource as BPMN.
            Deployment deployment = repositoryService.createDeployment()
                    .addInputStream(name, inputStream)
                    .deploy();
            // Only the deployment key is returned here, not the whole Deployment as in deploy.
            return JSON.toJSONString(AjaxResult.success(deployment.getKey()));
        }catch (Exception e){
            return JSON.toJSONString(ExceptionCommon.getExceptionMessage(e));
        }
    }

    /**
     * 启动流程【返回流程实例ID和当前任务节点列表】
     * @param processCode 流程定义KEY
     */
    public String startProcessInstance(String processCode,String json){
        try {
            // Stays null when json is empty, so the instance then starts without variables.
            Map<String, Object> variables = null;
            if(CommonUtil.isNotEmpty(json)){
                variables =  JSONObject.parseObject(json, new TypeReference<Map<String, Object>>(){});
            }
            ProcessInstance processInstance = runtimeService.startProcessInstanceByKey(processCode,variables);
            String processId = processInstance.getId();
            // Reads the tasks the new instance is waiting on right after start; a parallel split
            // can give several, and an instance that runs straight to its end gives none, leaving
            // the tasks array empty.
            List<Task> taskList = taskService.createTaskQuery().processInstanceId(processId).list();
            JSONArray tasks = new JSONArray();
            for(Task task : taskList){
                JSONObject taskJson = new JSONObject();
                taskJson.put("taskId",task.getId());
                taskJson.put("taskCode",task.getTaskDefinitionKey());
                taskJson.put("taskName",task.getName());
                taskJson.put("processUser",task.getAssignee());
                tasks.add(taskJson);
            }
            // The data payload has the shape {processId, tasks: [{taskId, taskCode, taskName,
            // processUser}]}, where processUser is the task's assignee and may be null.
            JSONObject data = new JSONObject();
            data.put("processId",processId);
            data.put("tasks",tasks);
            return JSON.toJSONString(AjaxResult.success("启动成功",data));
        }catch (Exception e){
            return JSON.toJSONString(ExceptionCommon.getExceptionMessage(e));
        }
    }

    /**
     * 结束流程任务
     * @param taskId 任务ID
     * @param json 流程变量数据
     */
    public String completeTask(String taskId, String processUserId, String json){
        try {
            log.info("结束任务：taskId:{},variables{}",taskId,json);
            // Variables are parsed before the task lookup, so a parse failure goes to the catch
            // block even when the task exists.
            Map<String, Object> variables =  JSONObject.parseObject(json, new TypeReference<Map<String, Object>>(){});
            // singleResult gives null when no active task has this id, which is how an already
            // handled task is detected.
            Task task = taskService.createTaskQuery().taskId(taskId).singleResult();
            if(CommonUtil.isEmpty(task)){
                return JSON.toJSONString(AjaxResult.error("您处理的任务已经处理!"));
            }
            // The variables are stored on the process, where gateway conditions after this task
            // can read them.
            taskService.complete(taskId,variables);
            return JSON.toJSONString(AjaxResult.success());
        }catch (Exception e){
            return JSON.toJSONString(ExceptionCommon.getExceptionMessage(e));
        }
    }

    /**
     * 获取同一流程实例中的下一个任务ID
     * @param currentTaskId 当前任务id
     */
    public String getNextTaskId(String currentTaskId){
        // Looks the task up in history, which also keeps completed tasks, only to learn its
        // process instance id.
        HistoricTaskInstance historicTaskInstance = historyService.createHistoricTaskInstanceQuery().taskId(currentTaskId).singleResult();
        // Lists the instance's currently active tasks; list() runs the query on each call.
        TaskQuery taskQuery = taskService.createTaskQuery().processInstanceId(historicTaskInstance.getProcessInstanceId());
        if(CommonUtil.isNotEmpty(taskQuery.list())){
            // Only the first returned task is reported, even when several are active.
            Task newTask = taskQuery.list().get(0);
            return newTask.getId();
        }
        // null means the instance has no active task left.
        return null;
    }
}
