/*
 * Records a task-end notice as an operation log entry for each event it handles. The entry carries
 * fixed JSON messages with code 200, and neither the event nor failOnException is read.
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
 * 任务完成通知监听
 */
@Service
public class TaskEndNotifyListener implements EventHandler{

	private static final Logger log = LoggerFactory.getLogger(TaskEndNotifyListener.class);

	@Autowired
	private IOperatorLogService operatorLogService;

	@Override
	public void handle(ActivitiEvent event, boolean failOnException) {
		// Inside this method the local SysOperLog named log shadows the static Logger.
		SysOperLog log = new SysOperLog();
		log.setTitle("任务结束通知");
		JSONObject operParam = new JSONObject();
		operParam.put("msg", "任务结束");
		operParam.put("code", "200");
		log.setOperParam(operParam.toJSONString());
		JSONObject jsonResult = new JSONObject();
		jsonResult.put("msg", "结束结束通知");
		jsonResult.put("code", "200");
		log.setJsonResult(jsonResult.toJSONString());
		// The entry is serialised to a JSON string before it reaches the log service.
		operatorLogService.insertOperlog(JSONObject.toJSONString(log));
	}

}
