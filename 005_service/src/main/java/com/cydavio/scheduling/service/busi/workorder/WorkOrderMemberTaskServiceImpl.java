/*
 * A work-order task service over WorkOrderMemberTaskMapper that runs every call inside a Spring
 * transaction. The class-level setting makes reads run read-only. Each write method overrides it
 * with rollbackFor = Exception.class, so checked exceptions also roll back. Without that override,
 * Spring rolls back only on unchecked exceptions.
 */
package com.cydavio.scheduling.service.busi.workorder;

import com.cydavio.common.utils.DateUtils;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberTask;
import com.cydavio.scheduling.mapper.WorkOrderMemberTaskMapper;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 工单任务服务
 *
 *
 */
@Service(value = "workOrderMemberTaskService")
@Transactional(readOnly = true)
public class WorkOrderMemberTaskServiceImpl {

    /**
     * Set once through the constructor. Spring injects through it because it is the only
     * constructor.
     */
    private final WorkOrderMemberTaskMapper workOrderMemberTaskMapper;

    public WorkOrderMemberTaskServiceImpl(WorkOrderMemberTaskMapper workOrderMemberTaskMapper) {
        this.workOrderMemberTaskMapper = workOrderMemberTaskMapper;
    }

    /**
     * 查询工单任务
     *
     * @param id 工单任务ID
     * @return 工单任务
     */
    public WorkOrderMemberTask selectWsMemberTaskById(Long id) {
        return workOrderMemberTaskMapper.selectWsMemberTaskById(id);
    }

    /**
     * 查询工单任务列表
     *
     * @param workOrderMemberTask 工单任务
     * @return 工单任务
     */
    public List<WorkOrderMemberTask> selectWsMemberTaskList(WorkOrderMemberTask workOrderMemberTask) {
        return workOrderMemberTaskMapper.selectWsMemberTaskList(workOrderMemberTask);
    }

    /**
     * 新增工单任务
     *
     * @param workOrderMemberTask 工单任务
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int insertWsMemberTask(WorkOrderMemberTask workOrderMemberTask) {
        return workOrderMemberTaskMapper.insertWsMemberTask(workOrderMemberTask);
    }

    /**
     * 修改工单任务
     *
     * @param workOrderMemberTask 工单任务
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int updateWsMemberTask(WorkOrderMemberTask workOrderMemberTask) {
        // Sets the update time on the caller's object, replacing any value it already had, and
        // sends it to the mapper in the same update.
        workOrderMemberTask.setUpdateTime(DateUtils.getNowDate());
        return workOrderMemberTaskMapper.updateWsMemberTask(workOrderMemberTask);
    }

    /**
     * 批量删除工单任务
     *
     * @param ids 需要删除的工单任务ID
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteWsMemberTaskByIds(Long[] ids) {
        return workOrderMemberTaskMapper.deleteWsMemberTaskByIds(ids);
    }

    /**
     * 删除工单任务信息
     *
     * @param id 工单任务ID
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteWsMemberTaskById(Long id) {
        return workOrderMemberTaskMapper.deleteWsMemberTaskById(id);
    }
}
