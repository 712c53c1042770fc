package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.bpm.BpmOrderRel;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for links between work orders and process instances.
 */
public interface BpmOrderRelMapper  {

    /**
     * 查询工单流程实例关联
     *
     * @param id 工单流程实例关联ID
     * @return 工单流程实例关联
     */
    BpmOrderRel selectBpmOrderRelById(Long id);

    /**
     * 查询工单流程实例关联列表
     *
     * @param bpmOrderRel 工单流程实例关联
     * @return 工单流程实例关联集合
     */
    List<BpmOrderRel> selectBpmOrderRelList(BpmOrderRel bpmOrderRel);

    /**
     * Returns only the process instance ids of rows whose parent is the given relation. The result
     * is empty, not null, when none match.
     */
    List<String> selectProcessInstIdBySuperBpmOrderRelId(Long superBpmOrderRelId);

    /**
     * 新增工单流程实例关联
     *
     * @param bpmOrderRel 工单流程实例关联
     * @return 结果
     */
    int insertBpmOrderRel(BpmOrderRel bpmOrderRel);

    /**
     * 修改工单流程实例关联
     *
     * @param bpmOrderRel 工单流程实例关联
     * @return 结果
     */
    int updateBpmOrderRel(BpmOrderRel bpmOrderRel);

    /**
     * 删除工单流程实例关联
     *
     * @param id 工单流程实例关联ID
     * @return 结果
     */
    int deleteBpmOrderRelById(Long id);

    /**
     * 批量删除工单流程实例关联
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteBpmOrderRelByIds(Long[] ids);

    /**
     * Returns one row as a column-to-value map. The result is null when no row matches orderId, so
     * callers must check before reading it.
     */
    Map<String,String>  selectBpmOrderRelMin(String orderId);
}
