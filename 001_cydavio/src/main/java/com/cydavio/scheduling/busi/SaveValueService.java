/*
 * Generic contract that stores an object of type T for a trade according to one SaveValueConfig,
 * and may throw any exception.
 */
package com.cydavio.scheduling.busi;

import com.cydavio.scheduling.domain.SaveValueConfig;

/**
 * 外部数据保存到业务库
 * @param <T>
 */
public interface SaveValueService<T> {

    public void save(T obj, String tradeId, SaveValueConfig configList) throws Exception;
}
