/*
 * Records the final state of an order when its execution ends. The state code is chosen from the
 * process variable result and passed with the archive node to the order state service for the
 * order in srvOrderId.
 */
package com.cydavio.scheduling.service.busi.bpm.listener;

import com.cydavio.common.utils.StringUtils;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.IOrderStateService;
import com.cydavio.scheduling.busi.ISrvOrderService;

import org.activiti.engine.RuntimeService;
import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;
import org.activiti.engine.impl.context.Context;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EndSingleProcessListener implements ExecutionListener {
	private static final Logger log = LoggerFactory.getLogger(EndSingleProcessListener.class);
	@Autowired
	RuntimeService runtimeService;
	
	@Autowired
	ISrvOrderService projectSrvOrderService;
	@Override
	public void notify(DelegateExecution execution) {
		String processId = execution.getProcessInstanceId();
		log.info(processId+"执行EndProcessListener");
        if (CommonUtil.isEmpty(runtimeService)){
        	runtimeService = Context.getProcessEngineConfiguration().getRuntimeService();
        }
        
        IOrderStateService orderStateService = SpringUtils.getBean("orderStateService");
        String result = (String) execution.getVariable("result");
        // Without a result both stay empty strings, and the update below still runs with them.
        String state = "";
        String node = "";
        if (StringUtils.isNotEmpty(result)){
        	// Either of the two listed values gives state 07; any other non-empty result gives 05,
        	// both at node OrderArchive.
        	if("terminationTask".equals(result)||"撤单".equals(result)){
        		state="07";
        		node = "OrderArchive";
        	}else {
        		state="05";
        		node = "OrderArchive";
        	}
        }
        
        String srvOrderId = (String)execution.getVariable("srvOrderId");

        // srvOrderId is passed as text and is null when the variable is unset.
        orderStateService.updateOrderState(srvOrderId, state, node);
	}

}
