/*
 * Condition of a process template, a row of table proc_config_cond: a condition code and name tied
 * to an area task row through configTaskId. Fields marked @Excel declare their export column name,
 * and the two times a width of 30 and a yyyy-MM-dd format. toString prints this class's own fields
 * in multi-line form, without the inherited times and remark.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 流程模版条件配置对象 proc_config_cond
 */
public class ProcConfigCond extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 区域任务表id */
    @Excel(name = "区域任务表id")
    private Long configTaskId;

    /** 条件编码 */
    @Excel(name = "条件编码")
    private String condCode;

    /** 条件名称 */
    @Excel(name = "条件名称")
    private String condName;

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

    /**
     * configTaskId, like id, is a boxed Long and stays null until set.
     */
    public void setConfigTaskId(Long configTaskId)
    {
        this.configTaskId = configTaskId;
    }

    public Long getConfigTaskId()
    {
        return configTaskId;
    }

    public void setCondCode(String condCode)
    {
        this.condCode = condCode;
    }

    public String getCondCode()
    {
        return condCode;
    }

    public void setCondName(String condName)
    {
        this.condName = condName;
    }

    public String getCondName()
    {
        return condName;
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
            .append("configTaskId", getConfigTaskId())
            .append("condCode", getCondCode())
            .append("condName", getCondName())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
