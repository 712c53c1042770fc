package com.cydavio.scheduling.busi;

import com.cydavio.scheduling.domain.OrderBusiness;

import java.util.List;

/**
 * 订单业务Service接口
 */
public interface IOrderBusinessService 
{
    /**
     * 查询订单业务
     */
    public OrderBusiness selectCustTradeById(Long tradeId);

    /**
     * 查询订单业务列表
     */
    public List<OrderBusiness> selectCustTradeList(OrderBusiness orderBusiness);

    /**
     * 新增订单业务
     */
    public int insertCustTrade(OrderBusiness orderBusiness);

    /**
     * 修改订单业务
     */
    public int updateCustTrade(OrderBusiness orderBusiness);

    /**
     * 批量删除订单业务
     */
    public int deleteCustTradeByIds(Long[] tradeIds);

    /**
     * 删除订单业务信息
     */
    public int deleteCustTradeById(Long tradeId);
}
