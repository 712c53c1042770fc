/*
 * Thin Spring service over BpmOrderRelMapper, where each method delegates to a single mapper call
 * and returns its result unchanged. The class-level read-only transaction covers the queries. The
 * insert, update and delete methods override it with read-write transactions that roll back on any
 * Exception.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.mapper.BpmOrderRelMapper;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * 订单与流程业务对象关系表
 *
 */
@Service("bpmOrderRelService")
@Transactional(readOnly = true)
public class BpmOrderRelServiceImpl {
    /**
     * The only collaborator, set by constructor injection and final, so the service holds no other
     * state.
     */
    private final BpmOrderRelMapper bpmOrderRelMapper;

    public BpmOrderRelServiceImpl(BpmOrderRelMapper bpmOrderRelMapper) {
        this.bpmOrderRelMapper = bpmOrderRelMapper;
    }

    /**
     * 查询订单与流程业务对象关系表
     *
     * @param flowId 订单与流程业务对象关系表ID
     * @return 订单与流程业务对象关系表
     */
    public BpmOrderRel selectBpmOrderRelById(Long flowId) {
        return bpmOrderRelMapper.selectBpmOrderRelById(flowId);
    }

    /**
     * 查询订单与流程业务对象关系
     *
     * @param flowId 流程与订单对应ID
     */
    public List<String> selectProcessInstIdBySuperBpmOrderRelId(Long flowId) {
        // Returns the mapper's list of id strings with no filtering or conversion here.
        return bpmOrderRelMapper.selectProcessInstIdBySuperBpmOrderRelId(flowId);
    }

    /**
     * 查询订单与流程业务对象关系表列表
     *
     * @param bpmOrderRel 订单与流程业务对象关系表
     * @return 订单与流程业务对象关系表
     */
    public List<BpmOrderRel> selectBpmOrderRelList(BpmOrderRel bpmOrderRel) {
        return bpmOrderRelMapper.selectBpmOrderRelList(bpmOrderRel);
    }

    /**
     * 新增订单与流程业务对象关系表
     *
     * @param bpmOrderRel 订单与流程业务对象关系表
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public Long insertBpmOrderRel(BpmOrderRel bpmOrderRel) {
        // The returned id is read from the passed object after the insert, so it is the new key
        // only if the mapper writes the generated key back into that object.
        bpmOrderRelMapper.insertBpmOrderRel(bpmOrderRel);
        return bpmOrderRel.getId();
    }

    /**
     * 修改订单与流程业务对象关系表
     *
     * @param bpmOrderRel 订单与流程业务对象关系表
     * @return 结果
     */

    @Transactional(rollbackFor = Exception.class)
    public int updateBpmOrderRel(BpmOrderRel bpmOrderRel) {
        // Returns the mapper's affected-row count; the call runs in a read-write transaction
        // despite the class-level read-only default.
        return bpmOrderRelMapper.updateBpmOrderRel(bpmOrderRel);
    }

    /**
     * 批量删除订单与流程业务对象关系表
     *
     * @param flowIds 需要删除的订单与流程业务对象关系表ID
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteBpmOrderRelByIds(Long[] flowIds) {
        // All given ids are deleted in one mapper call within one transaction, so a failure rolls
        // back the whole batch.
        return bpmOrderRelMapper.deleteBpmOrderRelByIds(flowIds);
    }

    /**
     * 删除订单与流程业务对象关系表信息
     *
     * @param flowId 订单与流程业务对象关系表ID
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteBpmOrderRelById(Long flowId) {
        return bpmOrderRelMapper.deleteBpmOrderRelById(flowId);
    }
}
