package com.cydavio.scheduling.busi;

import com.cydavio.scheduling.domain.WorkOrderAbnormal;

import java.util.List;

/**
 * 工单异常记录Service接口
 */
public interface IWorkOrderAbnormalService 
{
    /**
     * 查询工单异常记录
     */
    public WorkOrderAbnormal selectWorkSheetAbnormalById(Long id);

    /**
     * 查询工单异常记录列表
     */
    public List<WorkOrderAbnormal> selectWorkSheetAbnormalList(WorkOrderAbnormal workOrderAbnormal);

    /**
     * 新增工单异常记录
     */
    public int insertWorkSheetAbnormal(WorkOrderAbnormal workOrderAbnormal);

    /**
     * 修改工单异常记录
     */
    public int updateWorkSheetAbnormal(WorkOrderAbnormal workOrderAbnormal);

    /**
     * 批量删除工单异常记录
     */
    public int deleteWorkSheetAbnormalByIds(Long[] ids);

    /**
     * 删除工单异常记录信息
     */
    public int deleteWorkSheetAbnormalById(Long id);
}
