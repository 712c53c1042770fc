/*
 * Maps a business step code to a task code within a process code, with creation and modification
 * dates. All three codes are plain Strings set independently, so a row is only as complete as the
 * setters that were called on it.
 */
package com.cydavio.scheduling.domain.bpm;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 业务环节与流程节点配置对象 flow_task_rel
 */
public class FlowTaskRel extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 业务环节编码 */
    @Excel(name = "业务环节编码")
    private String flowCode;

    /** 任务编码 */
    @Excel(name = "任务编码")
    private String taskCode;

    /** 流程编码 */
    @Excel(name = "流程编码")
    private String bpmCode;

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
     * flowCode is not checked for presence or format; null and empty strings are both stored as
     * given.
     */
    public void setFlowCode(String flowCode)
    {
        this.flowCode = flowCode;
    }

    public String getFlowCode()
    {
        return flowCode;
    }

    /**
     * taskCode and bpmCode share their names and String type with fields in ProcConfigTask and
     * BpmOrderRel; any match between them is text equality, where case and spaces count.
     */
    public void setTaskCode(String taskCode)
    {
        this.taskCode = taskCode;
    }

    public String getTaskCode()
    {
        return taskCode;
    }

    public void setBpmCode(String bpmCode)
    {
        this.bpmCode = bpmCode;
    }

    public String getBpmCode()
    {
        return bpmCode;
    }

    /**
     * Stores the caller's Date instance itself, so any later change to that object alters this
     * row.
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
     * Appends the six own fields in declaration order.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("flowCode", getFlowCode())
            .append("taskCode", getTaskCode())
            .append("bpmCode", getBpmCode())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
