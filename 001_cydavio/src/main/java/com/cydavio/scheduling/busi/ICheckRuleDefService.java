package com.cydavio.scheduling.busi;

import com.cydavio.scheduling.domain.CheckRuleDef;

import java.util.List;

/**
 * 校验规则定义Service接口
 */
public interface ICheckRuleDefService 
{
    /**
     * 查询校验规则定义
     */
    public CheckRuleDef selectCheckRuleDefById(Long id);

    /**
     * 查询校验规则定义列表
     */
    public List<CheckRuleDef> selectCheckRuleDefList(CheckRuleDef checkRuleDef);

    /**
     * 新增校验规则定义
     */
    public int insertCheckRuleDef(CheckRuleDef checkRuleDef);

    /**
     * 修改校验规则定义
     */
    public int updateCheckRuleDef(CheckRuleDef checkRuleDef);

    /**
     * 批量删除校验规则定义
     */
    public int deleteCheckRuleDefByIds(String ids);

    /**
     * 删除校验规则定义信息
     */
    public int deleteCheckRuleDefById(Long id);
}
