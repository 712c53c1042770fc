/*
 * CRUD statements for FlowTaskRel records. The list query filters by a sample object, and the last
 * lookup matches on flow, task and bpm codes.
 */
package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.bpm.FlowTaskRel;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 业务环节与流程节点配置Mapper接口
 *
 */
public interface FlowTaskRelMapper {
    /**
     * 查询业务环节与流程节点配置列表
     *
     * @param flowTaskRel 业务环节与流程节点配置信息
     * @return 业务环节与流程节点配置集合
     */
    List<FlowTaskRel> selectFlowTaskRelList(FlowTaskRel flowTaskRel);
    FlowTaskRel selectFlowTaskRelById(Long id);
    int insertFlowTaskRel(FlowTaskRel flowTaskRel);
    int updateFlowTaskRel(FlowTaskRel flowTaskRel);
    int deleteFlowTaskRelById(Long id);
    /**
     * Deletes every id in the array at once and returns the affected-row count.
     */
    int deleteFlowTaskRelByIds(Long[] ids);
    List<FlowTaskRel> selectFlowTaskRelByFlowAndTaskCode(@Param("flowCode")String flowCode,
                                                         @Param("taskCode")String taskCode,
                                                         @Param("bpmCode") String bpmCode);
}
