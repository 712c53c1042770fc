package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.ProcConfigCond;

import java.util.List;

/**
 * 流程模版条件配置Mapper接口
 *
 */
public interface ProcConfigCondMapper  {
    /**
     * 查询流程模版条件配置
     *
     * @param id 流程模版条件配置ID
     * @return 流程模版条件配置
     */
    ProcConfigCond selectProcConfigCondById(Long id);

    /**
     * 查询流程模版条件配置列表
     *
     * @param procConfigCond 流程模版条件配置
     * @return 流程模版条件配置集合
     */
    List<ProcConfigCond> selectProcConfigCondList(ProcConfigCond procConfigCond);

    /**
     * 新增流程模版条件配置
     *
     * @param procConfigCond 流程模版条件配置
     * @return 结果
     */
    int insertProcConfigCond(ProcConfigCond procConfigCond);

    /**
     * 修改流程模版条件配置
     *
     * @param procConfigCond 流程模版条件配置
     * @return 结果
     */
    int updateProcConfigCond(ProcConfigCond procConfigCond);

    /**
     * 删除流程模版条件配置
     *
     * @param id 流程模版条件配置ID
     * @return 结果
     */
    int deleteProcConfigCondById(Long id);

    /**
     * 批量删除流程模版条件配置
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteProcConfigCondByIds(String[] ids);
}
