/*
 * Provides a Spring-managed execution listener whose notify has an empty body, so attaching it to
 * a process element leaves the execution and its variables unchanged.
 */
package com.cydavio.scheduling.service.busi.bpm.listener;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class OrderStateListener implements ExecutionListener {
	private static final Logger log = LoggerFactory.getLogger(OrderStateListener.class);

	@Override
	public void notify(DelegateExecution execution) {
	}

}
