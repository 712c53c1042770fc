/*
 * Holds one handler's entry for a task, as a mutable bean that extends BaseEntity. YZDealerId and
 * BFDDZXDealerId sit side by side with the handler's name, system user account, mail, task code
 * and name, business model, remark, and create and modify dates. Fields are written and read only
 * through unchecked accessors. getRemark overrides the inherited accessor, so callers holding a
 * BaseEntity reference get this class's own Remark field.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

public class ProcBFDealer extends BaseEntity {

    /**
     * Set to 1 so serialized instances stay compatible only while the value is left unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    private Integer id;
    /**
     * 一站式下发的处理人ID
     */
    @Excel(name = "一站式下发的处理人ID")
    private String YZDealerId;
    /**
     * 对应到北分订单中心的处理人ID
     */
    @Excel(name = "对应的北分订单中心处理人ID")
    private String BFDDZXDealerId;
    /**
     * 处理人姓名
     */
    @Excel(name = "处理人姓名")
    private String DealerName;
    /**
     * 系统用户账号
     */
    @Excel(name = "系统用户账号")
    private String SYSUserCode;
    /**
     * 任务编码
     */
    @Excel(name = "任务code")
    private String TaskCode;
    /**
     * 任务节点名称
     */
    @Excel(name = "任务节点名称")
    private String TaskName;
    /**
     * 处理人邮箱
     */
    @Excel(name = "处理人邮箱")
    private String ProcessUserMail;
    /**
     * 业务模式
     */
    @Excel(name = "业务模式")
    private String BusinessModel;

    /**
     * 备注
     */
    @Excel(name = "备注")
    private String Remark;
    /**
     * 创建时间
     */
    @Excel(name = "创建时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtCreate;
    /**
     * 修改时间
     */
    @Excel(name = "修改时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtModified;

    /**
     * Because this method is static, JavaBeans introspection ignores it and never reports it as an
     * instance property; it just returns the constant 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * id is a boxed Integer, unlike Long ids in the neighbouring types, so it can be null and tops
     * out at 2147483647.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Bean property names come from the accessor names, not the capitalised fields: getDealerName
     * yields dealerName, but getYZDealerId yields YZDealerId, because JavaBeans keeps a name
     * unchanged when its first two letters are capitals.
     */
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
     * The parameter dealerName differs from the field DealerName only in case, so the bare
     * assignment hits the field; renaming the parameter to DealerName would make the line assign
     * the parameter to itself.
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


    @Override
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
        // Nulls print as the text null, and the two dates use Date.toString, not the yyyy-MM-dd
        // pattern given in their @Excel annotations.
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
