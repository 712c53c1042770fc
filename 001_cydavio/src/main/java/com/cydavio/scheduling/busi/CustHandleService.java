package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 获取可租赁的相关的时间
 */
public interface CustHandleService {

    /**
     * 根据定制商品id获取这个定制商品可以租赁的时间集合
     * @param productId  定制商品id
     * @return
     */
    public List<Map<String,Object>> getRentDateTime(String productId);

    /**
     * 获取租赁时间
     * @param data
     * @return
     */
    public String getRentDateTimeByRentType(JSONObject data,String rentType);

}
