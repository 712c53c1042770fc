/*
 * Logs the srvOrderId process variable together with the name of the event that fired, for start,
 * end and take events; any other event name is ignored and nothing is changed.
 */
package com.cydavio.scheduling.service.busi.bpm.listener;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 测试流程监听器
 */
public class TestProcessListener implements ExecutionListener {

    private static final Logger log = LoggerFactory.getLogger(TestProcessListener.class);


    @Override
    public void notify(DelegateExecution execution) {
        String eventName = execution.getEventName();
        String srvOrderId = (String)execution.getVariable("srvOrderId");
        // Event names are compared exactly, and a null srvOrderId is logged as the text null.
        if ("start".equals(eventName)) {
            // 流程开始监听功能
            log.info(srvOrderId+" start=========");
        } else if ("end".equals(eventName)) {
            log.info(srvOrderId+" end=========");
            // 流程结束监听功能
        } else if ("take".equals(eventName)) {
            log.info(srvOrderId+" take=========");
        }
    }

}
