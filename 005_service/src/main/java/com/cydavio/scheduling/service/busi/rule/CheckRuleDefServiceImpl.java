package com.cydavio.scheduling.service.busi.rule;

import com.cydavio.common.core.text.Convert;
import com.cydavio.scheduling.busi.ICheckRuleDefService;
import com.cydavio.scheduling.domain.CheckRuleDef;
import com.cydavio.scheduling.mapper.CheckRuleDefMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRuleDefServiceImpl implements ICheckRuleDefService 
{
    /**
     * Every method passes its argument through unchanged to this mapper.
     */
    @Autowired
    private CheckRuleDefMapper checkRuleDefMapper;

    /**
     * 查询校验规则
     *
     * @param id 校验规则ID
     * @return 校验规则
     */
    @Override
    public CheckRuleDef selectCheckRuleDefById(Long id)
    {
        return checkRuleDefMapper.selectCheckRuleDefById(id);
    }

    /**
     * 查询校验规则列表
     *
     * @param checkRuleDef 校验规则
     * @return 校验规则
     */
    @Override
    public List<CheckRuleDef> selectCheckRuleDefList(CheckRuleDef checkRuleDef)
    {
        return checkRuleDefMapper.selectCheckRuleDefList(checkRuleDef);
    }

    /**
     * 新增校验规则
     *
     * @param checkRuleDef 校验规则
     * @return 结果
     */
    @Override
    public int insertCheckRuleDef(CheckRuleDef checkRuleDef)
    {

        return checkRuleDefMapper.insertCheckRuleDef(checkRuleDef);
    }

    /**
     * 修改校验规则
     *
     * @param checkRuleDef 校验规则
     * @return 结果
     */
    @Override
    public int updateCheckRuleDef(CheckRuleDef checkRuleDef)
    {

        return checkRuleDefMapper.updateCheckRuleDef(checkRuleDef);
    }

    /**
     * 删除校验规则对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteCheckRuleDefByIds(String ids)
    {
        // Same comma-separated id convention as the config service: the string is split into an
        // array before deletion.
        return checkRuleDefMapper.deleteCheckRuleDefByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除校验规则信息
     *
     * @param id 校验规则ID
     * @return 结果
     */
    @Override
    public int deleteCheckRuleDefById(Long id)
    {
        // The returned count is zero when no row matches the id.
        return checkRuleDefMapper.deleteCheckRuleDefById(id);
    }

}
