/*
 * Contract that extracts payment-related information from order data and returns it as a JSON
 * object.
 */
package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.OrderCust;

/**
 * 获取相关信息的公共接口
 */
public interface OrderPayInFullCommonService {

    /**
     * 从订单json中获取
     * @param data
     * @return
     */
    public JSONObject getIsPayInFullInfo(JSONObject data);

    /**
     * Overload of getIsPayInFullInfo that reads from an OrderCust entity instead of raw order
     * JSON.
     */
    public JSONObject getIsPayInFullInfo(OrderCust order);

    /**
     * 从北京的订单json中获取
     * @param data
     * @return
     */
    public JSONObject getBjPayInfo(JSONObject data);



}
