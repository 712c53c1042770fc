package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.WorkOrder;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for trade records, bound by method name to statements defined outside this
 * interface.
 */
public interface BJCustTradeMapper {

    /**
     * The single map carries the filters and paging keys that the mapped statement reads by key.
     */
    List<Map<String,Object>> findByListParam(Map<String, Object> map);

    /**
     * Takes the same filter map as findByListParam so that the count matches the listed rows.
     */
    int findByListCount(Map<String, Object> map);

    List<Map<String,Object>> findPayDetailById(String tradeId);

    /**
     * Returns the number of unfinished trades for the service number, so 0 means there are none.
     */
    int halfwayCustTrade(String serviceNumber);

    List<Map<String, Object>> findHalfwayCustTrade(String serviceNumber);

    /**
     * Takes the whole WorkOrder so the statement can read any of its properties by name.
     */
    List<String> halfwayOrderCust(WorkOrder workSheet);
}
