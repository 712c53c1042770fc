/*
 * Records a link between a work-order process-instance link id and a business order id, stamped
 * with creation and modification dates. It has the same shape as the other relation entities here:
 * nullable Long keys, plain accessors with no validation, and a multi-line toString of its own
 * fields.
 */
package com.cydavio.scheduling.domain.bpm;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 业务流程实例对象 bpm_business_rel
 */
public class BpmBusinessRel extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 工单流程实例关联id */
    @Excel(name = "工单流程实例关联id")
    private Long svrOrderId;

    /** 业务订单id */
    @Excel(name = "业务订单id")
    private Long custTradeId;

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
     * svrOrderId has the same Long type as BpmOrderRel's id, but nothing here confirms that such a
     * row exists.
     */
    public void setSvrOrderId(Long svrOrderId)
    {
        this.svrOrderId = svrOrderId;
    }

    public Long getSvrOrderId()
    {
        return svrOrderId;
    }

    public void setCustTradeId(Long custTradeId)
    {
        this.custTradeId = custTradeId;
    }

    public Long getCustTradeId()
    {
        return custTradeId;
    }

    /**
     * The Date is stored by reference, so modifying the object passed in, or the one getGmtCreate
     * returns, changes this record.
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
     * Appends the five own fields; inherited BaseEntity state is not printed.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("svrOrderId", getSvrOrderId())
            .append("custTradeId", getCustTradeId())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
