package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

/**
 * 工单日志Service接口
 */
public interface IWorkOrderLogService 
{
    /**
     * 查询工单日志
     */
    public String qryWordOrderLog(JSONObject data);
}
