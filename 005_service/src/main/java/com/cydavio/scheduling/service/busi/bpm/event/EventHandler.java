/*
 * Common callback through which each listener here reacts to an Activiti event.
 */
package com.cydavio.scheduling.service.busi.bpm.event;

import org.activiti.engine.delegate.event.ActivitiEvent;

/**
 * 事件处理接口
 */
public interface EventHandler {

	void handle(ActivitiEvent event, boolean failOnException);

}
