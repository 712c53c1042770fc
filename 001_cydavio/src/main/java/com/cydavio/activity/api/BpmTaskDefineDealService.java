package com.cydavio.activity.api;

/**
 * Service contract for node definitions; the parameter and the result are both passed as strings,
 * so callers do their own serialization.
 */
public interface BpmTaskDefineDealService {

    /**
     * 获取添加工单的节点信息：服务节点，施工节点，技改节点
     * @param params
     * @return
     */
    public String getBpmTaskDefine(String params);
}
