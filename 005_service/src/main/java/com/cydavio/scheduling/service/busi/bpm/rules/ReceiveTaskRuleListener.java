/*
 * Execution listener that immediately triggers the execution it is notified for, so an execution
 * parked in a wait state, such as a receive task, continues without an outside signal.
 */
package com.cydavio.scheduling.service.busi.bpm.rules;

import org.activiti.engine.RuntimeService;
import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;
import org.activiti.engine.impl.context.Context;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ReceiveTaskRuleListener implements ExecutionListener {

    private static final Logger log = LoggerFactory.getLogger(ReceiveTaskRuleListener.class);

    @Autowired
    private RuntimeService runtimeService;

    @Override
    public void notify(DelegateExecution execution) {
        // The RuntimeService comes from the engine configuration of the command context running
        // this listener, not from the injected field.
        RuntimeService runtimeService = Context.getProcessEngineConfiguration().getRuntimeService();
        // 触发等待中的执行，使流程继续
        runtimeService.trigger(execution.getId());
    }

}
