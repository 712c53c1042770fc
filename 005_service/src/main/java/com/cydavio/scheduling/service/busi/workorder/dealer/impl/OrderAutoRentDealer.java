/*
 * Before a task completes, appends one entry to the "flowData" array inside the work order's
 * worksheetData JSON and saves the work order through the inherited workSheetService. The entry
 * ties the order number, work order id, task instance id and task code to a fixed flowValue string
 * whose first element carries the current date. It has the same keys as the entry OrderRentDealer
 * writes, which takes its flowValue from the request instead.
 */
package com.cydavio.scheduling.service.busi.workorder.dealer.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.domain.WorkOrder;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 自动续租处理器
 */
@Component
public class OrderAutoRentDealer extends DefaultTaskDealerImpl {
    private static final Logger log = LoggerFactory.getLogger(OrderAutoRentDealer.class);
    /**
     * @see DefaultTaskDealerImpl#onBeforeCompleteTask(WorkOrder, String)
     */
    @Override
    public void onBeforeCompleteTask(WorkOrder workSheet, String resultData) {
        JSONObject worksheetDataObj = JSONObject.parseObject(workSheet.getWorksheetData());
        JSONArray flowData = worksheetDataObj.getJSONArray("flowData");
        // A missing or empty array is replaced by a new one stored under the same key, so the add
        // below reaches the serialized document.
        if (CommonUtil.isEmpty(flowData)) {
            flowData = new JSONArray();
            worksheetDataObj.put("flowData", flowData);
        }
        // flowValue is kept as a JSON text string, not a nested array; only the first element's
        // value changes per call, formatted yyyy-MM-dd from the server clock.
        String flowValue = "[{\"code\":\"REC_10057\",\"grouptype\":\"0\",\"groupId\":\"20210323111331737\",\"value\":\"" + CommonUtil.formatDate(new Date(), "yyyy-MM-dd") + "\"}," +
                "{\"code\":\"REC_10046\",\"grouptype\":\"0\",\"groupId\":\"20210323111331737\",\"value\":\"null\"}," +
                "{\"code\":\"REC_20004\",\"grouptype\":\"0\",\"groupId\":\"20210323111331737\"},{\"code\":\"REC_20005\",\"grouptype\":\"0\",\"groupId\":\"20210323111331737\"}]";
        JSONObject flow = new JSONObject();
        flow.put("orderId", workSheet.getOrderNumber());
        flow.put("workOrderId", workSheet.getId());
        flow.put("taskId", workSheet.getTaskInstId());
        flow.put("flowKey", workSheet.getTaskCode());
        flow.put("flowDataId", workSheet.getId());
        flow.put("flowValue", flowValue);
        flowData.add(flow);
        workSheet.setWorksheetData(worksheetDataObj.toJSONString());
        workSheetService.updateOrderInfo(workSheet);
    }

}
