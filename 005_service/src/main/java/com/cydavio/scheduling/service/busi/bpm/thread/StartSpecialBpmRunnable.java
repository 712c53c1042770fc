/*
 * Carries a customer order id and an operation type into a Runnable whose run passes both to the
 * special-process service bean. The bean is fetched by name once, when the class loads, and every
 * instance shares it.
 */
package com.cydavio.scheduling.service.busi.bpm.thread;

import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.scheduling.service.busi.bpm.StartSpecialProcessServiceImpl;

public class StartSpecialBpmRunnable implements Runnable {

    static StartSpecialProcessServiceImpl startProcessService = SpringUtils.getBean("startSpecialProcessServiceImpl");

    private String custOrderId;
    private String oprType;

    public StartSpecialBpmRunnable(String custOrderId, String oprType) {
        this.custOrderId = custOrderId;
        this.oprType = oprType;
    }

    @Override
    public void run() {
        startProcessService.startProcess(custOrderId, oprType);
    }
}
