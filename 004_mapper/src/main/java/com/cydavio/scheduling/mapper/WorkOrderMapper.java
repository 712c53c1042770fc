package com.cydavio.scheduling.mapper;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.WorkOrder;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 工单主Mapper接口
 *
 */
public interface WorkOrderMapper {
    /**
     * 查询工单主
     *
     * @param id 工单主ID
     * @return 工单主
     */
    WorkOrder selectWorkSheetById(Long id);

    /**
     * 查询工单主列表
     *
     * @param workSheet 工单主
     * @return 工单主集合
     */
    List<WorkOrder> selectWorkSheetList(WorkOrder workSheet);

    /**
     * 新增工单主
     *
     * @param workSheet 工单主
     * @return 结果
     */
    int insertWorkSheet(WorkOrder workSheet);

    /**
     * 修改工单主
     *
     * @param workSheet 工单主
     * @return 结果
     */
    int updateWorkSheet(WorkOrder workSheet);

    /**
     * 删除工单主
     *
     * @param id 工单主ID
     * @return 结果
     */
    int deleteWorkSheetById(Long id);

    /**
     * 批量删除工单主
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteWorkSheetByIds(Long[] ids);

    List<WorkOrder> findWaitingOrders(@Param("userId") Long userId, @Param("paramJson") JSONObject paramJson);

    List<WorkOrder> selectWorkSheetTodoList(WorkOrder workSheet);


    List<WorkOrder> findOrderScheduleNodes(@Param("tradeNumber") String tradeNumber, @Param("nodeCode") String nodeCode);

    /**
     * Returns one map per group for the given orderId, with keys set by the SQL aliases.
     */
    List<Map<String,Object>> groupByNodes(String orderId);

    /**
     * Boxed Integer, so the result may be null when the query yields no row. Callers should not
     * unbox it blindly.
     */
    Integer getNewTodayNum(@Param("userId") String userId, @Param("dateTime") String dateTime);

    /**
     * Returns an Integer that may be null, as with getNewTodayNum.
     */
    Integer getOvertime(@Param("userId") String userId, @Param("dateTime") String dateTime);

    /**
     * Returns an Integer that may be null, as with getNewTodayNum.
     */
    Integer getNeedDealtNum(@Param("userId") String userId);

    List<WorkOrder> selectWorkSheetByTradeId(@Param("tradeNumber") String tradeNumber);

    List<WorkOrder> selectWorkSheetByOrderNumber(@Param("orderNumber") String orderNumber);

    /**
     * Returns one map per row, with the String values produced by the SQL.
     */
    List<Map<String,String>> getEverydayNeedDealt(@Param("userId") String userId);

    /**
     * Single unannotated argument, so the SQL may reference it under any name.
     */
    List<WorkOrder> selectWorkSheetBySerialNumber(String serialNumber);


    /**
     * srvOrderId is passed as a String here, although BpmBusinessRelMapper takes it as a Long.
     */
    List<WorkOrder> getTodoWorkSheetBySrvOrderId(String srvOrderId);

    /**
     * Filters come from the given WorkOrder's properties. The descending order is set in SQL.
     */
    List<WorkOrder> selectWorkSheetByOrderIdDesc(WorkOrder workOrder);

    //根据boid查询工单
    WorkOrder getPreTaskCodeByBORID(String borId);

    /**
     * 根据订单查询串联工单
     *
     * @param map mapper参数
     * @return 工单集合
     */
    List<Map<String,String>> findPocWaitingOrders(Map<String,String> map);

    /**
     * 查询工单所有流程
     *
     * @param map mapper参数
     * @return 工单集合
     */
    List<Map<String,String>> queryAllWorkFlow(Map<String,String> map);

    /**
     * 查询工单所有流程
     *
     * @param map mapper参数
     * @return 工单集合
     */
    List<Map<String,String>> queryAllWorkOrderFlow(Map<String,String> map);
}
