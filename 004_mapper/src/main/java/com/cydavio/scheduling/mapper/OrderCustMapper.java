package com.cydavio.scheduling.mapper;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.OrderCust;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 国网工单Mapper接口
 *
 */
public interface OrderCustMapper  {

    /**
     * findByOrderId and findByOrderCustId each return a single object: the newest row (highest id)
     * with that order number.
     */
    OrderCust findByOrderId(String orderId);
    OrderCust findByOrderCustId(String orderCustId);
    /**
     * JSON filters are reached in SQL as paramJson.field. The same convention holds for every
     * paramJson method below.
     */
    List<OrderCust> findCusOrders(@Param("paramJson") JSONObject paramJson);
    /**
     * 查询国网工单
     *
     * @param id 国网工单ID
     * @return 国网工单
     */
    OrderCust selectOrderCustById(Long id);


    /**
     *通过orderId查询国网工单的详细信息
     *
     */
    OrderCust selectOrderCustByOrderId(String orderId);
    /**
     * 查询国网工单列表
     *
     * @param orderCust 国网工单
     * @return 国网工单集合
     */
    List<OrderCust> selectOrderCustList(OrderCust orderCust);

    /**
     * 新增国网工单
     *
     * @param orderCust 国网工单
     * @return 结果
     */
    int insertOrderCust(OrderCust orderCust);

    /**
     * 修改国网工单
     *
     * @param orderCust 国网工单
     * @return 结果
     */
    int updateOrderCust(OrderCust orderCust);


    /**
     * 删除国网工单
     *
     * @param id 国网工单ID
     * @return 结果
     */
    int deleteOrderCustById(Long id);

    /**
     * 批量删除国网工单
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteOrderCustByIds(Long[] ids);
    /**
     根据orderId修改国网工单
     */
    int updateOrderCustByOrderId(OrderCust orderCust);

    /**
     * No argument. Which row counts as the maximum is decided entirely by the mapped SQL.
     */
    OrderCust getMaxOrderCust();

    /**
     * Returns the affected row count, so 0 means nothing was updated.
     */
    int updateOrderstate(OrderCust orderCust);

    List<OrderCust> findCusOrdersProgress(@Param("paramJson") JSONObject paramJson);

    List<OrderCust> findCusOrdersErrorProgress(@Param("paramJson") JSONObject paramJson);

    /**
     * Declared as a primitive int, so the statement must always return a row. A null result cannot
     * be mapped to int.
     */
    int selectDealWithNum();

    List<OrderCust> findMineOrders(@Param("paramJson") JSONObject paramJson);

    /**
     * Each value is a BigDecimal because the SQL produces numeric aggregates. The keys are the
     * column aliases.
     */
    Map<String,BigDecimal> findSixMonthOrderCount(OrderCust orderCust);

    /**
     * Primitive int, like selectDealWithNum, so the count query must return exactly one value.
     */
    int selectMineOrderNum(@Param("paramJson") JSONObject paramJson);

    List<OrderCust> findCompleteOrders(@Param("paramJson") JSONObject paramJson);

    List<OrderCust> findNodeOrders(@Param("paramJson") JSONObject paramJson);
    /**
     * Count companion to findNodeOrders and should use the same paramJson filters.
     */
    int findNodeOrdersCount(@Param("paramJson") JSONObject paramJson);

    List<OrderCust> selectOrderCustByUserId(@Param("initUserId") String initUserId);

    List<Map<String, Object>> selectOrderCustByUser(@Param("initUserId") String initUserId);

    List<String> selectTaskCodeByUser(@Param("initUserId") String initUserId, @Param("taskCode") String taskCode);

    /**
     * 查询待处理工单(投资计划)
     *
     * @param paramJson 工单
     * @return 国网投资计划工单集合
     */
    List<Map<String, Object>> selectOrderCustByProgressedList(@Param("paramJson") JSONObject paramJson);
}
