/*
 * Inserts one order-log row whose values come from a key-value map.
 */
package com.cydavio.scheduling.mapper;

import java.util.Map;

public interface InsertWordOrderLogMapper {
    /**
     * 插入工单日志的重要信息
     * @param map
     */
    int insertWordOrderLog(Map<String, Object> map);
}
