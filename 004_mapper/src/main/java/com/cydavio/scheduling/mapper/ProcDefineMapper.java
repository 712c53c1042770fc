package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.ProcDefine;
import com.cydavio.scheduling.domain.ProcDefineCpy;

import java.util.List;

/**
 * 流程定义Mapper接口
 *
 */
public interface ProcDefineMapper {
    /**
     * 查询流程定义
     *
     * @param id 流程定义ID
     * @return 流程定义
     */
    ProcDefine selectProcDefineById(Long id);

    /**
     * No arguments. Returns every ProcDefine row that the statement selects.
     */
    List<ProcDefine> selectProcCode();

    /**
     * 查询流程定义列表
     *
     * @param procDefine 流程定义
     * @return 流程定义集合
     */
    List<ProcDefine> selectProcDefineList(ProcDefine procDefine);

    /**
     * 新增流程定义
     *
     * @param procDefine 流程定义
     * @return 结果
     */
    int insertProcDefine(ProcDefine procDefine);

    /**
     * 修改流程定义
     *
     * @param procDefine 流程定义
     * @return 结果
     */
    int updateProcDefine(ProcDefine procDefine);

    /**
     * 删除流程定义
     *
     * @param id 流程定义ID
     * @return 结果
     */
    int deleteProcDefineById(Long id);

    /**
     * 批量删除流程定义
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteProcDefineByIds(String[] ids);

    /**
     * 根据projId查询流程定义获取重要信息
     * @param projId
     * @return
     */
    ProcDefineCpy selectProcDefineByProcCode(String projId);
}
