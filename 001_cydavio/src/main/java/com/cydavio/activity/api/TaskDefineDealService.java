package com.cydavio.activity.api;

/**
 * Creates task definitions; the Long returned by add is the result reported to the caller.
 */
public interface TaskDefineDealService {

    /**
     * 任务定义新增方法
     * @param params
     * @return
     */
    public Long add(String params);
}
