package com.cydavio.scheduling.busi.bpm;

import com.cydavio.scheduling.domain.ProcConfigUserCond;

import java.util.List;

/**
 * 流程汇报设置条件Service接口
 * 
 */
public interface IProcConfigUserCondService 
{
    /**
     * 查询流程汇报设置条件
     * 
     * @param id 流程汇报设置条件主键
     * @return 流程汇报设置条件
     */
    public ProcConfigUserCond selectProcConfigUserCondById(Long id);

    /**
     * 查询流程汇报设置条件列表
     * 
     * @param procConfigUserCond 流程汇报设置条件
     * @return 流程汇报设置条件集合
     */
    public List<ProcConfigUserCond> selectProcConfigUserCondList(ProcConfigUserCond procConfigUserCond);

    /**
     * 新增流程汇报设置条件
     * 
     * @param procConfigUserCond 流程汇报设置条件
     * @return 结果
     */
    public int insertProcConfigUserCond(ProcConfigUserCond procConfigUserCond);

    /**
     * 修改流程汇报设置条件
     * 
     * @param procConfigUserCond 流程汇报设置条件
     * @return 结果
     */
    public int updateProcConfigUserCond(ProcConfigUserCond procConfigUserCond);

    /**
     * 批量删除流程汇报设置条件
     * 
     * @param ids 需要删除的流程汇报设置条件主键集合
     * @return 结果
     */
    public int deleteProcConfigUserCondByIds(String ids);

    /**
     * 删除流程汇报设置条件信息
     * 
     * @param id 流程汇报设置条件主键
     * @return 结果
     */
    public int deleteProcConfigUserCondById(Long id);


}
