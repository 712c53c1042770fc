package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.CheckRuleDef;

import java.util.List;

/**
 * 规则定义Mapper接口
 *
 */
public interface CheckRuleDefMapper 
{
    /**
     * 查询规则定义
     *
     * @param id 规则定义ID
     * @return 规则定义
     */
    CheckRuleDef selectCheckRuleDefById(Long id);

    /**
     * 查询规则定义列表
     *
     * @param checkRuleDef 规则定义
     * @return 规则定义集合
     */
    List<CheckRuleDef> selectCheckRuleDefList(CheckRuleDef checkRuleDef);

    /**
     * 新增规则定义
     *
     * @param checkRuleDef 规则定义
     * @return 结果
     */
    int insertCheckRuleDef(CheckRuleDef checkRuleDef);

    /**
     * 修改规则定义
     *
     * @param checkRuleDef 规则定义
     * @return 结果
     */
    int updateCheckRuleDef(CheckRuleDef checkRuleDef);

    /**
     * 删除规则定义
     *
     * @param id 规则定义ID
     * @return 结果
     */
    int deleteCheckRuleDefById(Long id);

    /**
     * 批量删除规则定义
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteCheckRuleDefByIds(String[] ids);
}
