/*
 * Before a task completes, appends one flow entry to the "flowData" array in the work order's
 * worksheetData, taking flowValue from the request, and saves the work order. The entry has the
 * same keys as in OrderAutoRentDealer.
 */
package com.cydavio.scheduling.service.busi.workorder.dealer.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.domain.WorkOrder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 正常续租处理器
 */
@Component
public class OrderRentDealer extends DefaultTaskDealerImpl {
    private static final Logger log = LoggerFactory.getLogger(OrderRentDealer.class);
    /**
     * @see DefaultTaskDealerImpl#onBeforeCompleteTask(WorkOrder, String)
     */
    @Override
    public void onBeforeCompleteTask(WorkOrder workSheet, String requestData) {
        // The second argument is the request's JSON text here; its "data" object must
        // exist and its "flow" value is copied as the entry's flowValue.
        JSONObject dealData = JSON.parseObject(requestData);
        JSONObject bodyJson = dealData.getJSONObject("data");
        JSONObject worksheetDataObj = JSONObject.parseObject(workSheet.getWorksheetData());
        JSONArray flowData = worksheetDataObj.getJSONArray("flowData");
        // A missing or empty array is replaced by a new one stored under the same key, so the
        // added entry is serialized.
        if (CommonUtil.isEmpty(flowData)) {
            flowData = new JSONArray();
            worksheetDataObj.put("flowData", flowData);
        }
        JSONObject flow = new JSONObject();
        flow.put("orderId", workSheet.getOrderNumber());
        flow.put("workOrderId", workSheet.getId());
        flow.put("taskId", workSheet.getTaskInstId());
        flow.put("flowKey", workSheet.getTaskCode());
        flow.put("flowDataId", workSheet.getId());
        // getString stores the value as text, so an array or object sent as flow is kept as its
        // JSON text.
        flow.put("flowValue", bodyJson.getString("flow"));
        flowData.add(flow);
        workSheet.setWorksheetData(worksheetDataObj.toJSONString());
        workSheetService.updateOrderInfo(workSheet);
    }
}
