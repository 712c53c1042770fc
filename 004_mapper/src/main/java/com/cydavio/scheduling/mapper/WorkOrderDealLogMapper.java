package com.cydavio.scheduling.mapper;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.WorkOrderDealLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 工单操作日志Mapper接口
 *
 */
public interface WorkOrderDealLogMapper  {
    /**
     * 查询工单操作日志
     *
     * @param id 工单操作日志ID
     * @return 工单操作日志
     */
    WorkOrderDealLog selectWordOrderDealLogById(Long id);

    /**
     * 查询工单操作日志列表
     *
     * @param workOrderDealLog 工单操作日志
     * @return 工单操作日志集合
     */
    List<WorkOrderDealLog> selectWordOrderDealLogList(WorkOrderDealLog workOrderDealLog);

    /**
     * 新增工单操作日志
     *
     * @param workOrderDealLog 工单操作日志
     * @return 结果
     */
    int insertWordOrderDealLog(WorkOrderDealLog workOrderDealLog);

    /**
     * 修改工单操作日志
     *
     * @param workOrderDealLog 工单操作日志
     * @return 结果
     */
    int updateWordOrderDealLog(WorkOrderDealLog workOrderDealLog);

    /**
     * 删除工单操作日志
     *
     * @param id 工单操作日志ID
     * @return 结果
     */
    int deleteWordOrderDealLogById(Long id);

    /**
     * 批量删除工单操作日志
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteWordOrderDealLogByIds(String[] ids);

    /**
     * JSON filters are reached as paramJson.field in SQL.
     */
    List<WorkOrderDealLog> findDealLogList(@Param("paramJson") JSONObject paramJson);
    /**
     * Matches rows by the task instance id held in the given log rather than by primary key.
     */
    int updateLogByTaskInstId(WorkOrderDealLog workOrderDealLog);

    /**
     * Returns the affected row count. Which rows it touches depends only on fields of the given
     * log.
     */
    int updateForRepeat(WorkOrderDealLog workOrderDealLog);


}
