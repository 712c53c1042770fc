package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.CheckRuleConfig;

import java.util.List;

/**
 * 规则配置Mapper接口
 *
 */
public interface CheckRuleConfigMapper  {
    /**
     * 查询规则配置
     *
     * @param id 规则配置ID
     * @return 规则配置
     */
    CheckRuleConfig selectCheckRuleConfigById(Long id);

    /**
     * 查询规则配置列表
     *
     * @param checkRuleConfig 规则配置
     * @return 规则配置集合
     */
    List<CheckRuleConfig> selectCheckRuleConfigList(CheckRuleConfig checkRuleConfig);

    /**
     * 新增规则配置
     *
     * @param checkRuleConfig 规则配置
     * @return 结果
     */
    int insertCheckRuleConfig(CheckRuleConfig checkRuleConfig);

    /**
     * 修改规则配置
     *
     * @param checkRuleConfig 规则配置
     * @return 结果
     */
    int updateCheckRuleConfig(CheckRuleConfig checkRuleConfig);

    /**
     * 删除规则配置
     *
     * @param id 规则配置ID
     * @return 结果
     */
    int deleteCheckRuleConfigById(Long id);

    /**
     * 批量删除规则配置
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteCheckRuleConfigByIds(String[] ids);
}
