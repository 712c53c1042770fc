package com.cydavio.scheduling.busi;

import com.cydavio.scheduling.domain.OrderOperationView;

import java.util.List;

/**
 * 订单操作视图Service接口
 */
public interface IOrderOperationViewService 
{
    /**
     * 查询订单操作视图
     */
    public OrderOperationView selectOrderOperationViewById(Long id);

    /**
     * 查询订单操作视图列表
     */
    public List<OrderOperationView> selectOrderOperationViewList(OrderOperationView orderOperationView);

    /**
     * 新增订单操作视图
     */
    public int insertOrderOperationView(OrderOperationView orderOperationView);

    /**
     * 修改订单操作视图
     */
    public int updateOrderOperationView(OrderOperationView orderOperationView);

    /**
     * 批量删除订单操作视图
     */
    public int deleteOrderOperationViewByIds(Long[] ids);

    /**
     * 删除订单操作视图信息
     */
    public int deleteOrderOperationViewById(Long id);
}
