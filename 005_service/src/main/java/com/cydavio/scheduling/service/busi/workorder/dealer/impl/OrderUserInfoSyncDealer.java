/*
 * Before a task completes, reads order.isTurnNormalDl from the work order's worksheetData and acts
 * only when it is exactly "N". In that case it sets bizType to "1005" in the order info of each
 * OrderBusiness for the work order's service order id, and sets the OrderCust trade type code to
 * "1005". It also puts the same bizType into the worksheet's order object and saves that JSON as
 * the OrderCust receive data.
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
import org.springframework.stereotype.Component;

/**
 * 是否转为正常拆机处理器
 */
@Component
public class OrderUserInfoSyncDealer extends DefaultTaskDealerImpl {
    private static final Logger log = LoggerFactory.getLogger(OrderUserInfoSyncDealer.class);
    /**
     * @see DefaultTaskDealerImpl#onBeforeCompleteTask(WorkOrder, String)
     */
    @Override
    public void onBeforeCompleteTask(WorkOrder workSheet, String dealResult) {
        final String orderId = workSheet.getOrderNumber();
        OrderCustServiceImpl orderCustService = SpringUtils.getBean(OrderCustServiceImpl.class);
        OrderCust orderCust = orderCustService.selectOrderCustByOrderId(orderId);
        JSONObject jsonObject = JSONObject.parseObject(workSheet.getWorksheetData());
        // worksheetData must contain an "order" object, or the getString below throws.
        JSONObject order = jsonObject.getJSONObject("order");
        String isTurnNormalDl=order.getString("isTurnNormalDl");
        // A null, missing or lowercase value gives false, and nothing is written.
        boolean flag="N".equals(isTurnNormalDl);
        if(flag) {
            // 1.更新cust_trade信息
            OrderBusinessServiceImpl custTradeService = SpringUtils.getBean("orderBusinessService");
            List<OrderBusiness> orderBusinessList = custTradeService.findBySrvOrderId(workSheet.getSvrOrderId());
            for (OrderBusiness orderBusiness : orderBusinessList) {
                JSONObject orderInfo = JSON.parseObject(orderBusiness.getOrderInfo());
                orderInfo.put("bizType", "1005");
                orderBusiness.setOrderInfo(orderInfo.toJSONString());
                custTradeService.updateCusTrade(orderBusiness);
            }
            // 2.更新order_cust信息
            orderCust.setTradeTypeCode("1005");
            // This is the same nested object as order above; the change reaches only the OrderCust
            // copy, not the work order.
            jsonObject.getJSONObject("order").put("bizType", "1005");
            orderCust.setReceiveData(jsonObject.toJSONString());
            orderCustService.updateOrderCustByOrderId(orderCust);
        }
    }
}
