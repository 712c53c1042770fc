/*
 * Spring service that forwards create, read, update and delete calls for process task node records
 * to ProcConfigTaskMapper and returns its results unchanged. None of its methods declares a
 * transaction, so each call runs in the caller's transaction if one is open.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.cydavio.common.core.text.Convert;
import com.cydavio.scheduling.busi.bpm.IProcConfigTaskService;
import com.cydavio.scheduling.domain.ProcConfigTask;
import com.cydavio.scheduling.mapper.ProcConfigTaskMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流程任务节点Service业务层处理
 */
@Service
public class ProcConfigTaskServiceImpl implements IProcConfigTaskService
{
    /**
     * Mapper that carries out every query for task nodes.
     */
    @Autowired
    private ProcConfigTaskMapper procConfigTaskMapper;

    /**
     * 查询流程任务节点
     *
     * @param id 流程任务节点ID
     * @return 流程任务节点
     */
    public ProcConfigTask selectProcConfigTaskById(Long id)
    {
        // Returns whatever the mapper finds for this id.
        return procConfigTaskMapper.selectProcConfigTaskById(id);
    }

    /**
     * 查询流程任务节点列表
     *
     * @param procConfigTask 流程任务节点
     * @return 流程任务节点
     */
    @Override
    public List<ProcConfigTask> selectProcConfigTaskList(ProcConfigTask procConfigTask)
    {
        // The passed object serves as the filter for the list query.
        return procConfigTaskMapper.selectProcConfigTaskList(procConfigTask);
    }

    /**
     * 新增流程任务节点
     *
     * @param procConfigTask 流程任务节点
     * @return 结果
     */
    public int insertProcConfigTask(ProcConfigTask procConfigTask)
    {
        // Returns the mapper's count of inserted rows.
        return procConfigTaskMapper.insertProcConfigTask(procConfigTask);
    }

    /**
     * 修改流程任务节点
     *
     * @param procConfigTask 流程任务节点
     * @return 结果
     */
    public int updateProcConfigTask(ProcConfigTask procConfigTask)
    {
        // Returns the mapper's count of updated rows.
        return procConfigTaskMapper.updateProcConfigTask(procConfigTask);
    }

    /**
     * 删除流程任务节点对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteProcConfigTaskByIds(String ids)
    {
        // Convert.toStrArray splits the single ids string into an array of id strings, which the
        // mapper deletes in one call.
        return procConfigTaskMapper.deleteProcConfigTaskByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除流程任务节点信息
     *
     * @param id 流程任务节点ID
     * @return 结果
     */
    public int deleteProcConfigTaskById(Long id)
    {
        // Returns the number of rows the mapper removed.
        return procConfigTaskMapper.deleteProcConfigTaskById(id);
    }
}
