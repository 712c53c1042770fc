/*
 * Records one handling attempt of an interface call tied to an order and a task: what was called
 * and with whom, the sent and returned message text, the outcome, failure category, handling count
 * and handler. Like the template class it is a flat bean whose setters store values as given, with
 * no checks between fields. Code-valued fields such as interfaceType, result and failType carry
 * their allowed codes only in the @Excel header text, and toString writes every field declared
 * here on one line for logs.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

/**
 * 接口日志对象
 *
 */
public class WorkOrderDealLog extends BaseEntity {
    /**
     * Fixed serialization version; because most fields are boxed, an object read from an earlier
     * stream gets null, not 0, for any field that stream lacked.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * Boxed Long, so a log with no parent can hold null rather than 0.
     */
    @Excel(name = "父日志id")
    private Long parentId;

    /**
     * Kept as a String so two-digit codes such as "01" keep their leading zero; nothing here
     * limits the value to the codes named in the header.
     */
    @Excel(name = "接口类型：01-内部接口，02-外部接口")
    private String interfaceType;

    @Excel(name = "接口方法")
    private String interfaceCode;

    @Excel(name = "接口名称")
    private String interfaceName;

    @Excel(name = "交互对象：01-用户中心，02-OSS2.0")
    private String interactiveObject;

    @Excel(name = "订单号")
    private String orderNumber;

    @Excel(name = "业务号码")
    private String serialNumber;

    @Excel(name = "订单环节CODE")
    private String flowCode;

    @Excel(name = "订单环节名称")
    private String flowName;

    @Excel(name = "产品编码")
    private String productCode;

    @Excel(name = "产品名称")
    private String productName;

    @Excel(name = "任务工单id")
    private Long workOrderId;

    @Excel(name = "任务code")
    private String taskCode;

    @Excel(name = "任务名称")
    private String taskName;

    /**
     * sendInfo and backInfo hold whole message text; toString embeds both in full, so its output
     * grows with the size of each message.
     */
    @Excel(name = "发送报文")
    private String sendInfo;

    @Excel(name = "返回报文")
    private String backInfo;

    /**
     * Integer rather than int, so three states exist: 1, 0, and null when the result was never
     * set, which is not the same as 0.
     */
    @Excel(name = "结果：1-成功，0-失败")
    private Integer result;

    /**
     * Uses the one-digit codes "1" and "2" from its header, unlike the two-digit codes of
     * interfaceType and failType, and compares as text.
     */
    @Excel(name = "1：人工处理2：接口")
    private String worksheetTyp;

    /**
     * Nothing in this class increments the count; recording another attempt means reading it,
     * adding one and setting it back, and on a first record the value is null, where unboxing for
     * null + 1 throws.
     */
    @Excel(name = "处理次数")
    private Integer dealCount;

    /**
     * 99 is the catch-all code in the header; as a String it compares by text, so "99" and "099"
     * are different values.
     */
    @Excel(name = "失败类型：01-请求超时，02-参数不正确，03-处理异常，99-其他")
    private String failType;

    /**
     * 创建时间
     */
    @Excel(name = "创建时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtCreate;

    /**
     * gmtCreate and gmtModified are this class's own timestamps, separate from the inherited
     * getCreateTime, which is not overridden here; the yyyy-MM-dd export format drops the time of
     * day.
     */
    @Excel(name = "修改时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtModified;

    @Excel(name = "处理人ID")
    private String dealUserId;

    @Excel(name = "处理人名称")
    private String dealUserName;

    @Excel(name = "任务实例id")
    private String taskInstId;

    /**
     * mq tag
     */
    @Excel(name = "TAG")
    private String mqTag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public String getInterfaceCode() {
        return interfaceCode;
    }

    public void setInterfaceCode(String interfaceCode) {
        this.interfaceCode = interfaceCode;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getInteractiveObject() {
        return interactiveObject;
    }

    public void setInteractiveObject(String interactiveObject) {
        this.interactiveObject = interactiveObject;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(Long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(String sendInfo) {
        this.sendInfo = sendInfo;
    }

    public String getBackInfo() {
        return backInfo;
    }

    public void setBackInfo(String backInfo) {
        this.backInfo = backInfo;
    }

    public String getWorksheetTyp() {
        return worksheetTyp;
    }

    public void setWorksheetTyp(String worksheetTyp) {
        this.worksheetTyp = worksheetTyp;
    }

    public String getFailType() {
        return failType;
    }

    public void setFailType(String failType) {
        this.failType = failType;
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

    public String getDealUserId() {
        return dealUserId;
    }

    public void setDealUserId(String dealUserId) {
        this.dealUserId = dealUserId;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public Integer getDealCount() {
        return dealCount;
    }

    public void setDealCount(Integer dealCount) {
        this.dealCount = dealCount;
    }

    public String getTaskInstId() {
        return taskInstId;
    }

    public void setTaskInstId(String taskInstId) {
        this.taskInstId = taskInstId;
    }

    public String getMqTag() {
        return mqTag;
    }

    public void setMqTag(String mqTag) {
        this.mqTag = mqTag;
    }

    /**
     * Hand-built text: string fields are wrapped in single quotes while numbers and dates are not,
     * so a null string prints as 'null' and cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
        // Dates print through Date.toString, not the yyyy-MM-dd pattern of the @Excel columns, and
        // inherited BaseEntity fields are left out; a new field appears here only if added to this
        // concatenation by hand.
        return "WorkOrderDealLog{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", interfaceType='" + interfaceType + '\'' +
                ", interfaceCode='" + interfaceCode + '\'' +
                ", interfaceName='" + interfaceName + '\'' +
                ", interactiveObject='" + interactiveObject + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", flowCode='" + flowCode + '\'' +
                ", flowName='" + flowName + '\'' +
                ", productCode='" + productCode + '\'' +
                ", productName='" + productName + '\'' +
                ", workOrderId=" + workOrderId +
                ", taskCode='" + taskCode + '\'' +
                ", taskName='" + taskName + '\'' +
                ", sendInfo='" + sendInfo + '\'' +
                ", backInfo='" + backInfo + '\'' +
                ", result=" + result +
                ", worksheetTyp='" + worksheetTyp + '\'' +
                ", dealCount=" + dealCount +
                ", failType='" + failType + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtModified=" + gmtModified +
                ", dealUserId='" + dealUserId + '\'' +
                ", dealUserName='" + dealUserName + '\'' +
                ", taskInstId='" + taskInstId + '\'' +
                ", mqTag='" + mqTag + '\'' +
                '}';
    }
}
