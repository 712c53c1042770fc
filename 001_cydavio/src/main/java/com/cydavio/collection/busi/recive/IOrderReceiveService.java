package com.cydavio.collection.busi.recive;

/**
 * 订单接收Service接口
 */
public interface IOrderReceiveService
{
    /**
     * 处理工单数据
     */
    public String receive(String orderHead);
}
