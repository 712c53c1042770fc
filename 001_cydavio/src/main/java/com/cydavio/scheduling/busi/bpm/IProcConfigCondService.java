package com.cydavio.scheduling.busi.bpm;

import com.cydavio.scheduling.domain.ProcConfigCond;

import java.util.List;

/**
 * 流程条件Service接口
 * 
 */
public interface IProcConfigCondService 
{
    /**
     * 查询流程条件
     * 
     * @param id 流程条件主键
     * @return 流程条件
     */
    public ProcConfigCond selectProcConfigCondById(Long id);

    /**
     * 查询流程条件列表
     * 
     * @param procConfigCond 流程条件
     * @return 流程条件集合
     */
    public List<ProcConfigCond> selectProcConfigCondList(ProcConfigCond procConfigCond);

    /**
     * 新增流程条件
     * 
     * @param procConfigCond 流程条件
     * @return 结果
     */
    public int insertProcConfigCond(ProcConfigCond procConfigCond);

    /**
     * 修改流程条件
     * 
     * @param procConfigCond 流程条件
     * @return 结果
     */
    public int updateProcConfigCond(ProcConfigCond procConfigCond);

    /**
     * 批量删除流程条件
     * 
     * @param ids 需要删除的流程条件主键集合
     * @return 结果
     */
    public int deleteProcConfigCondByIds(String ids);

    /**
     * 删除流程条件信息
     * 
     * @param id 流程条件主键
     * @return 结果
     */
    public int deleteProcConfigCondById(Long id);
}
