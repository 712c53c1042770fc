package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

/**
 * Reads trade data for external callers, with the query carried in a JSONObject.
 */
public interface IExternalCustTradeService {
    /**
     * 根据商品订单id获取订单信息
     * @param param
     * @return
     */
    public String findByListParam(JSONObject param);

    /**
     * 获取交易商品信息的时候顺带可以获取订单的
     * @param param
     * @return
     */
    public String halfwayCustTrade(JSONObject param);
}
