/*
 * Holds one condition-value row: a Long link to a condition configuration, the raw value text, its
 * display name and two timestamps, all reached through plain setters and getters that check
 * nothing. Every field except id carries an @Excel name, and the two dates declare the day-only
 * pattern yyyy-MM-dd.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 流程模版条件值对象 proc_config_cond_value
 */
public class ProcConfigCondValue extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 条件配置id */
    @Excel(name = "条件配置id")
    private Long condId;

    /** 条件值 */
    @Excel(name = "条件值")
    private String condValue;

    /** 条件值名称 */
    @Excel(name = "条件值名称")
    private String valueName;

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
     * Stores the Long reference as given and accepts null; a caller that unboxes getCondId's
     * result to long gets a NullPointerException while the field is unset.
     */
    public void setCondId(Long condId)
    {
        this.condId = condId;
    }

    public Long getCondId()
    {
        return condId;
    }

    public void setCondValue(String condValue)
    {
        this.condValue = condValue;
    }

    public String getCondValue()
    {
        return condValue;
    }

    public void setValueName(String valueName)
    {
        this.valueName = valueName;
    }

    public String getValueName()
    {
        return valueName;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that Date, or to the one
     * getGmtCreate returns, show up in this entity.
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
     * Prints only the six listed properties in MULTI_LINE_STYLE, one per line; nothing inherited
     * from BaseEntity is appended.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("condId", getCondId())
            .append("condValue", getCondValue())
            .append("valueName", getValueName())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
