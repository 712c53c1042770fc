/*
 * Check rule definition, a row of table check_rule_def: a rule name, the bean name of the
 * processor that runs the check, and the response code and description. Each field marked @Excel
 * declares its export column name, and the two times also a width of 30 and a yyyy-MM-dd format;
 * id carries no annotation. toString prints this class's own fields in multi-line form, leaving
 * out the times and remark inherited from BaseEntity.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 校验规则定义对象 check_rule_def
 */
public class CheckRuleDef extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 规则名称 */
    @Excel(name = "规则名称")
    private String ruleName;

    /** 校验处理类(bean名称) */
    @Excel(name = "校验处理类(bean名称)")
    private String checkProcessor;

    /** 返回编码 */
    @Excel(name = "返回编码")
    private String rspCode;

    /** 返回描述 */
    @Excel(name = "返回描述")
    private String rspDesc;

    /** 创建时间 */
    @Excel(name = "创建时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtCreate;

    /** 修改时间 */
    @Excel(name = "修改时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtModified;

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }

    public void setRuleName(String ruleName)
    {
        this.ruleName = ruleName;
    }

    public String getRuleName()
    {
        return ruleName;
    }

    /**
     * checkProcessor holds the bean name only as text.
     */
    public void setCheckProcessor(String checkProcessor)
    {
        this.checkProcessor = checkProcessor;
    }

    public String getCheckProcessor()
    {
        return checkProcessor;
    }

    public void setRspCode(String rspCode)
    {
        this.rspCode = rspCode;
    }

    public String getRspCode()
    {
        return rspCode;
    }

    public void setRspDesc(String rspDesc)
    {
        this.rspDesc = rspDesc;
    }

    public String getRspDesc()
    {
        return rspDesc;
    }

    /**
     * gmtCreate and gmtModified are separate from BaseEntity's createTime and updateTime; setting
     * one pair leaves the other unchanged.
     */
    public void setGmtCreate(Date gmtCreate)
    {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtCreate()
    {
        return gmtCreate;
    }

    public void setGmtModified(Date gmtModified)
    {
        this.gmtModified = gmtModified;
    }

    public Date getGmtModified()
    {
        return gmtModified;
    }

    /**
     * Reads through the getters, not the fields, so a subclass overriding a getter changes the
     * printed value.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("ruleName", getRuleName())
            .append("checkProcessor", getCheckProcessor())
            .append("rspCode", getRspCode())
            .append("rspDesc", getRspDesc())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
