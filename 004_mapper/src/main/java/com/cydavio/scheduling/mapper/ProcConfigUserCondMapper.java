package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.ProcConfigUserCond;

import java.util.List;

/**
 * 流程模版处理人配置与模板配置关系Mapper接口
 *
 */
public interface ProcConfigUserCondMapper {
    /**
     * 查询流程模版处理人配置与模板配置关系
     *
     * @param id 流程模版处理人配置与模板配置关系ID
     * @return 流程模版处理人配置与模板配置关系
     */
    ProcConfigUserCond selectProcConfigUserCondById(Long id);

    /**
     * 查询流程模版处理人配置与模板配置关系列表
     *
     * @param procConfigUserCond 流程模版处理人配置与模板配置关系
     * @return 流程模版处理人配置与模板配置关系集合
     */
    List<ProcConfigUserCond> selectProcConfigUserCondList(ProcConfigUserCond procConfigUserCond);

    /**
     * 新增流程模版处理人配置与模板配置关系
     *
     * @param procConfigUserCond 流程模版处理人配置与模板配置关系
     * @return 结果
     */
    int insertProcConfigUserCond(ProcConfigUserCond procConfigUserCond);

    /**
     * 修改流程模版处理人配置与模板配置关系
     *
     * @param procConfigUserCond 流程模版处理人配置与模板配置关系
     * @return 结果
     */
    int updateProcConfigUserCond(ProcConfigUserCond procConfigUserCond);

    /**
     * 删除流程模版处理人配置与模板配置关系
     *
     * @param id 流程模版处理人配置与模板配置关系ID
     * @return 结果
     */
    int deleteProcConfigUserCondById(Long id);

    /**
     * 批量删除流程模版处理人配置与模板配置关系
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteProcConfigUserCondByIds(String[] ids);
}
