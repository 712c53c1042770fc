/*
 * Spring service that forwards create, read, update and delete calls for workflow node association
 * records to FlowTaskRelMapper and returns its results unchanged. The class-level read-only
 * transaction covers both select methods, while the four write methods override it with a
 * read-write transaction that rolls back on any exception, checked ones included.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.cydavio.scheduling.busi.bpm.FlowTaskRelService;
import com.cydavio.scheduling.domain.bpm.FlowTaskRel;
import com.cydavio.scheduling.mapper.FlowTaskRelMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 工作流节点关联配置Service业务层处理
 */
@Service("flowTaskRelService")
@Transactional(readOnly = true)
public class FlowTaskRelServiceImpl implements FlowTaskRelService {
    /**
     * Mapper that does all the database work; this class adds only transaction boundaries.
     */
    @Autowired
    FlowTaskRelMapper flowTaskRelMapper;

    /**
     * 查询工作流节点关联配置
     *
     * @param flowTaskRel 工作流节点关联配置
     * @return 工作流节点关联配置
     */
    public List<FlowTaskRel> selectFlowTaskRelList(FlowTaskRel flowTaskRel){
        // The passed object serves as the filter for the list query.
        return flowTaskRelMapper.selectFlowTaskRelList(flowTaskRel);
    }

    /**
     * 查询工作流节点关联配置
     *
     * @param id 工作流节点关联配置ID
     * @return 工作流节点关联配置
     */
    public FlowTaskRel selectFlowTaskRelById(Long id){
        return flowTaskRelMapper.selectFlowTaskRelById(id);
    }

    /**
     * 新增工作流节点关联配置
     *
     * @param flowTaskRel 工作流节点关联配置
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int insertFlowTaskRel(FlowTaskRel flowTaskRel){
        // Returns the mapper's count of affected rows.
        return flowTaskRelMapper.insertFlowTaskRel(flowTaskRel);
    }

    /**
     * 修改工作流节点关联配置
     *
     * @param flowTaskRel 工作流节点关联配置
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int updateFlowTaskRel(FlowTaskRel flowTaskRel){
        // Runs read-write despite the class-level readOnly setting, because the method annotation
        // takes precedence.
        return flowTaskRelMapper.updateFlowTaskRel(flowTaskRel);
    }

    /**
     * 批量删除工作流节点关联配置对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteFlowTaskRelByIds(Long[] ids){
        // The whole id array is removed in one mapper call inside one transaction, so an exception
        // rolls back the entire call.
        return flowTaskRelMapper.deleteFlowTaskRelByIds(ids);
    }

    /**
     * 删除工作流节点关联配置信息
     *
     * @param id 工作流节点关联配置ID
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteFlowTaskRelById(Long id){
        // Returns the number of rows the mapper removed.
        return flowTaskRelMapper.deleteFlowTaskRelById(id);
    }

}
