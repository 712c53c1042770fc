package com.cydavio.scheduling.busi.itf;

import com.cydavio.scheduling.domain.WorkOrder;

/**
 * OSS处理接口发送信息处理接口
 */
public interface ISendInfoDealService
{
    /**
     * OSS装机校验下发处理接口
     * @param workOrder 子工单数据
     * @return 处理结果
     */
    String orderYZCheckSend(WorkOrder workOrder);
    /**
     * OSS安全码下发处理接口
     * @param workOrder 子工单数据
     * @return 处理结果
     */
    String orderOssSend(WorkOrder workOrder);
    /**
     * OSS开户下发处理接口
     * @param workOrder 子工单数据
     * @return 处理结果
     */
    String orderYZOpenSend(WorkOrder workOrder);
    /**
     * OSS装机校验开户下发处理接口
     * @param workOrder 子工单数据
     * @return 处理结果
     */
    String orderYZCheckAndOpenSend(WorkOrder workOrder);
    /**
     * OSS电子协议下发处理接口
     * @param workOrder 子工单数据
     * @return 处理结果
     */
    String orderOssCheckSend(WorkOrder workOrder);
}
