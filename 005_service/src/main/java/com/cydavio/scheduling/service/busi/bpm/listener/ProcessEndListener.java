/*
 * Marks an order as finished when its process ends. First the flow state of the relation named by
 * srvOrderId is set to the archive step, and then the relation row is loaded and its state is
 * updated. Any failure is logged and rethrown as an engine exception, so the ending step fails
 * instead of completing silently.
 */
package com.cydavio.scheduling.service.busi.bpm.listener;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.scheduling.busi.IOrderStateService;
import com.cydavio.scheduling.busi.ITblCodeService;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.service.busi.bpm.BpmOrderRelServiceImpl;

import org.activiti.engine.ActivitiException;
import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProcessEndListener implements ExecutionListener {
	private static final Logger log = LoggerFactory.getLogger(ProcessEndListener.class);
	@Autowired
	IOrderStateService orderStateService;
	
	@Autowired
	ITblCodeService tblCodeService;
	
	@Autowired
	BpmOrderRelServiceImpl bpmOrderRelService;
	@Override
	public void notify(DelegateExecution execution) {
		try {
			// srvOrderId is sent as text in the parameters and also parsed as a long below, so it
			// must be numeric.
			String srvOrderId = (String)execution.getVariable("srvOrderId");
			JSONObject para = new JSONObject();
			para.put("flowCode", "OrderArchive");
			para.put("flowName", "订单归档");
			para.put("stateCode", "1");
			para.put("stateName", "已竣工");
			para.put("bpmOrderRelId", srvOrderId);
			
			// Beans are looked up on each call, replacing the injected fields.
			orderStateService = SpringUtils.getBean("orderStateService");
			bpmOrderRelService = SpringUtils.getBean("bpmOrderRelService");
			orderStateService.updateFlowAndState(para);
			BpmOrderRel bpmOrderRel = bpmOrderRelService.selectBpmOrderRelById(Long.valueOf(srvOrderId));
			// A missing relation gives null here; the resulting exception fails the process end,
			// and the flow state update is rolled back with it.
			bpmOrderRel.setState("完成");
			bpmOrderRelService.updateBpmOrderRel(bpmOrderRel);
		} catch (Exception e) {
			log.error(e.getMessage(),e);
			throw new ActivitiException("流程结束处理失败:" + e.getMessage(), e);
		}
	}

}
