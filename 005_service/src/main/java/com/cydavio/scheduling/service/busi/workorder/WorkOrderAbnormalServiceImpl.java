/*
 * Service layer for WorkOrderAbnormal records that passes each call straight to
 * WorkOrderAbnormalMapper and returns its result unchanged. Only insertion adds logic of its own,
 * stamping the creation time first. No method here opens a transaction or checks its input, so
 * null ids or entities reach the mapper as given.
 */
package com.cydavio.scheduling.service.busi.workorder;

import com.cydavio.common.utils.DateUtils;
import com.cydavio.scheduling.busi.IWorkOrderAbnormalService;
import com.cydavio.scheduling.domain.WorkOrderAbnormal;
import com.cydavio.scheduling.mapper.WorkOrderAbnormalMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 任务异常处理(异常人)审核与服务器端日志和审计日志Service业务层处理
 */
@Service
public class WorkOrderAbnormalServiceImpl implements IWorkOrderAbnormalService
{
    /**
     * Injected by Spring; it is the only collaborator, so every method's result comes from the
     * mapper's SQL.
     */
    @Autowired
    private WorkOrderAbnormalMapper workOrderAbnormalMapper;

    /**
     * 查询任务异常处理(异常人)审核与服务器端日志和审计日志
     * 
     * @param id 任务异常处理(异常人)审核与服务器端日志和审计日志ID
     * @return 任务异常处理(异常人)审核与服务器端日志和审计日志
     */
    @Override
    public WorkOrderAbnormal selectWorkSheetAbnormalById(Long id)
    {
        return workOrderAbnormalMapper.selectWorkSheetAbnormalById(id);
    }

    /**
     * 查询任务异常处理(异常人)审核与服务器端日志和审计日志列表
     * 
     * @param workOrderAbnormal 任务异常处理(异常人)审核与服务器端日志和审计日志
     * @return 任务异常处理(异常人)审核与服务器端日志和审计日志
     */
    @Override
    public List<WorkOrderAbnormal> selectWorkSheetAbnormalList(WorkOrderAbnormal workOrderAbnormal)
    {
        return workOrderAbnormalMapper.selectWorkSheetAbnormalList(workOrderAbnormal);
    }

    /**
     * 新增任务异常处理(异常人)审核与服务器端日志和审计日志
     * 
     * @param workOrderAbnormal 任务异常处理(异常人)审核与服务器端日志和审计日志
     * @return 结果
     */
    @Override
    public int insertWorkSheetAbnormal(WorkOrderAbnormal workOrderAbnormal)
    {
        // Overwrites any createTime the caller set, so the stored value is the server's time at
        // insert.
        workOrderAbnormal.setCreateTime(DateUtils.getNowDate());
        return workOrderAbnormalMapper.insertWorkSheetAbnormal(workOrderAbnormal);
    }

    /**
     * 修改任务异常处理(异常人)审核与服务器端日志和审计日志
     * 
     * @param workOrderAbnormal 任务异常处理(异常人)审核与服务器端日志和审计日志
     * @return 结果
     */
    @Override
    public int updateWorkSheetAbnormal(WorkOrderAbnormal workOrderAbnormal)
    {
        // Unlike insert, no timestamp is set here; which fields are written is decided by the
        // mapper's statement.
        return workOrderAbnormalMapper.updateWorkSheetAbnormal(workOrderAbnormal);
    }

    /**
     * 删除任务异常处理(异常人)审核与服务器端日志和审计日志对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteWorkSheetAbnormalByIds(Long[] ids)
    {
        // The whole array goes to a single mapper call, and the returned int is whatever the
        // mapper reports.
        return workOrderAbnormalMapper.deleteWorkSheetAbnormalByIds(ids);
    }

    /**
     * 删除任务异常处理(异常人)审核与服务器端日志和审计日志信息
     * 
     * @param id 任务异常处理(异常人)审核与服务器端日志和审计日志ID
     * @return 结果
     */
    @Override
    public int deleteWorkSheetAbnormalById(Long id)
    {
        return workOrderAbnormalMapper.deleteWorkSheetAbnormalById(id);
    }
}
