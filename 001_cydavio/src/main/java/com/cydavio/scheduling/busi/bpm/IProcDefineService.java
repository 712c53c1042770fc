package com.cydavio.scheduling.busi.bpm;

import com.cydavio.scheduling.domain.ProcDefine;

import java.util.List;

/**
 * 流程定义Service接口
 * 
 */
public interface IProcDefineService 
{
    /**
     * 查询流程定义
     * 
     * @param id 流程定义主键
     * @return 流程定义
     */
    public ProcDefine selectProcDefineById(Long id);

    /**
     * 查询流程定义列表
     * 
     * @param procDefine 流程定义
     * @return 流程定义集合
     */
    public List<ProcDefine> selectProcDefineList(ProcDefine procDefine);

    /**
     * 新增流程定义
     * 
     * @param procDefine 流程定义
     * @return 结果
     */
    public int insertProcDefine(ProcDefine procDefine);

    /**
     * 修改流程定义
     * 
     * @param procDefine 流程定义
     * @return 结果
     */
    public int updateProcDefine(ProcDefine procDefine);

    /**
     * 批量删除流程定义
     * 
     * @param ids 需要删除的流程定义主键集合
     * @return 结果
     */
    public int deleteProcDefineByIds(String ids);

    /**
     * 删除流程定义信息
     * 
     * @param id 流程定义主键
     * @return 结果
     */
    public int deleteProcDefineById(Long id);
}
