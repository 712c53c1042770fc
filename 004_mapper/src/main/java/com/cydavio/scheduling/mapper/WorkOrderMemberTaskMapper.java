package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.vo.WorkOrderMemberTask;

import java.util.List;

/**
 * 工单流程(WorkOrderMemberTask)表数据库访问层
 *
 */
public interface WorkOrderMemberTaskMapper  {

    /**
     * 查询工单流程
     *
     * @param id 工单流程ID
     * @return 工单流程
     */
    WorkOrderMemberTask selectWsMemberTaskById(Long id);

    /**
     * 查询工单流程列表
     *
     * @param wsMemberTask 工单流程
     * @return 工单流程集合
     */
    List<WorkOrderMemberTask> selectWsMemberTaskList(WorkOrderMemberTask wsMemberTask);

    /**
     * 新增工单流程
     *
     * @param wsMemberTask 工单流程
     * @return 结果
     */
    int insertWsMemberTask(WorkOrderMemberTask wsMemberTask);

    /**
     * 修改工单流程
     *
     * @param wsMemberTask 工单流程
     * @return 结果
     */
    int updateWsMemberTask(WorkOrderMemberTask wsMemberTask);

    /**
     * 删除工单流程
     *
     * @param id 工单流程ID
     * @return 结果
     */
    int deleteWsMemberTaskById(Long id);

    /**
     * 批量删除工单流程
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteWsMemberTaskByIds(Long[] ids);
}
