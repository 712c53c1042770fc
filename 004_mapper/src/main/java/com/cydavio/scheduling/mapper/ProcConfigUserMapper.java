package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.ProcBFDealer;
import com.cydavio.scheduling.domain.ProcConfigUser;

import java.util.List;

/**
 * 流程模版处理人配置Mapper接口
 *
 */
public interface ProcConfigUserMapper
{
    /**
     * 查询流程模版处理人配置
     *
     * @param id 流程模版处理人配置ID
     * @return 流程模版处理人配置
     */
    ProcConfigUser selectProcConfigUserById(Long id);

    /**
     * 查询流程模版处理人配置列表
     *
     * @param procConfigUser 流程模版处理人配置
     * @return 流程模版处理人配置集合
     */
    List<ProcConfigUser> selectProcConfigUserList(ProcConfigUser procConfigUser);

    /**
     * 新增流程模版处理人配置
     *
     * @param procConfigUser 流程模版处理人配置
     * @return 结果
     */
    int insertProcConfigUser(ProcConfigUser procConfigUser);

    /**
     * 修改流程模版处理人配置
     *
     * @param procConfigUser 流程模版处理人配置
     * @return 结果
     */
    int updateProcConfigUser(ProcConfigUser procConfigUser);

    /**
     * 删除流程模版处理人配置
     *
     * @param id 流程模版处理人配置ID
     * @return 结果
     */
    int deleteProcConfigUserById(Long id);

    /**
     * 批量删除流程模版处理人配置
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteProcConfigUserByIds(String[] ids);

    /**
     * Returns ProcBFDealer rows rather than ProcConfigUser. The filter is taken from the given
     * ProcBFDealer's properties.
     */
    List<ProcBFDealer> selectBFDDZXDealerIDList(ProcBFDealer procBFDealer);
}
