/*
 * Contract that splits the order identified by a trade id, guided by JSON parameters, and returns
 * a string.
 */
package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

public interface IOrderSplitService {

    public String split(String tradeId,JSONObject params);
}
