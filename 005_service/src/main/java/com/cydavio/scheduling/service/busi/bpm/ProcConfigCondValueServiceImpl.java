/*
 * Spring service that forwards create, read, update and delete calls for process condition
 * parameter values to ProcConfigCondValueMapper and returns the mapper's results without change.
 * There are no transaction annotations here, so each mapper call joins the caller's transaction or
 * runs on its own.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.cydavio.common.core.text.Convert;
import com.cydavio.scheduling.busi.bpm.IProcConfigCondValueService;
import com.cydavio.scheduling.domain.ProcConfigCondValue;
import com.cydavio.scheduling.mapper.ProcConfigCondValueMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流程条件参数值 服务层实现
 */
@Service
public class ProcConfigCondValueServiceImpl implements IProcConfigCondValueService
{
    /**
     * Mapper that does all database work for condition values.
     */
    @Autowired
    private ProcConfigCondValueMapper procConfigCondValueMapper;

    /**
     * 查询流程条件参数值
     *
     * @param id 流程条件参数值ID
     * @return 流程条件参数值
     */
    public ProcConfigCondValue selectProcConfigCondValueById(Long id)
    {
        // Returns whatever the mapper finds for this id.
        return procConfigCondValueMapper.selectProcConfigCondValueById(id);
    }

    /**
     * 查询流程条件参数值列表
     *
     * @param procConfigCondValue 流程条件参数值
     * @return 流程条件参数值
     */
    public List<ProcConfigCondValue> selectProcConfigCondValueList(ProcConfigCondValue procConfigCondValue)
    {
        // The passed object serves as the filter for the list query.
        return procConfigCondValueMapper.selectProcConfigCondValueList(procConfigCondValue);
    }

    /**
     * 新增流程条件参数值
     *
     * @param procConfigCondValue 流程条件参数值
     * @return 结果
     */
    public int insertProcConfigCondValue(ProcConfigCondValue procConfigCondValue)
    {
        // Returns the mapper's count of inserted rows.
        return procConfigCondValueMapper.insertProcConfigCondValue(procConfigCondValue);
    }

    /**
     * 修改流程条件参数值
     *
     * @param procConfigCondValue 流程条件参数值
     * @return 结果
     */
    public int updateProcConfigCondValue(ProcConfigCondValue procConfigCondValue)
    {
        // Returns the mapper's count of updated rows.
        return procConfigCondValueMapper.updateProcConfigCondValue(procConfigCondValue);
    }

    /**
     * 删除流程条件参数值对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteProcConfigCondValueByIds(String ids)
    {
        // The single ids string is split by Convert.toStrArray into an array of id strings before
        // it reaches the mapper, so the mapper never sees the raw string.
        return procConfigCondValueMapper.deleteProcConfigCondValueByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除流程条件参数值信息
     *
     * @param id 流程条件参数值ID
     * @return 结果
     */
    public int deleteProcConfigCondValueById(Long id)
    {
        // Returns the number of rows the mapper removed for this id.
        return procConfigCondValueMapper.deleteProcConfigCondValueById(id);
    }
}
