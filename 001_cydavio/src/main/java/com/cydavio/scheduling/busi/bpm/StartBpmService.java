package com.cydavio.scheduling.busi.bpm;

/**
 * Both methods are keyed by the customer order number.
 */
public interface StartBpmService {

    /**
     * 开始流程实例
     * @param orderCustNumber 订单编号
     */
    void StartProcess(Long orderCustNumber);

    /**
     * 开启BPM流程
     * @param orderCustNumber 订单编号
     */
    void startBpm(Long orderCustNumber);

}
