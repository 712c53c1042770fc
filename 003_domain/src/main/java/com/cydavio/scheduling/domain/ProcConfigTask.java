/*
 * Carries a task-level process configuration row: the process code, task code and name, an area
 * code, a conditions string, and creation and modification dates. Each property is a plain field
 * behind an unchecked setter and getter, so rows are assembled field by field and nothing requires
 * any code to be present. Every field except id carries an @Excel name, and the dates use the
 * yyyy-MM-dd pattern.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 流程模版一级节点配置对象 proc_config_task
 */
public class ProcConfigTask extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 流程编码 */
    @Excel(name = "流程编码")
    private String procCode;

    /** 任务编码 */
    @Excel(name = "任务编码")
    private String taskCode;

    /** 任务名称 */
    @Excel(name = "任务名称")
    private String taskName;

    /** 区域编码 */
    @Excel(name = "区域编码")
    private String areaCode;

    /** 条件配置 */
    @Excel(name = "条件配置")
    private String conditions;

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
     * procCode and taskCode are plain Strings, and taskCode has the same name and type as the
     * field in FlowTaskRel; comparing them is String equality, where case and spaces count.
     */
    public void setProcCode(String procCode)
    {
        this.procCode = procCode;
    }

    public String getProcCode()
    {
        return procCode;
    }

    public void setTaskCode(String taskCode)
    {
        this.taskCode = taskCode;
    }

    public String getTaskCode()
    {
        return taskCode;
    }

    public void setTaskName(String taskName)
    {
        this.taskName = taskName;
    }

    public String getTaskName()
    {
        return taskName;
    }

    public void setAreaCode(String areaCode)
    {
        this.areaCode = areaCode;
    }

    public String getAreaCode()
    {
        return areaCode;
    }

    /**
     * Holds the conditions as one opaque String; this class neither parses nor validates it, so
     * whatever format a caller writes is exactly what it reads back.
     */
    public void setConditions(String conditions)
    {
        this.conditions = conditions;
    }

    public String getConditions()
    {
        return conditions;
    }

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
     * Lists the eight properties in declaration order and prints any null one with
     * ToStringBuilder's null marker instead of failing.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("procCode", getProcCode())
            .append("taskCode", getTaskCode())
            .append("taskName", getTaskName())
            .append("areaCode", getAreaCode())
            .append("conditions", getConditions())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
