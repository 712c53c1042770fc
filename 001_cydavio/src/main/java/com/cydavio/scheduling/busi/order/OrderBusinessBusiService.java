/*
 * Declares lookups of OrderBusiness records, plus helpers that fill an OrderBusiness from order
 * and goods JSON and return work links for an order or receipt buttons for flow data.
 */
package com.cydavio.scheduling.busi.order;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;

import java.util.List;
import java.util.Map;

public interface OrderBusinessBusiService {

    /**
     * Lookups by order or business number return lists, while the BOR id and OB id lookups below
     * return a single record.
     */
    List<OrderBusiness> selectOrderBusinessByOrderCustNumber(String orderCustNumber);

    List<OrderBusiness> selectOrderBusinessByOrderBusinessNumber(String orderBusinessNumber);

    OrderBusiness selectOrderBusinessByBORId(Long borId);

    OrderBusiness selectOrderBusinessByOBId(String obId);

    OrderBusiness initOrderBusinessInfo(OrderBusiness orderBusiness, OrderCust orderCust, String goodsNodeId, JSONObject allGoods, JSONObject businessData, int num);

    List<Map<String, Object>> getEffectiveOrderWorkLink(List<Map<String, Object>> tradeTypeList, OrderCust orderCust);

    JSONArray getReceiptButton(Object flowData, String receiptType);
}
