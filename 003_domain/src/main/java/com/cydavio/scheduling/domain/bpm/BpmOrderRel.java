/*
 * Holds one work order's link to a process instance: three Long order numbers, a type and a name,
 * the process code, the instance and parent instance ids, a portal id, province and trade type
 * codes, a state and two dates. Each field is independent and unchecked, so callers fill and read
 * whatever subset they need. Order numbers are Longs while instance ids are Strings, so the two
 * kinds of key cannot be compared without conversion. Every field except id carries an @Excel
 * name, and the dates use yyyy-MM-dd.
 */
package com.cydavio.scheduling.domain.bpm;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 工单流程实例关联对象 bpm_order_rel
 */
public class BpmOrderRel extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 订单号 */
    @Excel(name = "订单号")
    private Long custOrderNum;

    /** 业务订单号 */
    @Excel(name = "业务订单号")
    private Long businessOrderNum;

    /** 上级订单号 */
    @Excel(name = "上级订单号")
    private Long superOrderNum;

    /** 工单类型 */
    @Excel(name = "工单类型")
    private String type;

    /** 工单名称 */
    @Excel(name = "工单名称")
    private String bpmName;

    /** 流程编码 */
    @Excel(name = "流程编码")
    private String bpmCode;

    /** 流程实例id */
    @Excel(name = "流程实例id")
    private String bpmInstId;

    /** 父流程实例id */
    @Excel(name = "父流程实例id")
    private String parentBpmId;

    /** 门户id */
    @Excel(name = "门户id")
    private String portId;

    /** 省份 */
    @Excel(name = "省份")
    private String provinceCode;

    /** 业务类型 */
    @Excel(name = "业务类型")
    private String tradeTypeCode;

    /** 状态 */
    @Excel(name = "状态")
    private String state;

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
     * custOrderNum, businessOrderNum and superOrderNum are boxed Longs that stay null until set;
     * unboxing an unset one throws NullPointerException.
     */
    public void setCustOrderNum(Long custOrderNum)
    {
        this.custOrderNum = custOrderNum;
    }

    public Long getCustOrderNum()
    {
        return custOrderNum;
    }

    public void setBusinessOrderNum(Long businessOrderNum)
    {
        this.businessOrderNum = businessOrderNum;
    }

    public Long getBusinessOrderNum()
    {
        return businessOrderNum;
    }

    /**
     * superOrderNum has the same Long kind as custOrderNum, is not checked against any existing
     * order, and accepts null.
     */
    public void setSuperOrderNum(Long superOrderNum)
    {
        this.superOrderNum = superOrderNum;
    }

    public Long getSuperOrderNum()
    {
        return superOrderNum;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setBpmName(String bpmName)
    {
        this.bpmName = bpmName;
    }

    public String getBpmName()
    {
        return bpmName;
    }

    /**
     * bpmCode has the same name and String type as the field in FlowTaskRel; matching the two is
     * String equality, where case and spaces count.
     */
    public void setBpmCode(String bpmCode)
    {
        this.bpmCode = bpmCode;
    }

    public String getBpmCode()
    {
        return bpmCode;
    }

    /**
     * bpmInstId and parentBpmId are both Strings of the same kind; they are set separately, and
     * nothing here relates the two values to each other.
     */
    public void setBpmInstId(String bpmInstId)
    {
        this.bpmInstId = bpmInstId;
    }

    public String getBpmInstId()
    {
        return bpmInstId;
    }

    public void setParentBpmId(String parentBpmId)
    {
        this.parentBpmId = parentBpmId;
    }

    public String getParentBpmId()
    {
        return parentBpmId;
    }

    public void setPortId(String portId)
    {
        this.portId = portId;
    }

    public String getPortId()
    {
        return portId;
    }

    public void setProvinceCode(String provinceCode)
    {
        this.provinceCode = provinceCode;
    }

    public String getProvinceCode()
    {
        return provinceCode;
    }

    public void setTradeTypeCode(String tradeTypeCode)
    {
        this.tradeTypeCode = tradeTypeCode;
    }

    public String getTradeTypeCode()
    {
        return tradeTypeCode;
    }

    /**
     * state is a free String and the class defines no allowed values, so any text set here is
     * returned as is.
     */
    public void setState(String state)
    {
        this.state = state;
    }

    public String getState()
    {
        return state;
    }

    /**
     * Dates are kept by reference: the Date passed in and the one returned are the same object, so
     * mutating either one changes this row.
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
     * Prints all fifteen own fields in declaration order, one per line.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("custOrderNum", getCustOrderNum())
            .append("businessOrderNum", getBusinessOrderNum())
            .append("superOrderNum", getSuperOrderNum())
            .append("type", getType())
            .append("bpmName", getBpmName())
            .append("bpmCode", getBpmCode())
            .append("bpmInstId", getBpmInstId())
            .append("parentBpmId", getParentBpmId())
            .append("portId", getPortId())
            .append("provinceCode", getProvinceCode())
            .append("tradeTypeCode", getTradeTypeCode())
            .append("state", getState())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
