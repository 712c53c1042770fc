/*
 * Generic contract that saves an order head of type T under a trade id.
 */
package com.cydavio.scheduling.busi;

/**
 * 工单处理信息
 * @param <T>
 */
public interface OrderDataDealService<T> {

    public void save(String tradeId, T orderHead);
}
