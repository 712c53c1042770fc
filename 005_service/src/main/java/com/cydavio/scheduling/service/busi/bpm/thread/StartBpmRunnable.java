/*
 * Wraps one order number in a Runnable so a worker thread can pass it to the start-BPM service
 * bean, which is looked up once when the class loads and shared by every instance.
 */
package com.cydavio.scheduling.service.busi.bpm.thread;

import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.scheduling.service.busi.bpm.StartBpmServiceImpl;

public class StartBpmRunnable implements Runnable {

    static StartBpmServiceImpl startBpmService = SpringUtils.getBean("startBpmServiceImpl");

    private Long orderCustNumber;

    public StartBpmRunnable(Long orderCustNumber) {
        this.orderCustNumber = orderCustNumber;
    }

    @Override
    public void run() {
        startBpmService.startBpm(orderCustNumber);
    }
}
