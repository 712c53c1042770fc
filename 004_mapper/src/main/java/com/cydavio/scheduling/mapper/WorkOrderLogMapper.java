package com.cydavio.scheduling.mapper;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.vo.WorkOrderLogVO;

import java.util.List;

/**
 * 工单处理日志Mapper接口
 *
 */
public interface WorkOrderLogMapper  {

    List<WorkOrderLogVO> qryWordOrderLog(JSONObject workSheetLogMap);
    /**
     * 查询工单处理日志
     *
     * @param id 工单处理日志ID
     * @return 工单处理日志
     */
    WorkOrderLogVO selectWordOrderLogById(Long id);

    /**
     * 查询工单处理日志列表
     *
     * @param workOrderLogVO 工单处理日志
     * @return 工单处理日志集合
     */
    List<WorkOrderLogVO> selectWordOrderLogList(WorkOrderLogVO workOrderLogVO);

    /**
     * 新增工单处理日志
     *
     * @param workOrderLogVO 工单处理日志
     * @return 结果
     */
    int insertWordOrderLog(WorkOrderLogVO workOrderLogVO);

    /**
     * 修改工单处理日志
     *
     * @param workOrderLogVO 工单处理日志
     * @return 结果
     */
    int updateWordOrderLog(WorkOrderLogVO workOrderLogVO);

    /**
     * 删除工单处理日志
     *
     * @param id 工单处理日志ID
     * @return 结果
     */
    int deleteWordOrderLogById(Long id);

    /**
     * 批量删除工单处理日志
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteWordOrderLogByIds(String[] ids);

    /**
     * Looks the log up by node instance id, despite the ById name. It returns a single row, so at
     * most one may match.
     */
    WorkOrderLogVO getWordOrderLogById(String nodeInstanceId);

}
