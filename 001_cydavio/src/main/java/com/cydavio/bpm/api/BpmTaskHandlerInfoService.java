package com.cydavio.bpm.api;

/**
 * Returns handler, due date, private attribute and task definition data for a node in one string.
 */
public interface BpmTaskHandlerInfoService {

    /**
     * 获取节点定义的 处理人，时限，私有属性，任务定义相关信息
     * @param params
     * @return
     */
    public String getHandlerAndDueDateInfo(String params);
}
