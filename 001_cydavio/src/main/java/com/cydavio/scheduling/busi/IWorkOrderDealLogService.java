package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.openservices.ons.api.SendResult;
import com.cydavio.scheduling.domain.WorkOrderDealLog;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 工单处理记录Service接口
 */
public interface IWorkOrderDealLogService
{
    /**
     * 查询工单处理记录
     */
    public WorkOrderDealLog selectWordOrderDealLogById(Long id);

    /**
     * 查询工单处理记录列表
     */
    public List<WorkOrderDealLog> selectWordOrderDealLogList(WorkOrderDealLog workOrderDealLog);

    /**
     * 新增工单处理记录
     */
    public int insertWordOrderDealLog(WorkOrderDealLog workOrderDealLog);

    /**
     * 修改工单处理记录
     */
    public int updateWordOrderDealLog(WorkOrderDealLog workOrderDealLog);

    /**
     * 根据实例id修改工单处理记录
     * @param workOrderDealLog
     * @return
     */
    public int updateLogByTaskInstId(WorkOrderDealLog workOrderDealLog);

    /**
     * 删除工单处理记录信息
     */
    public int deleteWordOrderDealLogById(Long id);

    /**
     * 批量删除工单处理记录
     */
    public int deleteWordOrderDealLogByIds(String[] ids);

    /**
     * 分页查询处理记录信息
     * @param param
     * @return
     */
    public PageInfo queryDealLogPage(JSONObject param);

    /**
     * 查询要导出的数据
     * @param param
     * @return
     */
    public List<WorkOrderDealLog> queryDealLogForExport(JSONObject param);


    /**
     * 导出Excel
     * @param queryDealLogForExport
     * @param response
     */
    public void export(List<WorkOrderDealLog> queryDealLogForExport, HttpServletResponse response) throws IOException;

    /**
     * Sends body as an MQ message tagged sendName and returns the send result.
     */
    SendResult invokeMQMessage(String sendName, String body);

    /**
     * Updates a deal log entry when a repeated operation is recorded.
     */
    public int updateForRepeat(WorkOrderDealLog workOrderDealLog);
}
