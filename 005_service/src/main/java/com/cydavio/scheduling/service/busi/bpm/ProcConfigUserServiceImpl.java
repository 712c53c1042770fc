/*
 * Spring service that forwards create, read, update and delete calls for process node user
 * handling configuration to ProcConfigUserMapper, plus one extra list query returning ProcBFDealer
 * rows, and returns the mapper's results unchanged. No method declares a transaction, so each
 * mapper call runs in the caller's transaction when one is open.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.cydavio.common.core.text.Convert;
import com.cydavio.scheduling.busi.bpm.IProcConfigUserService;
import com.cydavio.scheduling.domain.ProcBFDealer;
import com.cydavio.scheduling.domain.ProcConfigUser;
import com.cydavio.scheduling.mapper.ProcConfigUserMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流程节点用户受理配置Service业务层处理
 */
@Service
public class ProcConfigUserServiceImpl implements IProcConfigUserService
{
    /**
     * Mapper that serves both the configuration records and the dealer list query.
     */
    @Autowired
    private ProcConfigUserMapper procConfigUserMapper;

    /**
     * 查询流程节点用户受理配置
     *
     * @param id 流程节点用户受理配置ID
     * @return 流程节点用户受理配置
     */
    public ProcConfigUser selectProcConfigUserById(Long id)
    {
        // Returns whatever the mapper finds for this id.
        return procConfigUserMapper.selectProcConfigUserById(id);
    }

    /**
     * 查询流程节点用户受理配置列表
     *
     * @param procConfigUser 流程节点用户受理配置
     * @return 流程节点用户受理配置
     */
    @Override
    public List<ProcConfigUser> selectProcConfigUserList(ProcConfigUser procConfigUser)
    {
        // The passed object serves as the filter for the list query.
        return procConfigUserMapper.selectProcConfigUserList(procConfigUser);
    }

    /**
     * 新增流程节点用户受理配置
     *
     * @param procConfigUser 流程节点用户受理配置
     * @return 结果
     */
    public int insertProcConfigUser(ProcConfigUser procConfigUser)
    {
        // Returns the mapper's count of inserted rows.
        return procConfigUserMapper.insertProcConfigUser(procConfigUser);
    }

    /**
     * 修改流程节点用户受理配置
     *
     * @param procConfigUser 流程节点用户受理配置
     * @return 结果
     */
    public int updateProcConfigUser(ProcConfigUser procConfigUser)
    {
        // Returns the mapper's count of updated rows.
        return procConfigUserMapper.updateProcConfigUser(procConfigUser);
    }

    /**
     * 删除流程节点用户受理配置对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteProcConfigUserByIds(String ids)
    {
        // Convert.toStrArray splits the single ids string into an array of id strings before the
        // mapper deletes them.
        return procConfigUserMapper.deleteProcConfigUserByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除流程节点用户受理配置信息
     *
     * @param id 流程节点用户受理配置ID
     * @return 结果
     */
    public int deleteProcConfigUserById(Long id)
    {
        // Returns the number of rows the mapper removed.
        return procConfigUserMapper.deleteProcConfigUserById(id);
    }

    /**
     * 查询服务商ID列表
     **/
    public  List<ProcBFDealer> selectBFDDZXDealerIDList(ProcBFDealer eval){
        // eval serves as the query filter, and the ProcBFDealer rows come back from the same
        // mapper as the configuration records.
        return procConfigUserMapper.selectBFDDZXDealerIDList(eval);
    }
}
