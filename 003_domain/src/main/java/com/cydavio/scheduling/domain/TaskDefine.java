/*
 * Holds one task definition as a mutable bean. It carries identity and name, a type code, a sender
 * tag, an operation code, a scope code, force and block flags, a process id, an ordering number, a
 * remark, a dependency, and the order state and node the task maps to. Values move in and out only
 * through paired setters and getters, which store and return what they are given with no checks,
 * so any field may be null and the Long fields stay boxed. It extends BaseEntity, so inherited
 * members travel with every instance. toString prints a multi-line dump of thirteen of the fifteen
 * declared fields.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * task_define对象 task_define
 * 
 */
public class TaskDefine extends BaseEntity
{
    /**
     * Serialization version stamp; changing it makes instances serialized before the change fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    private Long id;

    /** 任务编码 */
    @Excel(name = "任务编码")
    private String taskCode;

    /** 任务名称 */
    @Excel(name = "任务名称")
    private String taskName;

    /** 任务分类 */
    @Excel(name = "1：人工处理2：接口")
    private String taskType;

    /** 发送方标识 */
    @Excel(name = "mq监听tag")
    private String sendName;

    /** 接口操作编码 */
    @Excel(name = "接口操作编码")
    private String oprCode;

    /** 任务归属 */
    @Excel(name = "0：无归属 1：省分 2：地市")
    private Long taskScope;

    /** 是否为强制 */
    @Excel(name = "是否为强制")
    private String isForce;

    /** 是否为阻塞 */
    @Excel(name = "是否为阻塞")
    private String isBlock;

    @Excel(name = "PROC_ID")
    private Long procId;

    /** 排序编码 */
    @Excel(name = "CODE_ORDER")
    private Long codeOrder;

    /** 任务描述 */
    @Excel(name = "remark")
    private Long taskRemark;

    /** 依赖状态(任务) */
    @Excel(name = "依赖任务！")
    private String dependTask;

    /** 对应订单状态 */
    @Excel(name = "对应订单状态！")
    private String orderState;
    /**
     * The order node this task corresponds to, declared next to orderState; nothing in this class
     * checks either value against a list of valid states or nodes.
     */
    @Excel(name = "对应订单环节！")
    private String orderNode;

    /**
     * Returns the node exactly as last set, or null if setOrderNode was never called.
     */
    public String getOrderNode() {
        return orderNode;
    }

    /**
     * Accepts any string, including null or empty, and does not look at orderState.
     */
    public void setOrderNode(String orderNode) {
        this.orderNode = orderNode;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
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
    public void setTaskType(String taskType)
    {
        this.taskType = taskType;
    }

    public String getTaskType()
    {
        return taskType;
    }
    public void setSendName(String sendName)
    {
        this.sendName = sendName;
    }

    public String getSendName()
    {
        return sendName;
    }
    public void setOprCode(String oprCode)
    {
        this.oprCode = oprCode;
    }

    public String getOprCode()
    {
        return oprCode;
    }
    public void setTaskScope(Long taskScope)
    {
        this.taskScope = taskScope;
    }

    public Long getTaskScope()
    {
        return taskScope;
    }
    public void setIsForce(String isForce)
    {
        this.isForce = isForce;
    }

    public String getIsForce()
    {
        return isForce;
    }
    public void setIsBlock(String isBlock)
    {
        this.isBlock = isBlock;
    }

    public String getIsBlock()
    {
        return isBlock;
    }
    public void setProcId(Long procId)
    {
        this.procId = procId;
    }

    public Long getProcId()
    {
        return procId;
    }
    /**
     * Ordering number as a boxed Long; a missing value stays null, so code that sorts by it has to
     * handle null.
     */
    public void setCodeOrder(Long codeOrder)
    {
        this.codeOrder = codeOrder;
    }

    public Long getCodeOrder()
    {
        return codeOrder;
    }
    public void setTaskRemark(Long taskRemark)
    {
        this.taskRemark = taskRemark;
    }

    public Long getTaskRemark()
    {
        return taskRemark;
    }
    /**
     * Free-form dependency text, stored whole; no parsing or lookup of the task it names happens
     * here.
     */
    public void setDependTask(String dependTask)
    {
        this.dependTask = dependTask;
    }

    public String getDependTask()
    {
        return dependTask;
    }

    /**
     * Uses ToStringBuilder's multi-line style, which puts each appended name=value pair on its own
     * line. Values are read through the getters, so a subclass that overrides a getter changes the
     * output. orderState and orderNode are not among the appended fields.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("taskCode", getTaskCode())
            .append("taskName", getTaskName())
            .append("taskType", getTaskType())
            .append("sendName", getSendName())
            .append("oprCode", getOprCode())
            .append("taskScope", getTaskScope())
            .append("isForce", getIsForce())
            .append("isBlock", getIsBlock())
            .append("procId", getProcId())
            .append("codeOrder", getCodeOrder())
            .append("taskRemark", getTaskRemark())
            .append("dependTask", getDependTask())
            .toString();
    }
}
