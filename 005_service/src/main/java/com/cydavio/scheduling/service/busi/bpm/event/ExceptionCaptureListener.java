/*
 * Prints the error code of an Activiti error event to standard output.
 */
package com.cydavio.scheduling.service.busi.bpm.event;

import org.activiti.engine.delegate.event.ActivitiErrorEvent;
import org.activiti.engine.delegate.event.ActivitiEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExceptionCaptureListener implements EventHandler {

	private static final Logger log = LoggerFactory.getLogger(ExceptionCaptureListener.class);

	@Override
	public void handle(ActivitiEvent event, boolean failOnException) {
		// The cast requires every event given here to be an ActivitiErrorEvent; any other event
		// type throws ClassCastException.
		ActivitiErrorEvent errorEvent = (ActivitiErrorEvent)event;
		String errorCode = errorEvent.getErrorCode();
		System.out.println("异常捕获" +errorCode);
	}
}
