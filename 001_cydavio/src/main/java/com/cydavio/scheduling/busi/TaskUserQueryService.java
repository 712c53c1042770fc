package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Resolves candidate user ids for a trade; each variant uses a different source.
 */
public interface TaskUserQueryService {

    /**
     * 自定义查询负责人方法，每个处理器中需要自定义
     * @param tradeId
     * @param params
     * @return
     */
    public List<String> findUserIds(String tradeId, JSONObject params);


    /**
     * 根据受理人
     * @param tradeId
     * @param params
     * @return
     */
    public List<String> findUserIdsByAccpet(String tradeId, JSONObject params);


    //获取派单人员
    public List<String> findUserIdsByConfig(String tradeId, JSONObject params);
    //获取派单人员
    public List<String> findUserIdsByConfigA(String tradeId, JSONObject params);
    //获取派单人员
    public List<String> findUserIdsByConfigZ(String tradeId, JSONObject params);


    //获取角色下的用户
    public List<String> findUserIdsByRole(String tradeId, JSONObject params);
}
