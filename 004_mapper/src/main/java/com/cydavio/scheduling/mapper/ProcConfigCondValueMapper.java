package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.ProcConfigCondValue;

import java.util.List;

/**
 * 流程模版条件值Mapper接口
 *
 */
public interface ProcConfigCondValueMapper {
    /**
     * 查询流程模版条件值
     *
     * @param id 流程模版条件值ID
     * @return 流程模版条件值
     */
    ProcConfigCondValue selectProcConfigCondValueById(Long id);

    /**
     * 查询流程模版条件值列表
     *
     * @param procConfigCondValue 流程模版条件值
     * @return 流程模版条件值集合
     */
    List<ProcConfigCondValue> selectProcConfigCondValueList(ProcConfigCondValue procConfigCondValue);

    /**
     * 新增流程模版条件值
     *
     * @param procConfigCondValue 流程模版条件值
     * @return 结果
     */
    int insertProcConfigCondValue(ProcConfigCondValue procConfigCondValue);

    /**
     * 修改流程模版条件值
     *
     * @param procConfigCondValue 流程模版条件值
     * @return 结果
     */
    int updateProcConfigCondValue(ProcConfigCondValue procConfigCondValue);

    /**
     * 删除流程模版条件值
     *
     * @param id 流程模版条件值ID
     * @return 结果
     */
    int deleteProcConfigCondValueById(Long id);

    /**
     * 批量删除流程模版条件值
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteProcConfigCondValueByIds(String[] ids);
}
