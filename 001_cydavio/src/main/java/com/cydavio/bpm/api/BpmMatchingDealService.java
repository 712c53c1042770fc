package com.cydavio.bpm.api;

/**
 * Returns process matching information as a string built from the params string.
 */
public interface BpmMatchingDealService {

    /**
     * 获取bpm流程相关信息
     * @param params
     * @return
     */
    public String getBpmMatching(String params);
}
