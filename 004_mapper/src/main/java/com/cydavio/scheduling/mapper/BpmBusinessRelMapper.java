package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.bpm.BpmBusinessRel;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for links between business records and process instances.
 */
public interface BpmBusinessRelMapper  {
    List<BpmBusinessRel> findBySrvOrderId(@Param("srvOrderId") Long srvOrderId);
    /**
     * 查询业务流程实例
     *
     * @param id 业务流程实例ID
     * @return 业务流程实例
     */
    BpmBusinessRel selectBpmBusinessRelById(Long id);

    /**
     * 查询业务流程实例列表
     *
     * @param bpmBusinessRel 业务流程实例
     * @return 业务流程实例集合
     */
    List<BpmBusinessRel> selectBpmBusinessRelList(BpmBusinessRel bpmBusinessRel);

    /**
     * 新增业务流程实例
     *
     * @param bpmBusinessRel 业务流程实例
     * @return 结果
     */
    int insertBpmBusinessRel(BpmBusinessRel bpmBusinessRel);

    /**
     * 修改业务流程实例
     *
     * @param bpmBusinessRel 业务流程实例
     * @return 结果
     */
    int updateBpmBusinessRel(BpmBusinessRel bpmBusinessRel);

    /**
     * 删除业务流程实例
     *
     * @param id 业务流程实例ID
     * @return 结果
     */
    int deleteBpmBusinessRelById(Long id);

    /**
     * 批量删除业务流程实例
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteBpmBusinessRelByIds(Long[] ids);

}
