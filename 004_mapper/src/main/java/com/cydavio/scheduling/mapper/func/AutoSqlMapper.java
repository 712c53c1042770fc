/*
 * Declares operations that each take a full SQL string and return rows, a Long count, a String, or
 * an int.
 */
package com.cydavio.scheduling.mapper.func;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Runs the given SQL statement as-is.
 */
public interface AutoSqlMapper {
    /**
     * LinkedHashMap keeps each row's columns in insertion order.
     */
    List<LinkedHashMap<String, Object>> select(String sql);
    Long selectCount(String sql);
    String selectColumn(String sql);
    int insert(String sql);
    int update(String sql);
    int delete(String sql);
}
