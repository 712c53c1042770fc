package com.cydavio.scheduling.mapper;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.OrderBusiness;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for business trade records, keyed both by tradeId and by service order id.
 */
public interface OrderBusinessMapper {

    /**
     * Looks a trade up by its business tradeId string, not by the numeric primary key.
     */
    OrderBusiness selectCusTradeByTradeId(String tradeId);
    List<OrderBusiness> findBySrvOrderId(@Param("srvOrderId") Long srvOrderId);
    /**
     * 查询业务工单
     *
     * @param id 业务工单ID
     * @return 业务工单
     */
    OrderBusiness selectCustTradeById(Long id);

    /**
     * 查询业务工单列表
     *
     * @param orderBusiness 业务工单
     * @return 业务工单集合
     */
    List<OrderBusiness> selectCustTradeList(OrderBusiness orderBusiness);

    /**
     * 新增业务工单
     *
     * @param orderBusiness 业务工单
     * @return 结果
     */
    int insertCustTrade(OrderBusiness orderBusiness);

    /**
     * 修改业务工单
     *
     * @param orderBusiness 业务工单
     * @return 结果
     */
    int updateCustTrade(OrderBusiness orderBusiness);

    /**
     * A narrower update than updateCustTrade, applied to the order-id column of the given record.
     */
    int updateCustTradeOrderId(OrderBusiness orderBusiness);
    /**
     * 删除业务工单
     *
     * @param id 业务工单ID
     * @return 结果
     */
    int deleteCustTradeById(Long id);

    /**
     * 批量删除业务工单
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteCustTradeByIds(Long[] ids);

    /**
     * The JSON object is exposed to the SQL as paramJson, so statements read fields as
     * paramJson.key.
     */
    List<OrderBusiness> selectCustTradeByOrderId(@Param("paramJson") JSONObject paramJson);
    /**
     * Returns one map per aggregated row, with keys set by the SQL column aliases.
     */
    List<Map<String, Object>> selectOrderBusinessTradeTypeCodeNumber(@Param("paramJson") JSONObject paramJson);

}
