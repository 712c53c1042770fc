package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.OrderBusiness;

/**
 * Resolves order attribute values from several data sources, keyed by target id and code.
 */
public interface IOrderInfoService {


    /**
     * 从多获取数据源的信息处，获取订单相关的属性值的公共方法
     * @param tradeId 订单id
     * @param targetId 属性对象的id
     * @param targetCode 属性对象的id
     * @param params 入参
     * @return
     */
    public String getAttrValue(String tradeId,String targetId,String targetCode,JSONObject params);

    /**
     * 从多获取数据源的信息处，获取订单相关的属性值的公共方法
     * @param tradeId 订单id
     * @param targetId 属性对象的id
     * @param targetCode 属性对象的id
     * @return
     */
    public Object getAttrObject(String tradeId,String targetId,String targetCode);

    /**
     * 获取订单的属性值，value 值JSONArray类型
     * @param tradeId
     * @param targetId
     * @param targetCode
     * @return
     */
    public JSONArray getAttrJSONArray(String tradeId,String targetId,String targetCode);


    /**
     * 获取订单的来源
     * @param orderId
     * @return
     */
    public String getOrderSource(String orderId);

    /**
     * Returns the node code of the order identified by tradeId.
     */
    public String getOrderNodeCode(String tradeId);

    /**
     * 根据工单tradeId：和规则规则配置code：OrderTablePath
     * @param order
     * @param targetId
     * @param targetCode
     * @return
     */
    public String getAttrValue(OrderBusiness order,String targetId,String targetCode,JSONObject data);

    /**
     * 根据工单流程Id：和规则规则配置code：FlowTablePath
     * @param targetId
     * @param targetCode
     * @param data
     * @return
     */
    public String getFlowDataAttrValue(OrderBusiness order, String targetId, String targetCode, JSONObject data);
}
