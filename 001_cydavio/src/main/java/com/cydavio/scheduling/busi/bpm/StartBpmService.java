package com.cydavio.scheduling.busi.bpm;

/**
 * Both methods are keyed by the sub work order ID.
 */
public interface StartBpmService {

    /**
     * 开始流程实例
     * @param id 子工单ID
     */
    void StartProcess(Long id);

    /**
     * 开启BPM流程
     * @param id 子工单ID
     */
    void startBpm(Long id);

}
