/*
 * Spring service that passes create, read, update and delete calls for process condition parameter
 * records straight to ProcConfigCondMapper and returns its results as they are. No method carries
 * a transaction annotation, so each mapper call runs in whatever transaction the caller has open,
 * if any.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.cydavio.common.core.text.Convert;
import com.cydavio.scheduling.busi.bpm.IProcConfigCondService;
import com.cydavio.scheduling.domain.ProcConfigCond;
import com.cydavio.scheduling.mapper.ProcConfigCondMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流程条件参数关系Service业务层处理
 */
@Service
public class ProcConfigCondServiceImpl implements IProcConfigCondService
{
    /**
     * Mapper that performs every query; this class adds no logic of its own.
     */
    @Autowired
    private ProcConfigCondMapper procConfigCondMapper;

    /**
     * 查询流程条件参数关系
     *
     * @param id 流程条件参数关系ID
     * @return 流程条件参数关系
     */
    public ProcConfigCond selectProcConfigCondById(Long id)
    {
        // Returns whatever the mapper finds for this id.
        return procConfigCondMapper.selectProcConfigCondById(id);
    }

    /**
     * 查询流程条件参数关系列表
     *
     * @param procConfigCond 流程条件参数关系
     * @return 流程条件参数关系
     */
    public List<ProcConfigCond> selectProcConfigCondList(ProcConfigCond procConfigCond)
    {
        // The passed object serves as the filter for the list query.
        return procConfigCondMapper.selectProcConfigCondList(procConfigCond);
    }

    /**
     * 新增流程条件参数关系
     *
     * @param procConfigCond 流程条件参数关系
     * @return 结果
     */
    public int insertProcConfigCond(ProcConfigCond procConfigCond)
    {
        // Returns the mapper's count of inserted rows.
        return procConfigCondMapper.insertProcConfigCond(procConfigCond);
    }

    /**
     * 修改流程条件参数关系
     *
     * @param procConfigCond 流程条件参数关系
     * @return 结果
     */
    public int updateProcConfigCond(ProcConfigCond procConfigCond)
    {
        // Returns the mapper's count of updated rows.
        return procConfigCondMapper.updateProcConfigCond(procConfigCond);
    }

    /**
     * 删除流程条件参数关系对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteProcConfigCondByIds(String ids)
    {
        // ids arrives as one delimited string, and Convert.toStrArray splits it into the array of
        // id strings the mapper takes.
        return procConfigCondMapper.deleteProcConfigCondByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除流程条件参数关系信息
     *
     * @param id 流程条件参数关系ID
     * @return 结果
     */
    public int deleteProcConfigCondById(Long id)
    {
        // Returns the number of rows the mapper removed.
        return procConfigCondMapper.deleteProcConfigCondById(id);
    }
}
