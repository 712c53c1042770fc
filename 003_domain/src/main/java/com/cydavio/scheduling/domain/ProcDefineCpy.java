/*
 * Plain serializable bean holding one process definition's id, code, name, ordering value, order
 * state, node code, parent id and create/modify timestamps. Each setter stores the given value as
 * is and each getter returns it, with no checks, so any field may be null. toString reads every
 * field through its getter and prints them one per line.
 */
package com.cydavio.scheduling.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 拷贝使用的流程配置定义对象
 *
 */
public class ProcDefineCpy implements Serializable {

    /**
     * Fixed at 1, so Java serialization still reads older streams of this class after fields are
     * added or removed; a field missing from the stream comes back null.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private String procCode;
    private String procName;
    private Long codeOrder;
    private String orderState;
    private String nodeCode;
    private Long parentId;
    private Date gmtCreate;
    private Date gmtModified;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setProcCode(String procCode) {
        this.procCode = procCode;
    }

    public String getProcCode() {
        return procCode;
    }

    public void setProcName(String procName) {
        this.procName = procName;
    }

    public String getProcName() {
        return procName;
    }

    public void setCodeOrder(Long codeOrder) {
        this.codeOrder = codeOrder;
    }

    public Long getCodeOrder() {
        return codeOrder;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getParentId() {
        return parentId;
    }

    /**
     * Keeps the caller's Date object itself rather than a copy, so later changes to that Date show
     * through here; setGmtModified does the same.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    @Override
    public String toString() {
        // Multi-line style puts each of the nine fields on its own line, and a null field is
        // printed as <null>.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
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
