/*
 * Contract for storing task-handling results by task definition type. build has no return value,
 * so its output can reach callers only through the context or the two JSON objects passed in.
 */
package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.TaskDealerContext;

public interface ITaskDealSave {

    /**
     * 根据任务定义类型处理入库逻辑
     * @param taskDealerContext
     */
    public JSONObject process(TaskDealerContext taskDealerContext);


    /**
     * 构造需要保存在config_info字段的信息
     * @param data
     */
    public void build(TaskDealerContext taskDealerContext,JSONObject data, JSONObject auditResultSave);
}
