/*
 * Declares query, insert, update and delete operations for FlowTaskRel records, keyed by a Long
 * id.
 */
package com.cydavio.scheduling.busi.bpm;

import com.cydavio.scheduling.domain.bpm.FlowTaskRel;

import java.util.List;

public interface FlowTaskRelService {

    public List<FlowTaskRel> selectFlowTaskRelList(FlowTaskRel flowTaskRel);

    public FlowTaskRel selectFlowTaskRelById(Long id);

    public int insertFlowTaskRel(FlowTaskRel flowTaskRel);

    public int updateFlowTaskRel(FlowTaskRel flowTaskRel);

    public int deleteFlowTaskRelById(Long id);

    /**
     * Batch form of deleteFlowTaskRelById, taking an array of ids.
     */
    public int deleteFlowTaskRelByIds(Long[] ids);
}
