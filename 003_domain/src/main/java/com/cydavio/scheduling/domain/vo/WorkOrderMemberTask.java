/*
 * Tracks one member task under a work order: the work order id, a process-instance id, the
 * handling result, the completion time, the updating user's id, and creation and modification
 * dates. Each key is a nullable Long and each setter stores its argument unchecked, so a row can
 * exist before it has a result or a finish time.
 */
package com.cydavio.scheduling.domain.vo;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 工单成员任务对象 work_order_member_task
 */
public class WorkOrderMemberTask extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 工单id */
    @Excel(name = "工单id")
    private Long workOrderId;

    /** 业务流程实例id */
    @Excel(name = "业务流程实例id")
    private Long srvOrderUserId;

    /** 处理结果 */
    @Excel(name = "处理结果")
    private String dealResult;

    /** 完成时间 */
    @Excel(name = "完成时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date finishTime;

    /** 修改人 */
    @Excel(name = "修改人")
    private Long updateUser;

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
     * The two Long links are set independently, neither is checked against an existing row, and
     * both accept null.
     */
    public void setWorkOrderId(Long workOrderId)
    {
        this.workOrderId = workOrderId;
    }

    public Long getWorkOrderId()
    {
        return workOrderId;
    }

    public void setSrvOrderUserId(Long srvOrderUserId)
    {
        this.srvOrderUserId = srvOrderUserId;
    }

    public Long getSrvOrderUserId()
    {
        return srvOrderUserId;
    }

    /**
     * dealResult is free text; no set of allowed results is defined here, so any String is stored
     * and returned as is.
     */
    public void setDealResult(String dealResult)
    {
        this.dealResult = dealResult;
    }

    public String getDealResult()
    {
        return dealResult;
    }

    public void setFinishTime(Date finishTime)
    {
        this.finishTime = finishTime;
    }

    public Date getFinishTime()
    {
        return finishTime;
    }

    /**
     * updateUser holds a Long user id, not a name.
     */
    public void setUpdateUser(Long updateUser)
    {
        this.updateUser = updateUser;
    }

    public Long getUpdateUser()
    {
        return updateUser;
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
     * Prints the eight own fields in declaration order.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("workOrderId", getWorkOrderId())
            .append("srvOrderUserId", getSrvOrderUserId())
            .append("dealResult", getDealResult())
            .append("finishTime", getFinishTime())
            .append("updateUser", getUpdateUser())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
