/*
 * Spring service that hands create, read, update and delete calls for process user parameter
 * conditions to ProcConfigUserCondMapper and returns whatever the mapper gives back. No
 * transaction annotation is present, so each mapper call runs within the caller's transaction when
 * there is one.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.cydavio.common.core.text.Convert;
import com.cydavio.scheduling.busi.bpm.IProcConfigUserCondService;
import com.cydavio.scheduling.domain.ProcConfigUserCond;
import com.cydavio.scheduling.mapper.ProcConfigUserCondMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流程用户参数条件Service业务层处理
 */
@Service
public class ProcConfigUserCondServiceImpl implements IProcConfigUserCondService
{
    /**
     * Mapper that performs all queries for user conditions.
     */
    @Autowired
    private ProcConfigUserCondMapper procConfigUserCondMapper;

    /**
     * 查询流程用户参数条件
     *
     * @param id 流程用户参数条件ID
     * @return 流程用户参数条件
     */
    public ProcConfigUserCond selectProcConfigUserCondById(Long id)
    {
        // Returns whatever the mapper finds for this id.
        return procConfigUserCondMapper.selectProcConfigUserCondById(id);
    }

    /**
     * 查询流程用户参数条件列表
     *
     * @param procConfigUserCond 流程用户参数条件
     * @return 流程用户参数条件
     */
    public List<ProcConfigUserCond> selectProcConfigUserCondList(ProcConfigUserCond procConfigUserCond)
    {
        // The passed object serves as the filter for the list query.
        return procConfigUserCondMapper.selectProcConfigUserCondList(procConfigUserCond);
    }

    /**
     * 新增流程用户参数条件
     *
     * @param procConfigUserCond 流程用户参数条件
     * @return 结果
     */
    public int insertProcConfigUserCond(ProcConfigUserCond procConfigUserCond)
    {
        // Returns the mapper's count of inserted rows.
        return procConfigUserCondMapper.insertProcConfigUserCond(procConfigUserCond);
    }

    /**
     * 修改流程用户参数条件
     *
     * @param procConfigUserCond 流程用户参数条件
     * @return 结果
     */
    public int updateProcConfigUserCond(ProcConfigUserCond procConfigUserCond)
    {
        // Returns the mapper's count of updated rows.
        return procConfigUserCondMapper.updateProcConfigUserCond(procConfigUserCond);
    }

    /**
     * 删除流程用户参数条件对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteProcConfigUserCondByIds(String ids)
    {
        // The ids string is first split by Convert.toStrArray into an array of id strings, so
        // several records go in one mapper call.
        return procConfigUserCondMapper.deleteProcConfigUserCondByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除流程用户参数条件信息
     *
     * @param id 流程用户参数条件ID
     * @return 结果
     */
    public int deleteProcConfigUserCondById(Long id)
    {
        // Returns the number of rows the mapper removed for this id.
        return procConfigUserCondMapper.deleteProcConfigUserCondById(id);
    }
}
