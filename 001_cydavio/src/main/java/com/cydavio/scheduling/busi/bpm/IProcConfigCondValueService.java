package com.cydavio.scheduling.busi.bpm;

import com.cydavio.scheduling.domain.ProcConfigCondValue;

import java.util.List;

/**
 * 流程条件值Service接口
 * 
 */
public interface IProcConfigCondValueService 
{
    /**
     * 查询流程条件值
     * 
     * @param id 流程条件值主键
     * @return 流程条件值
     */
    public ProcConfigCondValue selectProcConfigCondValueById(Long id);

    /**
     * 查询流程条件值列表
     * 
     * @param procConfigCondValue 流程条件值
     * @return 流程条件值集合
     */
    public List<ProcConfigCondValue> selectProcConfigCondValueList(ProcConfigCondValue procConfigCondValue);

    /**
     * 新增流程条件值
     * 
     * @param procConfigCondValue 流程条件值
     * @return 结果
     */
    public int insertProcConfigCondValue(ProcConfigCondValue procConfigCondValue);

    /**
     * 修改流程条件值
     * 
     * @param procConfigCondValue 流程条件值
     * @return 结果
     */
    public int updateProcConfigCondValue(ProcConfigCondValue procConfigCondValue);

    /**
     * 批量删除流程条件值
     * 
     * @param ids 需要删除的流程条件值主键集合
     * @return 结果
     */
    public int deleteProcConfigCondValueByIds(String ids);

    /**
     * 删除流程条件值信息
     * 
     * @param id 流程条件值主键
     * @return 结果
     */
    public int deleteProcConfigCondValueById(Long id);
}
