/*
 * Contract that derives a value from an object for a target id and code; it may throw any
 * exception.
 */
package com.cydavio.scheduling.busi;

/**
 * 处理值的后期工作
 */
public interface ValueDealService {

    public Object getValue(String targetId,String targetCode,Object obj) throws Exception;
}
