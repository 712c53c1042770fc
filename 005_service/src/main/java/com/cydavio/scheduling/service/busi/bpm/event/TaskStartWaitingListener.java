/*
 * Prints a fixed task-start waiting message to standard output for each event it handles, without
 * reading the event or failOnException.
 */
package com.cydavio.scheduling.service.busi.bpm.event;

import org.activiti.engine.delegate.event.ActivitiEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class TaskStartWaitingListener implements EventHandler {

	private static final Logger log = LoggerFactory.getLogger(TaskStartWaitingListener.class);

	@Override
	public void handle(ActivitiEvent event, boolean failOnException) {
		System.out.println("任务启动等待");
	}
}
