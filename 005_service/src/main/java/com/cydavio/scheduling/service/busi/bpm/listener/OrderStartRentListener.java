/*
 * Writes the srvOrderId process variable to the info log when the execution event fires; a missing
 * variable is logged as null.
 */
package com.cydavio.scheduling.service.busi.bpm.listener;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 自动起租监听器，仅记录日志
 */
public class OrderStartRentListener implements ExecutionListener {
	private static final Logger log = LoggerFactory.getLogger(OrderStartRentListener.class);
    @Override
    public void notify(DelegateExecution execution) {
    	String srvOrderId = (String)execution.getVariable("srvOrderId");
        log.info(srvOrderId+"OrderStartRentService自动起租执行!");
    }

}
