package com.cydavio.scheduling.busi.bpm;

import com.cydavio.scheduling.domain.ProcConfigTask;

import java.util.List;

/**
 * 流程节点设置Service接口
 * 
 */
public interface IProcConfigTaskService 
{
    /**
     * 查询流程节点设置
     * 
     * @param id 流程节点设置主键
     * @return 流程节点设置
     */
    public ProcConfigTask selectProcConfigTaskById(Long id);

    /**
     * 查询流程节点设置列表
     * 
     * @param procConfigTask 流程节点设置
     * @return 流程节点设置集合
     */
    public List<ProcConfigTask> selectProcConfigTaskList(ProcConfigTask procConfigTask);

    /**
     * 新增流程节点设置
     * 
     * @param procConfigTask 流程节点设置
     * @return 结果
     */
    public int insertProcConfigTask(ProcConfigTask procConfigTask);

    /**
     * 修改流程节点设置
     * 
     * @param procConfigTask 流程节点设置
     * @return 结果
     */
    public int updateProcConfigTask(ProcConfigTask procConfigTask);

    /**
     * 批量删除流程节点设置
     * 
     * @param ids 需要删除的流程节点设置主键集合
     * @return 结果
     */
    public int deleteProcConfigTaskByIds(String ids);

    /**
     * 删除流程节点设置信息
     * 
     * @param id 流程节点设置主键
     * @return 结果
     */
    public int deleteProcConfigTaskById(Long id);
}
