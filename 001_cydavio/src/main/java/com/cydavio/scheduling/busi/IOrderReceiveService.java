package com.cydavio.scheduling.busi;

import com.cydavio.common.core.domain.AjaxResult;

/**
 * 订单接收Service接口
 */
public interface IOrderReceiveService
{
    /**
     * 处理工单数据（orderHead:订单头信息）
     */
    public String receive(String orderHead);

    /**
     * 处理数据并返回处理结果
     * @param data
     * @return
     */
    public AjaxResult specialProcess(String data);


}
