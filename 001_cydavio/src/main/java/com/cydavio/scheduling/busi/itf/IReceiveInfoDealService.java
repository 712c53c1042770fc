package com.cydavio.scheduling.busi.itf;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.scheduling.domain.WorkOrder;

/**
 * OSS处理接口接收信息处理接口
 */
public interface IReceiveInfoDealService
{
    /**
     * OSS装机校验处理接口
     * @param orderCustInfoJSON 订单数据
     * @param workOrder 子工单数据
     * @param startProcess 启动流程标识
     * @return 处理结果
     */
    AjaxResult orderYZCheckReceive(JSONObject orderCustInfoJSON,WorkOrder workOrder,String startProcess);

    /**
     * OSS安全码处理接口
     * @param orderCustInfoJSON 订单数据
     * @param workOrder 子工单数据
     * @param startProcess 启动流程标识
     * @return 处理结果
     */
    AjaxResult orderOssReceive(JSONObject orderCustInfoJSON, WorkOrder workOrder,String startProcess);

    /**
     * OSS开户处理接口
     * @param orderCustInfoJSON 订单数据
     * @param workOrder 子工单数据
     * @param startProcess 启动流程标识
     * @return 处理结果
     */
    AjaxResult orderYZOpenReceive(JSONObject orderCustInfoJSON, WorkOrder workOrder,String startProcess);

    /**
     * OSS装机校验开户处理接口
     * @param orderCustInfoJSON 订单数据
     * @param workOrder 子工单数据
     * @param startProcess 启动流程标识
     * @return 处理结果
     */
    AjaxResult orderYZCheckAndOpenReceive(JSONObject orderCustInfoJSON, WorkOrder workOrder,String startProcess);

    /**
     * OSS电子协议处理接口
     * @param orderCustInfoJSON 订单数据
     * @param workOrder 子工单数据
     * @param startProcess 启动流程标识
     * @return 处理结果
     */
    AjaxResult orderOssCheckReceive(JSONObject orderCustInfoJSON, WorkOrder workOrder,String startProcess);
}
