package com.cydavio.bpm.api;

/**
 * Reads link configuration keyed by a value carried in the params string.
 */
public interface BpmConfInfoDealService {

    /**
     * 根据key值获取 link相关配置信息
     * @param params
     * @return
     */
    public String getLinkConf(String params);
}
