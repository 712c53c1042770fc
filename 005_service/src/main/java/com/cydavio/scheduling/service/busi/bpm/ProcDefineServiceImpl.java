package com.cydavio.scheduling.service.busi.bpm;

import com.cydavio.common.core.text.Convert;
import com.cydavio.scheduling.busi.bpm.IProcDefineService;
import com.cydavio.scheduling.domain.ProcDefine;
import com.cydavio.scheduling.mapper.ProcDefineMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流程定义Service业务层处理
 *
 */
@Service
public class ProcDefineServiceImpl implements IProcDefineService
{
    /**
     * All methods delegate straight to this mapper with no extra logic, so behaviour on empty or
     * null input is the mapper's.
     */
    @Autowired
    private ProcDefineMapper procDefineMapper;

    /**
     * 查询流程定义
     *
     * @param id 流程定义ID
     * @return 流程定义
     */
    @Override
    public ProcDefine selectProcDefineById(Long id)
    {
        // Returns whatever the mapper yields; no null check is made here for an unknown id.
        return procDefineMapper.selectProcDefineById(id);
    }

    /**
     * 查询流程定义列表
     *
     * @param procDefine 流程定义
     * @return 流程定义
     */
    @Override
    public List<ProcDefine> selectProcDefineList(ProcDefine procDefine)
    {
        return procDefineMapper.selectProcDefineList(procDefine);
    }

    /**
     * 新增流程定义
     *
     * @param procDefine 流程定义
     * @return 结果
     */
    @Override
    public int insertProcDefine(ProcDefine procDefine)
    {
        return procDefineMapper.insertProcDefine(procDefine);
    }

    /**
     * 修改流程定义
     *
     * @param procDefine 流程定义
     * @return 结果
     */
    @Override
    public int updateProcDefine(ProcDefine procDefine)
    {
        return procDefineMapper.updateProcDefine(procDefine);
    }

    /**
     * 批量删除流程定义
     *
     * @param ids 需要删除的流程定义ID
     * @return 结果
     */
    @Override
    public int deleteProcDefineByIds(String ids)
    {
        // The comma-separated id string is split into an array here so the mapper receives one
        // entry per id to delete.
        return procDefineMapper.deleteProcDefineByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除流程定义信息
     *
     * @param id 流程定义ID
     * @return 结果
     */
    @Override
    public int deleteProcDefineById(Long id)
    {
        return procDefineMapper.deleteProcDefineById(id);
    }
}
