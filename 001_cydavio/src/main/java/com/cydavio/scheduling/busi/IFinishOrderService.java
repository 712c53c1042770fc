/*
 * Contract with one operation that transforms order JSON data into a string result.
 */
package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

public interface IFinishOrderService {

    /**
     * 光趸流转工单替换terminal
     * @param data
     * @return
     */
    public String orderJsonReplace(JSONObject data);
}
