/*
 * Completes one work order on a background thread. It looks the order up by id through the
 * work-order service and, once a lookup returns it, hands it to the completion service with a
 * fixed result text. After each miss it sleeps three seconds.
 */
package com.cydavio.scheduling.service.busi.workorder.thread;

import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderCompleteServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderServiceImpl;

/**
 * Polls until the work order is readable, then ends it once; a work order that does not appear
 * within 100 lookups (five minutes) is given up.
 */
public  class AutoCompleteTaskRunnable implements Runnable {


    /**
     * Both services are fetched from the Spring context when the class loads and are shared by
     * every instance, so the class must not be used before the context is up.
     */
    static WorkOrderCompleteServiceImpl workOrderCompleteService = SpringUtils.getBean("workOrderCompleteServiceImpl");
    static WorkOrderServiceImpl workSheetService = SpringUtils.getBean("workOrderServiceImpl");


    private String workOrderId;

    public AutoCompleteTaskRunnable(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    @Override
    public void run() {
        try {
            boolean hasWorkOrder = false;
            int lookups = 0;
            // lookups is compared before it is incremented, so the values 0 to 99 pass and the
            // loop makes at most 100 lookups.
            while (!hasWorkOrder && lookups++ < 100) {
                WorkOrder workOrder = workSheetService.selectWorkSheetById(Long.valueOf(workOrderId));
                if(CommonUtil.isNotEmpty(workOrder)) {
                    hasWorkOrder = true;

                    workOrderCompleteService.endWorksheet(workOrderId, "通过",null,null,null);
                }else{
                    Thread.sleep(3000L);
                }
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
