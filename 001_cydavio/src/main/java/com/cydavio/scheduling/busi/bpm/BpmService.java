package com.cydavio.scheduling.busi.bpm;

import java.io.FileInputStream;

/**
 * Contract for workflow engine operations. A process instance is tied to an order through
 * orderCustNumber. A process can be deployed either from a resource path or from a file stream,
 * and both return a deployment ID.
 */
public interface BpmService {

    /**
     * 启动流程实例
     * @param processDefineId 流程定义ID
     * @param orderCustNumber 业务ID
     * @return 流程实例ID
     */
    String startProcessInstance(String processDefineId, String orderCustNumber);

    /**
     * 完成任务
     * @param processInstanceId 流程实例ID
     * @param taskId 任务ID
     * @param userId 用户ID
     * @return 任务ID
     */
    String completeTask(String processInstanceId, String taskId, String userId);

    /**
     * 根据流程实例ID获取下一个节点
     * @param processInstanceId 流程实例ID
     * @return 下一节点流程
     */
    String getNextTaskId(String processInstanceId);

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
