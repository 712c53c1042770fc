/*
 * Before a task completes, strips the "isTurnNormalDl" key from the order info of every
 * OrderBusiness linked to the work order's service order id, saving each one. It also strips that
 * key from the "order" object in the work order's worksheetData. The edited worksheetData is then
 * written as the receive data of the OrderCust found by order number. Both services are fetched
 * from Spring on each call.
 */
package com.cydavio.scheduling.service.busi.workorder.dealer.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.service.busi.order.OrderBusinessServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderCustServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 三户拆机智能外呼
 */

public class OrderRemoveMachineOSSDealer extends DefaultTaskDealerImpl {
    private static final Logger log = LoggerFactory.getLogger(OrderRemoveMachineOSSDealer.class);

    /**
     * @see DefaultTaskDealerImpl#onBeforeCompleteTask(WorkOrder, String)
     */
    @Override
    public void onBeforeCompleteTask(WorkOrder workSheet, String dealResult) {

        final String orderId = workSheet.getOrderNumber();
        OrderCustServiceImpl orderCustService = SpringUtils.getBean(OrderCustServiceImpl.class);
        // The customer record must exist for this order number, since it is written at the end
        // without a check.
        OrderCust orderCust = orderCustService.selectOrderCustByOrderId(orderId);
        JSONObject jsonObject = JSONObject.parseObject(workSheet.getWorksheetData());

        // 1.更新cust_trade信息
        OrderBusinessServiceImpl custTradeService = SpringUtils.getBean("orderBusinessService");
        List<OrderBusiness> orderBusinessList = custTradeService.findBySrvOrderId(workSheet.getSvrOrderId());
        for (OrderBusiness orderBusiness : orderBusinessList) {
            JSONObject orderInfo = JSON.parseObject(orderBusiness.getOrderInfo());
            orderInfo.remove("isTurnNormalDl");
            orderBusiness.setOrderInfo(orderInfo.toJSONString());
            custTradeService.updateCusTrade(orderBusiness);
        }
        // 2.更新order_cust信息
        jsonObject.getJSONObject("order").remove("isTurnNormalDl");

        // receiveData is replaced whole by the worksheet JSON, not merged.
        orderCust.setReceiveData(jsonObject.toJSONString());
        orderCustService.updateOrderCustByOrderId(orderCust);

    }
}
