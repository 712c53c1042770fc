/*
 * Contract that applies payment-method changes described by JSON data and returns a string.
 */
package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

public interface IExternalPayService {

    //修改北京付款方式
    public String updateBJPayByTradeId(JSONObject data);
}
