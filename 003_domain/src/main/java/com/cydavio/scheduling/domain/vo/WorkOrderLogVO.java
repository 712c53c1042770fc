/*
 * Describes one logged message exchange for a work order: the source domain, a transaction serial,
 * service and operation names, a request or response marker, a route type and value, the
 * processing time, the message body, a business id and a response code. Each value is a plain
 * field behind an unchecked setter and getter, so a log row is built up field by field. Most
 * fields are Strings, including the marker and the response code; only id is a Long and only
 * processTime is a Date.
 */
package com.cydavio.scheduling.domain.vo;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 工单收发报文日志对象 work_order_log
 */
public class WorkOrderLogVO extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 来源域 */
    @Excel(name = "来源域")
    private String origDomain;

    /** 交易流水 */
    @Excel(name = "交易流水")
    private String transIdo;

    /** 服务名称 */
    @Excel(name = "服务名称")
    private String serviceName;

    /** 操作名称 */
    @Excel(name = "操作名称")
    private String operateName;

    /** 请求应答标识 0请求 1应答 */
    @Excel(name = "请求应答标识 0请求 1应答")
    private String actionCode;

    /** 路由类型 */
    @Excel(name = "路由类型")
    private String routeType;

    /** 路由值 */
    @Excel(name = "路由值")
    private String routeValue;

    /** 处理时间 */
    @Excel(name = "处理时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date processTime;

    /** 报文 */
    @Excel(name = "报文")
    private String cloblog;

    /** 业务标识 */
    @Excel(name = "业务标识")
    private String busiId;

    /** 应答编码 */
    @Excel(name = "应答编码")
    private String rspCode;

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }

    public void setOrigDomain(String origDomain)
    {
        this.origDomain = origDomain;
    }

    public String getOrigDomain()
    {
        return origDomain;
    }

    public void setTransIdo(String transIdo)
    {
        this.transIdo = transIdo;
    }

    public String getTransIdo()
    {
        return transIdo;
    }

    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
    }

    public String getServiceName()
    {
        return serviceName;
    }

    public void setOperateName(String operateName)
    {
        this.operateName = operateName;
    }

    public String getOperateName()
    {
        return operateName;
    }

    public void setActionCode(String actionCode)
    {
        this.actionCode = actionCode;
    }

    public String getActionCode()
    {
        return actionCode;
    }

    /**
     * routeType and routeValue are free Strings paired only by sitting in the same row; nothing
     * here checks that a value suits its type.
     */
    public void setRouteType(String routeType)
    {
        this.routeType = routeType;
    }

    public String getRouteType()
    {
        return routeType;
    }

    public void setRouteValue(String routeValue)
    {
        this.routeValue = routeValue;
    }

    public String getRouteValue()
    {
        return routeValue;
    }

    public void setProcessTime(Date processTime)
    {
        this.processTime = processTime;
    }

    public Date getProcessTime()
    {
        return processTime;
    }

    /**
     * cloblog holds the whole message as one String, with no size limit set here.
     */
    public void setCloblog(String cloblog)
    {
        this.cloblog = cloblog;
    }

    public String getCloblog()
    {
        return cloblog;
    }

    public void setBusiId(String busiId)
    {
        this.busiId = busiId;
    }

    public String getBusiId()
    {
        return busiId;
    }

    /**
     * rspCode is kept as a String, so a code with leading zeros keeps them.
     */
    public void setRspCode(String rspCode)
    {
        this.rspCode = rspCode;
    }

    public String getRspCode()
    {
        return rspCode;
    }

    /**
     * Prints all twelve fields, cloblog included, so the output grows with the length of the
     * stored message.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("origDomain", getOrigDomain())
            .append("transIdo", getTransIdo())
            .append("serviceName", getServiceName())
            .append("operateName", getOperateName())
            .append("actionCode", getActionCode())
            .append("routeType", getRouteType())
            .append("routeValue", getRouteValue())
            .append("processTime", getProcessTime())
            .append("cloblog", getCloblog())
            .append("busiId", getBusiId())
            .append("rspCode", getRspCode())
            .toString();
    }
}
