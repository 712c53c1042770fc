package com.cydavio.scheduling.busi.bpm.split;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.OrderCust;

import java.util.List;

/**
 * Both methods take the same process condition key-value config, so startProcess can be given what
 * split used.
 */
public interface OrderSplitService {

    /**
     * 订单拆单处理
     * @param orderCust 订单数据
     * @param json OSS输入
     * @param config 流程条件配置键值对
     * @throws Exception 处理失败时抛出
     */
    void split(OrderCust orderCust, JSONObject json, JSONObject config) throws Exception;

    /**
     * 工单启动流程
     * @param workOrderIdList 子工单ID列表
     * @param config 流程条件配置键值对
     */
    void startProcess(List<Long> workOrderIdList, JSONObject config);

}
