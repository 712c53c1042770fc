package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.WorkOrderAbnormal;

import java.util.List;
import java.util.Map;

/**
 * 工单异常登记Mapper接口
 *
 */
public interface WorkOrderAbnormalMapper  {
    /**
     * 查询工单异常登记
     *
     * @param id 工单异常登记ID
     * @return 工单异常登记
     */
    WorkOrderAbnormal selectWorkSheetAbnormalById(Long id);

    /**
     * 查询工单异常登记列表
     *
     * @param workOrderAbnormal 工单异常登记
     * @return 工单异常登记集合
     */
    List<WorkOrderAbnormal> selectWorkSheetAbnormalList(WorkOrderAbnormal workOrderAbnormal);

    /**
     * 新增工单异常登记
     *
     * @param workOrderAbnormal 工单异常登记
     * @return 结果
     */
    int insertWorkSheetAbnormal(WorkOrderAbnormal workOrderAbnormal);

    /**
     * 修改工单异常登记
     *
     * @param workOrderAbnormal 工单异常登记
     * @return 结果
     */
    int updateWorkSheetAbnormal(WorkOrderAbnormal workOrderAbnormal);

    /**
     * 删除工单异常登记
     *
     * @param id 工单异常登记ID
     * @return 结果
     */
    int deleteWorkSheetAbnormalById(Long id);

    /**
     * 批量删除工单异常登记
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteWorkSheetAbnormalByIds(Long[] ids);


    /**
     * Returns one map per row for the given worksheetId. The keys come from the SQL column
     * aliases.
     */
    List<Map<String,Object>> exceptionHandleQuery(String worksheetId);
}
