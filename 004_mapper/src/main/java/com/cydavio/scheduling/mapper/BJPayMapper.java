/*
 * Mapper interface for one record type: an update keyed by tradeId from a JSONObject, plus two
 * queries filtered by a parameter map.
 */
package com.cydavio.scheduling.mapper;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 北京预接单Mapper接口
 *
 */
public interface BJPayMapper {

    /**
     * 根据tradeId修改相应记录
     *
     * @param jsonObject
     * @return
     */
    int updateBJPayByTradeId(JSONObject jsonObject);

    /**
     * Each result row comes back as a map keyed by column, not as a typed object.
     */
    List<Map<String,Object>> selectBjpayDayData(Map<String, Object> params);

    List<Map<String,Object>> selectBjpayMonthData(Map<String, Object> params);
}
