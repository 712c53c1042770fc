package com.cydavio.bpmn.func.api.bpm;

/**
 * 流程任务配置Service接口
 */
public interface IBpmConfService
{
    /**
     * 根据业务编码查询流程任务配置信息
     * @param bpmCode
     * @return
     */
    public String selectBpmBpmnDefByBpmCode(String bpmCode);
}
