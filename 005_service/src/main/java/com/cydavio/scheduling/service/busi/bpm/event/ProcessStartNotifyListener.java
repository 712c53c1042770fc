/*
 * Records a process-start notice as an operation log entry for each event it handles. The entry
 * carries fixed JSON messages with code 200, and neither the event nor failOnException is read.
 */
package com.cydavio.scheduling.service.busi.bpm.event;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.sys.system.domain.SysOperLog;
import com.cydavio.system.api.IOperatorLogService;

import org.activiti.engine.delegate.event.ActivitiEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流程启动通知监听
 */
@Service
public class ProcessStartNotifyListener implements EventHandler {

	private static final Logger log = LoggerFactory.getLogger(ProcessStartNotifyListener.class);
	@Autowired
	private IOperatorLogService operatorLogService;

	@Override
	public void handle(ActivitiEvent event, boolean failOnException) {
		// Inside this method the local SysOperLog named log hides the static Logger field.
		SysOperLog log = new SysOperLog();
		log.setTitle("流程启动通知");
		JSONObject operParam = new JSONObject();
		operParam.put("msg", "流程开始启动");
		operParam.put("code", "200");
		log.setOperParam(operParam.toJSONString());
		JSONObject jsonResult = new JSONObject();
		jsonResult.put("msg", "流程启动成功");
		jsonResult.put("code", "200");
		log.setJsonResult(jsonResult.toJSONString());
		// The log service receives the whole entry as a JSON string, not as the object itself.
		operatorLogService.insertOperlog(JSONObject.toJSONString(log));
	}

}
