/*
 * Holds the same twelve handler fields as ProcBFDealer, but it implements Serializable directly.
 * Because it does not extend BaseEntity and carries no @Excel annotations, it inherits none of
 * that base class's members. It is a plain mutable bean with unchecked accessors and a
 * concatenated toString.
 */
package com.cydavio.scheduling.domain;

import java.io.Serializable;
import java.util.Date;

public class ProcBFDealerCpy implements Serializable {
    /**
     * A fixed value of 1 keeps serialized instances readable for as long as this number stays the
     * same.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    private Integer id;
    /**
     * 一站式下发的处理人ID
     */
    private String YZDealerId;
    /**
     * 对应到北分订单中心的处理人ID
     */
    private String BFDDZXDealerId;
    /**
     * 处理人姓名
     */
    private String DealerName;
    /**
     * 系统用户账号
     */
    private String SYSUserCode;
    /**
     * 任务编码
     */
    private String TaskCode;
    /**
     * 任务节点名称
     */
    private String TaskName;
    /**
     * 处理人邮箱
     */
    private String ProcessUserMail;
    /**
     * 业务模式
     */
    private String BusinessModel;

    /**
     * 备注
     */
    private String Remark;
    /**
     * 创建时间
     */
    private Date gmtCreate;
    /**
     * 修改时间
     */
    private Date gmtModified;

    /**
     * This static accessor is ignored by JavaBeans introspection and always returns 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getYZDealerId() {
        return YZDealerId;
    }

    public void setYZDealerId(String YZDealerId) {
        this.YZDealerId = YZDealerId;
    }

    public String getBFDDZXDealerId() {
        return BFDDZXDealerId;
    }

    public void setBFDDZXDealerId(String BFDDZXDealerId) {
        this.BFDDZXDealerId = BFDDZXDealerId;
    }

    public String getDealerName() {
        return DealerName;
    }

    /**
     * The setter relies on the field name and the parameter name differing in case; if they were
     * spelled the same, the assignment would never reach the field.
     */
    public void setDealerName(String dealerName) {
        DealerName = dealerName;
    }

    public String getTaskCode() {
        return TaskCode;
    }

    public void setTaskCode(String taskCode) {
        TaskCode = taskCode;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public String getSYSUserCode() {
        return SYSUserCode;
    }

    public void setSYSUserCode(String SYSUserCode) {
        this.SYSUserCode = SYSUserCode;
    }

    public String getProcessUserMail() {
        return ProcessUserMail;
    }

    public void setProcessUserMail(String processUserMail) {
        ProcessUserMail = processUserMail;
    }


    /**
     * Without a superclass beyond Object, this is a plain accessor and overrides nothing, unlike
     * getRemark in ProcBFDealer.
     */
    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getBusinessModel() {
        return BusinessModel;
    }

    public void setBusinessModel(String businessModel) {
        BusinessModel = businessModel;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    @Override
    public String toString() {
        // The text uses the same format and prefix as ProcBFDealer.toString, built by
        // concatenation; null fields print as null, and dates use Date.toString.
        return "ProcBFDealer{" +
                "id=" + id +
                ", YZDealerId='" + YZDealerId + '\'' +
                ", BFDDZXDealerId='" + BFDDZXDealerId + '\'' +
                ", DealerName='" + DealerName + '\'' +
                ", SYSUserCode='" + SYSUserCode + '\'' +
                ", TaskCode='" + TaskCode + '\'' +
                ", TaskName='" + TaskName + '\'' +
                ", ProcessUserMail='" + ProcessUserMail + '\'' +
                ", Remark='" + Remark + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtModified=" + gmtModified +
                '}';
    }
}
