/*
 * Carries one work-order MQ message: the order number, the task instance id and a list of
 * WorkOrderAttrVo code/value pairs. It is a plain serializable bean with setters, getters and no
 * checks, so any field, including the list, may be null.
 */
package com.cydavio.scheduling.domain.vo.mq;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 工单MQ消息体
 */
public class WorkOrderMqVo implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 订单号 */
    private String orderId;

    /** 任务实例id */
    private String taskInstId;

    /** 属性列表 */
    private List<WorkOrderAttrVo> attrs;

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setTaskInstId(String taskInstId)
    {
        this.taskInstId = taskInstId;
    }

    public String getTaskInstId()
    {
        return taskInstId;
    }

    public void setAttrs(List<WorkOrderAttrVo> attrs)
    {
        // The list reference is stored as passed and not copied, so later changes the caller makes
        // to it show up in this message.
        this.attrs = attrs;
    }

    public List<WorkOrderAttrVo> getAttrs()
    {
        return attrs;
    }

    @Override
    public String toString() {
        // The attribute list is printed through the list's own toString, which prints each
        // WorkOrderAttrVo in turn.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("orderId", getOrderId())
            .append("taskInstId", getTaskInstId())
            .append("attrs", getAttrs())
            .toString();
    }
}
