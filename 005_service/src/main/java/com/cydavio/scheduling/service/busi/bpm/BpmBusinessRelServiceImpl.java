/*
 * Thin transactional service that forwards each workflow-to-business relation call to the mapper
 * unchanged and returns the mapper's result. Reads run under the class-level read-only
 * transaction. The four write methods each open their own read-write transaction.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.cydavio.scheduling.domain.bpm.BpmBusinessRel;
import com.cydavio.scheduling.mapper.BpmBusinessRelMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 工作流与业务关联Service业务层处理
 *
 */
@Service("bpmBusinessRelService")
@Transactional(readOnly = true)
public class BpmBusinessRelServiceImpl{
    /**
     * Injected mapper that performs every query and write; this class adds no logic of its own.
     */
    @Autowired
    private BpmBusinessRelMapper bpmBusinessRelMapper;

    /**
     * 查询工作流与业务关联
     *
     * @param flowId 工作流与业务关联ID
     * @return 工作流与业务关联
     */
    public BpmBusinessRel selectBpmBusinessRelById(Long flowId)
    {
        // Uses the class-level readOnly transaction, since the method declares none of its own.
        return bpmBusinessRelMapper.selectBpmBusinessRelById(flowId);
    }

    /**
     * 查询工作流与业务关联列表
     *
     * @param bpmBusinessRel 工作流与业务关联
     * @return 工作流与业务关联
     */
    public List<BpmBusinessRel> selectBpmBusinessRelList(BpmBusinessRel bpmBusinessRel)
    {
        return bpmBusinessRelMapper.selectBpmBusinessRelList(bpmBusinessRel);
    }

    /**
     * 新增工作流与业务关联
     *
     * @param bpmBusinessRel 工作流与业务关联
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int insertBpmBusinessRel(BpmBusinessRel bpmBusinessRel)
    {
        // rollbackFor = Exception.class overrides the class-level readOnly flag. It also makes
        // checked exceptions from the mapper roll back the insert, not only runtime ones.
        return bpmBusinessRelMapper.insertBpmBusinessRel(bpmBusinessRel);
    }

    /**
     * 修改工作流与业务关联
     *
     * @param bpmBusinessRel 工作流与业务关联
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int updateBpmBusinessRel(BpmBusinessRel bpmBusinessRel)
    {
        return bpmBusinessRelMapper.updateBpmBusinessRel(bpmBusinessRel);
    }

    /**
     * 删除工作流与业务关联对象
     *
     * @param flowIds 需要删除的数据ID
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteBpmBusinessRelByIds(Long[] flowIds)
    {
        // The whole array goes to the mapper in one call inside a single transaction, so an
        // exception rolls back the batch as a whole.
        return bpmBusinessRelMapper.deleteBpmBusinessRelByIds(flowIds);
    }

    /**
     * 删除工作流与业务关联信息
     *
     * @param flowId 工作流与业务关联ID
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteBpmBusinessRelById(Long flowId)
    {
        return bpmBusinessRelMapper.deleteBpmBusinessRelById(flowId);
    }
}
