package com.cydavio.activity.api;

import com.alibaba.fastjson.JSONArray;

/**
 * 流程任务对应关系Service接口
 */
public interface IBpmFlowTaskRelService 
{

    /**
     * 插入流程任务对应关系
     * @param json
     * @return
     */
    public int insertFlowTaskRel(String json);

    /**
     * 更新流程任务对应关系
     * @param json
     * @return
     */
    public int updateFlowTaskRel(String json);

    /**
     * 查询流程任务对应关系
     * @param json
     * @return
     */
    public JSONArray selectFlowTaskRelList(String json);
}
