/*
 * On a successful result, rewrites the stored receive data of the customer order found by the work
 * order's order number, so that its order node carries bizType 1325. Any other result changes
 * nothing.
 */
package com.cydavio.scheduling.service.busi.workorder.dealer.impl;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.service.busi.order.OrderCustServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ChangeMoveDealer  extends DefaultTaskDealerImpl{

    private static final Logger log = LoggerFactory.getLogger(ChangeMoveDealer.class);

    @Override
    public void onBeforeCompleteTask(WorkOrder workOrder, String result) {
        // Only this exact result text matches. The customer order and its order node must exist,
        // or a NullPointerException reaches the caller.
        if("处理成功".equals(result)){
            String orderId = workOrder.getOrderNumber();
            OrderCustServiceImpl orderCustService= SpringUtils.getBean(OrderCustServiceImpl.class);
            OrderCust orderCust = orderCustService.selectOrderCustByOrderId(orderId);
            JSONObject jsonObject = JSONObject.parseObject(orderCust.getReceiveData());
            jsonObject.getJSONObject("order").put("bizType","1325");
            orderCust.setReceiveData(jsonObject.toJSONString());
            orderCustService.updateOrderCustByOrderId(orderCust);
        }
    }
}
