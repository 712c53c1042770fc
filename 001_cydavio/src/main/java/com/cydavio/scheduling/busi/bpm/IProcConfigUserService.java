package com.cydavio.scheduling.busi.bpm;

import com.cydavio.scheduling.domain.ProcBFDealer;
import com.cydavio.scheduling.domain.ProcConfigUser;

import java.util.List;

/**
 * 流程汇报设置Service接口
 * 
 */
public interface IProcConfigUserService 
{
    /**
     * 查询流程汇报设置
     * 
     * @param id 流程汇报设置主键
     * @return 流程汇报设置
     */
    public ProcConfigUser selectProcConfigUserById(Long id);

    /**
     * 查询流程汇报设置列表
     * 
     * @param procConfigUser 流程汇报设置
     * @return 流程汇报设置集合
     */
    public List<ProcConfigUser> selectProcConfigUserList(ProcConfigUser procConfigUser);

    /**
     * 新增流程汇报设置
     * 
     * @param procConfigUser 流程汇报设置
     * @return 结果
     */
    public int insertProcConfigUser(ProcConfigUser procConfigUser);

    /**
     * 修改流程汇报设置
     * 
     * @param procConfigUser 流程汇报设置
     * @return 结果
     */
    public int updateProcConfigUser(ProcConfigUser procConfigUser);

    /**
     * 批量删除流程汇报设置
     * 
     * @param ids 需要删除的流程汇报设置主键集合
     * @return 结果
     */
    public int deleteProcConfigUserByIds(String ids);

    /**
     * 删除流程汇报设置信息
     * 
     * @param id 流程汇报设置主键
     * @return 结果
     */
    public int deleteProcConfigUserById(Long id);

    /**
     * 查询处理人列表
     * 
     * @param procBFDealer 查询条件
     * @return 处理人集合
     */
    public List<ProcBFDealer> selectBFDDZXDealerIDList(ProcBFDealer procBFDealer);
}
