package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

/**
 * 修改数据的service 的入口
 */
public interface OrderDataUpdateService {

    //更新订单的相关信息
    public void updateOrderData(JSONObject data, Long srvOrderId);


}
