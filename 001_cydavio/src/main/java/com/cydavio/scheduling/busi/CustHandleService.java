package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 获取可租赁的相关的时间
 */
public interface CustHandleService {

    /**
     * 根据工单id获取可以租赁的时间集合
     * @param worksheetId  工单id
     * @return
     */
    public List<Map<String,Object>> getRentDateTime(String worksheetId);

    /**
     * 获取租赁时间
     * @param data
     * @return
     */
    public String getRentDateTimeByRentType(JSONObject data,String worksheetId);

}
