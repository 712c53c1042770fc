package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.ProcConfigTask;

import java.util.List;

/**
 * 流程模版一级节点配置Mapper接口
 *
 */
public interface ProcConfigTaskMapper {
    /**
     * 查询流程模版一级节点配置
     *
     * @param id 流程模版一级节点配置ID
     * @return 流程模版一级节点配置
     */
    ProcConfigTask selectProcConfigTaskById(Long id);

    /**
     * 查询流程模版一级节点配置列表
     *
     * @param procConfigTask 流程模版一级节点配置
     * @return 流程模版一级节点配置集合
     */
    List<ProcConfigTask> selectProcConfigTaskList(ProcConfigTask procConfigTask);

    /**
     * 新增流程模版一级节点配置
     *
     * @param procConfigTask 流程模版一级节点配置
     * @return 结果
     */
    int insertProcConfigTask(ProcConfigTask procConfigTask);

    /**
     * 修改流程模版一级节点配置
     *
     * @param procConfigTask 流程模版一级节点配置
     * @return 结果
     */
    int updateProcConfigTask(ProcConfigTask procConfigTask);

    /**
     * 删除流程模版一级节点配置
     *
     * @param id 流程模版一级节点配置ID
     * @return 结果
     */
    int deleteProcConfigTaskById(Long id);

    /**
     * 批量删除流程模版一级节点配置
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteProcConfigTaskByIds(String[] ids);
}
