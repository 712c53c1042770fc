package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

/**
 * Updates order state, optionally together with the process instance id.
 */
public interface IOrderStateService {

    /**
     * 修改订单状态
     * @param id
     * @param state
     * @param failReason
     * @return
     */
    public String updateOrderState(String id, String state, String failReason);

    /**
     * 修改订单的流程实例id ，和订单的状态
     * @param data
     * @return
     */
    public String updateFlowAndState(JSONObject data);
}
