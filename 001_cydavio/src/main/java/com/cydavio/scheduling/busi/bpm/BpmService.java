package com.cydavio.scheduling.busi.bpm;

import java.io.FileInputStream;

/**
 * Contract for workflow engine operations. A process instance is started with its variables
 * passed as a JSON string. A process can be deployed either from a resource path or from a file stream,
 * and both return a deployment ID.
 */
public interface BpmService {

    /**
     * 启动流程实例
     * @param processCode 流程定义KEY
     * @param json 流程变量数据
     * @return 流程实例ID
     */
    String startProcessInstance(String processCode, String json);

    /**
     * 完成任务
     * @param taskId 任务ID
     * @param userId 用户ID
     * @param json 流程变量数据
     * @return 任务ID
     */
    String completeTask(String taskId, String userId, String json);

    /**
     * 根据当前任务ID获取同一流程实例中的下一个任务ID
     * @param currentTaskId 当前任务ID
     * @return 下一节点流程
     */
    String getNextTaskId(String currentTaskId);

    /**
     * 根据流程路径部署流程
     * @param processKey 流程KEY
     * @param resourcePath 资源路径
     * @return 部署ID
     */
    String deploy(final String processKey, final String resourcePath);

    /**
     * 根据流程字节流部署流程
     * @param processKey  流程KEY
     * @param inputStream 字节流
     * @return 部署ID
     */
    String deployInputStream(final String processKey, final FileInputStream inputStream);

}
