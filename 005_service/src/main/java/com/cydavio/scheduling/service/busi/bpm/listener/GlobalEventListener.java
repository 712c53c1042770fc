/*
 * Dispatches engine events to Spring beans by event type. The type's enum name is looked up in a
 * fixed map of bean names. The matching bean's handle method then receives the event with a
 * fail-on-exception flag of false. Event types absent from the map are ignored.
 */
package com.cydavio.scheduling.service.busi.bpm.listener;

import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.service.busi.bpm.event.EventHandler;

import java.util.HashMap;
import java.util.Map;

import org.activiti.engine.delegate.event.ActivitiEvent;
import org.activiti.engine.delegate.event.ActivitiEventListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class GlobalEventListener implements ActivitiEventListener {
	private static final Logger log = LoggerFactory.getLogger(GlobalEventListener.class);
	 /**
	  * Keys must equal the engine's event type names exactly; the bean names are resolved on each
	  * event, not at startup.
	  */
	 protected static Map<String, String> handlers = new HashMap<>(20);
	 static {
		 handlers.put("TASK_CREATED", "taskStartNotifyListener");  //任务开始通知
	     handlers.put("TASK_COMPLETED", "taskEndNotifyListener");  //任务完成通知
	     handlers.put("PROCESS_STARTED", "processStartNotifyListener");//流程开始通知
	     handlers.put("PROCESS_COMPLETED", "processEndNotifyListener");//流程结束通知
	     handlers.put("JOB_EXECUTION_FAILURE", "exceptionCaptureListener");//异常捕获监听器
	}
     protected static final boolean isFailOnException = false;
	@Override
	public void onEvent(ActivitiEvent event) {
		String eventType = event.getType().name();
		if (CommonUtil.isNotEmpty(eventType)){
			String[] split = eventType.split(",");
            for (String e : split){
            	String eventHandlerBean = handlers.get(e);
                if (CommonUtil.isNotEmpty(eventHandlerBean)){
                	EventHandler handler = SpringUtils.getBean(eventHandlerBean);
                    handler.handle(event,isFailOnException);
                }
            }
        }
	}

	@Override
	public boolean isFailOnException() {
		// False makes the engine log and ignore exceptions thrown by this listener rather than
		// failing the running operation.
		return false;
	}

}
