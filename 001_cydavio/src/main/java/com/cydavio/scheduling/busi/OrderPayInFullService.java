/*
 * Contract that calculates a fee from JSON order data and returns it as a string.
 */
package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

public interface OrderPayInFullService {

    public String calculationFee(JSONObject data);
}
