package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Resolves candidate user ids for a task; each variant uses a different source.
 */
public interface TaskUserQueryService {

    /**
     * 自定义查询负责人方法，每个处理器中需要自定义
     * @param taskCode
     * @param params
     * @return
     */
    public List<String> findUserIds(String taskCode, JSONObject params);


    /**
     * 根据受理人
     * @param taskCode
     * @param params
     * @return
     */
    public List<String> findUserIdsByAccpet(String taskCode, JSONObject params);


    //获取派单人员
    public List<String> findUserIdsByConfig(String taskCode, JSONObject params);
    //获取派单人员
    public List<String> findUserIdsByConfigA(String taskCode, JSONObject params);
    //获取派单人员
    public List<String> findUserIdsByConfigZ(String taskCode, JSONObject params);


    //获取角色下的用户
    public List<String> findUserIdsByRole(String taskCode, JSONObject params);
}
