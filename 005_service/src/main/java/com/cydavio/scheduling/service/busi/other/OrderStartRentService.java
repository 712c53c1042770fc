/*
 * Activiti service-task delegate: when the process reaches its node, execute reads the srvOrderId
 * process variable, which must be a String or the cast throws, and writes an info log line.
 */
package com.cydavio.scheduling.service.busi.other;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 自动起租流程节点
 */
@Service
public class OrderStartRentService implements JavaDelegate {
    private static final Logger log = LoggerFactory.getLogger(OrderStartRentService.class);

    public void execute(DelegateExecution execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        //调用服务实现自动起租（srvOrderId） 待实现

        log.info("OrderStartRentService自动起租执行!");
    }
}
