package com.cydavio.scheduling.service.busi.bpm.listener;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.ISrvOrderService;

import java.util.List;

import org.activiti.engine.RuntimeService;
import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;
import org.activiti.engine.impl.context.Context;
import org.activiti.engine.impl.persistence.entity.ExecutionEntity;
import org.activiti.engine.runtime.Execution;
import org.activiti.engine.runtime.ProcessInstance;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * End listener for a sub-process that triggers the parent's allTaskComplete receive task once
 * every sibling sub-process has ended.
 */
@Service
public class EndProcessListener implements ExecutionListener {
	private static final Logger log = LoggerFactory.getLogger(EndProcessListener.class);
	@Autowired
	RuntimeService runtimeService;
	
	@Autowired
	ISrvOrderService projectSrvOrderService;
	@Override
	public void notify(DelegateExecution execution) {
		String processId = execution.getProcessInstanceId();
		log.info(processId+"执行EndProcessListener");
        // Falls back to the engine's runtime service when the bean was not injected, which happens
        // when the engine instantiates the listener.
        if (CommonUtil.isEmpty(runtimeService)){
        	runtimeService = Context.getProcessEngineConfiguration().getRuntimeService();
        }
        // Every ending sibling updates the parent's waiting receive task, so of two siblings that
        // end in parallel transactions the later one fails on the engine's optimistic lock and is
        // retried, instead of both seeing the other still running and neither triggering it.
        Execution parentWait = runtimeService.createExecutionQuery()
                .processInstanceId((String) execution.getVariable("parentProcessId"))
                .activityId("allTaskComplete")
                .singleResult();
        if (parentWait instanceof ExecutionEntity) {
        	((ExecutionEntity) parentWait).forceUpdate();
        }
    	if (isAllEnd(execution,runtimeService)){
    	    // A missing or already-passed receive task is ignored; singleResult throws if more
    	    // than one execution matches.
    	    if (parentWait != null) {
    	        runtimeService.trigger(parentWait.getId());
    	    }
    	}
	}
	/**
	 * synchronized only serialises calls on this one instance; across transactions and nodes the
	 * update of the parent's receive task in notify keeps the siblings apart.
	 */
	private synchronized boolean isAllEnd(DelegateExecution execution,RuntimeService runtimeService ) {
		String parentProcessId = (String) execution.getVariable("parentProcessId");
	    boolean isAllEnd = true;
	    
		JSONObject input = new JSONObject();
		input.put("parentProcessId", parentProcessId);
		if (CommonUtil.isEmpty(projectSrvOrderService)){
			projectSrvOrderService = SpringUtils.getBean("projectSrvOrderServiceImpl");
        }
		// An empty sibling list counts as all ended.
		List<String> processInstanceIds = projectSrvOrderService.getSubProcessId(input);
		if(CommonUtil.isNotEmpty(processInstanceIds)) {
			String processId = execution.getProcessInstanceId();
			for (String processInstanceId : processInstanceIds) {
				// The current process is skipped because it is still running while its own end
				// listener executes.
				if (processId.equals(processInstanceId)) {
		            continue;
		        }
		        ProcessInstance processInstance = runtimeService.createProcessInstanceQuery().processInstanceId(processInstanceId).singleResult();
		        // A null instance means it has already ended and been removed from the runtime
		        // tables.
		        if (processInstance != null && !processInstance.isEnded()) {
		            isAllEnd = false;
		            break;
		        }
		    }
		}
		
	    return isAllEnd;
	}

}
