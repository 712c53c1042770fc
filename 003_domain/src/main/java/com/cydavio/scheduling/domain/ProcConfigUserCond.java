/*
 * Represents a link row that ties one handler-configuration id to one condition-value id and adds
 * creation and modification dates. Both links are nullable Long values set independently, so
 * attaching several values to one handler configuration takes several rows.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 流程模版处理人配置与模板配置关系对象 proc_config_user_cond
 */
public class ProcConfigUserCond extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 处理人配置id */
    @Excel(name = "处理人配置id")
    private Long configUserId;

    /** 条件值id */
    @Excel(name = "条件值id")
    private Long condValueId;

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

    public void setConfigUserId(Long configUserId)
    {
        this.configUserId = configUserId;
    }

    public Long getConfigUserId()
    {
        return configUserId;
    }

    /**
     * condValueId has the same Long type as ProcConfigCondValue's id, but nothing here checks that
     * such a row exists.
     */
    public void setCondValueId(Long condValueId)
    {
        this.condValueId = condValueId;
    }

    public Long getCondValueId()
    {
        return condValueId;
    }

    /**
     * Stores and later returns the same mutable Date instance, so a caller that modifies it also
     * changes this row's value.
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
     * Prints only the five own properties, each on its own line.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("configUserId", getConfigUserId())
            .append("condValueId", getCondValueId())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
