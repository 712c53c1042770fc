/*
 * When this listener fires, it loads the first work order returned for the service order and the
 * customer order linked to it, reads opType from the customer order's special-process JSON, and
 * passes both records to the order-customer service for an update. URGENT, POSTPONE and ALTER
 * share one update call, CANCEL also passes the order status taken from the stored business data,
 * and any other opType changes nothing. Nothing happens when the srvOrderId variable is empty.
 */
package com.cydavio.scheduling.service.busi.bpm.listener;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.service.busi.order.OrderCustServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderServiceImpl;

import java.util.List;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 集团流程归档 监听器
 */
@Service
public class SpecialProcessEndListener implements ExecutionListener {
    private static final Logger log = LoggerFactory.getLogger(SpecialProcessEndListener.class);

    @Autowired
    OrderCustServiceImpl orderCustService;

    @Autowired
    WorkOrderServiceImpl workOrderService;

    /**
     * 按特殊流程操作类型更新客户订单数据
     * @param execution
     */
    @Override
    public void notify(DelegateExecution execution) {
        // The variable is cast to String, so the process must store srvOrderId as text holding a
        // number; Long.valueOf below fails on anything else.
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        workOrderService = SpringUtils.getBean("workOrderServiceImpl");
        orderCustService = SpringUtils.getBean("orderCustServiceImpl");
        if(CommonUtil.isNotEmpty(srvOrderId)){
            WorkOrder workOrder = new WorkOrder();
            workOrder.setSvrOrderId(Long.valueOf(srvOrderId));
            List<WorkOrder> workOrders = workOrderService.selectWorkSheetByOrderIdDesc(workOrder);
            // Requires at least one work order for the id; only the first one returned is used,
            // and its order number is the key to the customer order.
            WorkOrder workOrderObj = workOrders.get(0);
            OrderCust orderCust = orderCustService.findByOrderId(workOrderObj.getOrderNumber());
            String specialData = orderCust.getSpecialProcData();
            JSONObject specialDataObject = JSONObject.parseObject(specialData);
            String opType = specialDataObject.getString("opType");
            if("URGENT".equals(opType) || "POSTPONE".equals(opType) || "ALTER".equals(opType)){
                orderCustService.updateOrderCustData(orderCust,workOrderObj);
            }else if("CANCEL".equals(opType)){
                // For CANCEL the status is read from specialProcData at businessData.order.status,
                // e.g. {"opType":"CANCEL","businessData":{"order":{"status":...}}}; if either
                // level is missing, getJSONObject yields null and the next read throws.
                JSONObject businessData = specialDataObject.getJSONObject("businessData");
                JSONObject order = businessData.getJSONObject("order");
                String status = order.getString("status");
                orderCustService.updateOrderCustDataByOpType(orderCust,workOrderObj,status);
            }
        }
    }

}
