/*
 * Evaluates a configured rule against an order's received data when an execution passes this
 * listener, and stores the rendered response in the process variable checkResult. The rule code
 * comes from the ruleCode expression and its configuration from the rule service. The data comes
 * from the order business row found by the srvOrderId variable. A true result renders the rule's
 * responseInfo and a false one its unResponseInfo, each against the same data.
 */
package com.cydavio.scheduling.service.busi.bpm.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.bpm.api.BpmMatchingDealService;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.rule.api.IRuleService;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.service.busi.bpm.BpmOrderRelServiceImpl;
import com.cydavio.scheduling.service.busi.bpm.uel.UelExpressionParseService;
import com.cydavio.scheduling.service.busi.order.OrderBusinessBusiServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderBusinessServiceImpl;

import org.activiti.engine.ActivitiException;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;
import org.activiti.engine.delegate.Expression;
import org.activiti.engine.impl.context.Context;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DefaultGatewayListener implements ExecutionListener {
	private static final Logger log = LoggerFactory.getLogger(DefaultGatewayListener.class);
	@Autowired
	private RuntimeService runtimeService;
	
	@Autowired
	BpmOrderRelServiceImpl bpmOrderRelService;
	
	@Autowired
	OrderBusinessServiceImpl custTradeService;
	
	@Autowired
	BpmMatchingDealService bpmMatchingDealService;
	
	@Autowired
	UelExpressionParseService uelExpressionParseService;
	
	@Autowired
	IRuleService ruleService;
	/**
	 * Evaluated against the current execution in notify; its value selects the rule configuration
	 * and is named in the failure message.
	 */
	private Expression ruleCode;
	@Override
	public void notify(DelegateExecution execution) {
		runtimeService = Context.getProcessEngineConfiguration().getRuntimeService();
		// Cleared before any lookup, so a value from an earlier pass cannot survive when this call
		// finds no relation or business row.
		runtimeService.setVariable(execution.getId(), "checkResult", "");
		String srvOrderId = (String)execution.getVariable("srvOrderId");
		String ruleCodeValue = (String) ruleCode.getValue(execution);
		System.out.println("ruleCode===="+ruleCodeValue);
		// Beans are fetched from the Spring context on every call, replacing whatever was injected
		// into the fields.
		uelExpressionParseService = SpringUtils.getBean("uelExpressionParseService");
		bpmMatchingDealService = SpringUtils.getBean("bpmMatchingDealService");
		OrderBusinessBusiServiceImpl orderBusinessBusiService = SpringUtils.getBean("orderBusinessBusiServiceImpl");
		ruleService = SpringUtils.getBean("iRuleService");
		String ruleConfig = ruleService.getRuleConfig(ruleCodeValue);
		bpmOrderRelService = SpringUtils.getBean("bpmOrderRelService");
		// srvOrderId must be numeric text: a null or non-numeric value throws
		// NumberFormatException here, outside the try block, so it propagates unwrapped; the rule
		// configuration has already been read by then.
		BpmOrderRel bpmOrderRel = bpmOrderRelService.selectBpmOrderRelById(Long.valueOf(srvOrderId));
		System.out.println("srvOrderId===="+srvOrderId);
		if(bpmOrderRel != null){
			try {
				System.out.println("srvOrder===="+JSON.toJSONString(bpmOrderRel));
				OrderBusiness orderBusiness = orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(srvOrderId));
				if(CommonUtil.isNotEmpty(orderBusiness)) {
					StringBuffer sb = new StringBuffer();
					JSONObject ruleCon = JSONObject.parseObject(ruleConfig);
					JSONObject receiveData = JSONObject.parseObject(orderBusiness.getReceiveData());
					
					// Only the first entry of ruleConfigInfo is evaluated; an empty array throws
					// and fails the gateway below.
					boolean checkResult = ruleService.parseExpressionPoc(receiveData,ruleCon.getJSONArray("ruleConfigInfo").getJSONObject(0), sb);
					String responseText = "";
					// The boolean only chooses which array is rendered; the receive data is parsed
					// again for each render instead of reusing receiveData, so the renderer gets
					// its own object.
					if(checkResult) {
						responseText = ruleService.dealResponse(ruleCon.getJSONArray("responseInfo"),JSON.parseObject(orderBusiness.getReceiveData()));
						log.info(responseText);
					}else {
						responseText = ruleService.dealResponse(ruleCon.getJSONArray("unResponseInfo"),JSON.parseObject(orderBusiness.getReceiveData()));
						log.info(responseText);
					}
					System.out.println("checkResult===="+checkResult);
					runtimeService.setVariable(execution.getId(), "checkResult", responseText);
				}
			} catch (Exception e) {
				// A parse or rule failure fails the gateway instead of routing without a result.
				e.printStackTrace();
				throw new ActivitiException("规则校验失败:" + ruleCodeValue, e);
			}
			
		}
	}

}
