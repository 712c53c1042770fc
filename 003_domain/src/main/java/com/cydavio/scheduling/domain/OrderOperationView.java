/*
 * Holds one operation record as a mutable bean that extends BaseEntity. The record ties an
 * operation type and a service type to a task code and a view code, and keeps a factor string as
 * plain text. Fields are filled and read through plain accessors with no checks, so any of them
 * may stay null. toString prints all six fields.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 订单操作视图对象
 */
public class OrderOperationView extends BaseEntity
{
    /**
     * A fixed serialVersionUID of 1 keeps already-serialized instances readable after field
     * changes; changing the number makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private Long id;

    @Excel(name = "操作类型")
    private String operationType;

    /**
     * The getter sits among the field declarations, but Java resolves members regardless of where
     * they appear in the class, so this placement has no effect.
     */
    public String getOperationType() {
        return operationType;
    }


    @Excel(name = "任务编码")
    private String taskCode;

    @Excel(name = "视图编码")
    private String viewCode;

    /**
     * factorJson is only a String: nothing in this class parses or validates it, so malformed
     * content is stored and returned unchanged.
     */
    @Excel(name = "影响因素")
    private String factorJson;

    @Excel(name = "业务操作类型")
    private String serviceType;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getTaskCode() {
        return this.taskCode;
    }

    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }

    public String getViewCode() {
        return this.viewCode;
    }

    public void setFactorJson(String factorJson) {
        this.factorJson = factorJson;
    }

    public String getFactorJson() {
        return this.factorJson;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceType() {
        return this.serviceType;
    }

    @Override
    public String toString() {
        // Values are read through the getters rather than the fields, so a subclass that overrides
        // a getter changes this output; MULTI_LINE_STYLE puts each field on its own line and
        // prints nulls as <null>.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("operationType", getOperationType())
            .append("taskCode", getTaskCode())
            .append("viewCode", getViewCode())
            .append("factorJson", getFactorJson())
            .append("serviceType", getServiceType())
            .toString();
    }
}
