/*
 * Describes one task entry of a process definition, as a mutable bean that extends BaseEntity. It
 * holds a procCode and procName, a Long codeOrder, the order state and node code it corresponds
 * to, a parentId, and create and modify dates. Every field is set and read through unchecked
 * accessors. toString appends every field through ToStringBuilder.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 流程定义-任务表对象
 */
public class ProcDefine extends BaseEntity
{
    /**
     * The fixed value 1 keeps serialized instances readable while it stays unchanged.
     */
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** proc_code */
    @Excel(name = "PROC_CODE")
    private String procCode;

    /** 流程名称 */
    @Excel(name = "流程名称")
    private String procName;

    /** code_order */
    @Excel(name = "CODE_ORDER")
    private Long codeOrder;

    /** 对应的订单状态 */
    @Excel(name = "对应的订单状态")
    private String orderState;

    /** 对应的环节编码 */
    @Excel(name = "对应的环节编码")
    private String nodeCode;

    /** parent_id */
    @Excel(name = "PARENT_ID")
    private Long parentId;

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
    public void setProcCode(String procCode)
    {
        this.procCode = procCode;
    }

    public String getProcCode()
    {
        return procCode;
    }
    public void setProcName(String procName)
    {
        this.procName = procName;
    }

    public String getProcName()
    {
        return procName;
    }
    /**
     * codeOrder is a boxed Long, so compare two values with equals or longValue(); == compares
     * references outside the cached range -128 to 127, so two Long values of 200 compare false.
     */
    public void setCodeOrder(Long codeOrder)
    {
        this.codeOrder = codeOrder;
    }

    public Long getCodeOrder()
    {
        return codeOrder;
    }

    public void setOrderState(String orderState)
    {
        this.orderState = orderState;
    }

    public String getOrderState()
    {
        return orderState;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    /**
     * parentId is also a boxed Long that may be null, so unboxing it before a null check throws a
     * NullPointerException, and the same == caveat as codeOrder applies.
     */
    public void setParentId(Long parentId)
    {
        this.parentId = parentId;
    }

    public Long getParentId()
    {
        return parentId;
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

    @Override
    public String toString() {
        // Multi-line style lists the nine fields one per line after the class name and identity
        // hash, printing nulls as <null> and the dates through Date.toString.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("procCode", getProcCode())
            .append("procName", getProcName())
            .append("codeOrder", getCodeOrder())
            .append("orderState", getOrderState())
            .append("nodeCode", getNodeCode())
            .append("parentId", getParentId())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
