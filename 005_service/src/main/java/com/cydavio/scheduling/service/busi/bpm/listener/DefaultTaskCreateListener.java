/*
 * Turns each newly created task into a work sheet for the order named by the srvOrderId variable.
 * Handler and deadline configuration is fetched for the task's definition key and the order's
 * region. When that configuration exists, its dealLimitTime is kept and a handler processor may
 * replace the engine's assignee. The chosen user id is resolved to a nickname and sent with the
 * task details to the work order service. Failures of the configuration lookup, the processor or
 * the work sheet call are logged, not thrown.
 */
package com.cydavio.scheduling.service.busi.bpm.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.bpm.api.BpmTaskHandlerInfoService;
import com.cydavio.common.core.domain.entity.SysUser;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.IWorkOrderService;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.service.busi.bpm.handler.IHandlerProcessor;
import com.cydavio.scheduling.service.busi.bpm.handler.processor.BpmnHandlerProcessorFactory;
import com.cydavio.scheduling.service.busi.order.OrderBusinessBusiServiceImpl;
import com.cydavio.sys.system.service.impl.SysUserServiceImpl;

import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.TaskListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DefaultTaskCreateListener implements TaskListener {
	private static final Logger log = LoggerFactory.getLogger(DefaultTaskCreateListener.class);
	@Override
	public void notify(DelegateTask delegateTask) {
		String srvOrderId = (String) delegateTask.getVariable("srvOrderId");
		String taskId = delegateTask.getId();
		String taskName = delegateTask.getName();
		String taskCode = delegateTask.getTaskDefinitionKey();
		String processUser = delegateTask.getAssignee();
		String processUserName = "";
	
		// 1.获取环节配置信息
		String dealLimitTime = "";
		// On a blank answer, dealLimitTime stays empty and the engine's assignee is kept.
		String handlerAndDueDateInfo = getTaskDealInfo(srvOrderId, taskCode);
		if (CommonUtil.isNotBlank(handlerAndDueDateInfo)) {
			JSONObject handlerInfo = JSON.parseObject(handlerAndDueDateInfo);
			dealLimitTime = handlerInfo.getString("dealLimitTime");
			// taskCode and srvOrderId are added so the handler processor receives them along with
			// the configuration; getCustomConfigUser also reads taskCode back for its error log.
			handlerInfo.put("taskCode", taskCode);
			handlerInfo.put("srvOrderId", srvOrderId);
			// 3.开始判断自定义处理人; the engine's assignee stays when no custom handler gives one
			String customUser = getCustomConfigUser(handlerInfo);
			if (CommonUtil.isNotBlank(customUser)) {
				processUser = customUser;
			}
		}

		// processUserName is still empty at this point, so the nickname lookup runs whenever a
		// user id is known.
		if (CommonUtil.isBlank(processUserName) && CommonUtil.isNotBlank(processUser)) {
			SysUserServiceImpl sysUserService = SpringUtils.getBean("sysUserServiceImpl");
			// The assignee or custom user must be a numeric user id; other text throws
			// NumberFormatException, which nothing in notify catches, so task creation fails.
			SysUser sysUser = sysUserService.selectUserById(Long.valueOf(processUser));
			if (CommonUtil.isNotEmpty(sysUser)) {
				processUserName = sysUser.getNickName();
			}
		}
		String preTaskInstId = (String) delegateTask.getVariable("preTaskInstId");
		// 6.创建工单
		JSONObject taskJson = new JSONObject();
		taskJson.put("taskCode", taskCode);
		taskJson.put("taskInstId", taskId);
		taskJson.put("taskName", taskName);
		taskJson.put("processUser", processUser);
		taskJson.put("processUserName", processUserName);
		taskJson.put("preTaskInstId", preTaskInstId);
		taskJson.put("dealLimitTime", dealLimitTime);
		IWorkOrderService worksheetService = SpringUtils.getBean("workOrderServiceImpl");
		log.info("任务创建监听taskId" + taskId + "taskName: " + taskName);
		// A failing work sheet call is only logged, so the listener returns normally without a
		// work sheet.
		try {
			worksheetService.createWorkSheet(Long.valueOf(srvOrderId), taskJson);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}

	}

	/**
	 * Builds the request for the handler and deadline service from the order business row of the
	 * relation id and returns the service's raw answer. Any exception, including a missing row or
	 * a non-text attribute value, is logged and gives null.
	 */
	private String getTaskDealInfo(String bpmOrderRelId, String taskCode) {
		try {
			BpmTaskHandlerInfoService bpmTaskHandlerInfoService = SpringUtils
					.getBean("bpmTaskHandlerInfoService");
			OrderBusinessBusiServiceImpl orderBusinessBusiService = SpringUtils
					.getBean("orderBusinessBusiServiceImpl");
			OrderBusiness orderBusiness = orderBusinessBusiService
					.selectOrderBusinessByBORId(Long.valueOf(bpmOrderRelId));
			JSONObject para = new JSONObject();
			para.put("taskCode", taskCode);
			para.put("goodsCateId", orderBusiness.getGoodsCateId());
			// 根据不同的环节，截取组织机构
			String receiveData = orderBusiness.getReceiveData();
			// APoint is tested first, so a code containing both markers takes the A-side
			// attributes; codes with neither marker use the order's initial province and eparchy
			// codes.
			if (taskCode.contains("APoint")) {
				// A端环节，取A端省市编码
				String provinceCodeA = (String) JSONPath.read(receiveData,
						"goods.products.attrs[code='2_0000107'].value[0]");
				String cityCodeA = (String) JSONPath.read(receiveData,
						"goods.products.attrs[code='2_0000109'].value[0]");
				para.put("provinceCode", provinceCodeA);
				para.put("eparchyCode", cityCodeA);

			} else if (taskCode.contains("ZPoint")) {
				// Z端环节，取Z端省市编码
				String provinceCodeZ = (String) JSONPath.read(receiveData,
						"goods.products.attrs[code='2_0000220'].value[0]");
				String cityCodeZ = (String) JSONPath.read(receiveData,
						"goods.products.attrs[code='2_0000221'].value[0]");
				para.put("provinceCode", provinceCodeZ);
				para.put("eparchyCode", cityCodeZ);
			} else {
				para.put("provinceCode", orderBusiness.getInitProvinceCode());
				para.put("eparchyCode", orderBusiness.getInitEparchyCode());
			}
			log.info("bpmTaskHandlerInfoService.getHandlerAndDueDateInfo----req" + para.toJSONString());
			String handlerAndDueDateInfo = bpmTaskHandlerInfoService.getHandlerAndDueDateInfo(para.toJSONString());
			log.info("bpmTaskHandlerInfoService.getHandlerAndDueDateInfo----rsp" + handlerAndDueDateInfo);
			return handlerAndDueDateInfo;
		} catch (Exception e) {
			log.error("{}任务获取处理人失败，请检查处理人是否配置！:{}{}", taskCode, e,e.getLocalizedMessage());
		}
		return null;
	}

	/**
	 * A new factory and default processor are created on each call; a throwing processor is logged
	 * and gives null, which leaves the caller's assignee unchanged.
	 */
	private String getCustomConfigUser(JSONObject handlerInfo) {
		String taskCode = handlerInfo.getString("taskCode");
		BpmnHandlerProcessorFactory bpmnHandlerProcessorFactory = new BpmnHandlerProcessorFactory();
		IHandlerProcessor handlerProcessor = bpmnHandlerProcessorFactory.createDefaultProcessValidator();
		String processUsers = null;
		try {
			processUsers = handlerProcessor.handler(handlerInfo);
		} catch (Exception e) {
			log.error("{}任务获取处理人失败，请检查处理人是否配置！:{}{}", taskCode,e,e.getLocalizedMessage());
		}
		return processUsers;
	}

}
