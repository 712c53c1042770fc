/*
 * Holds one abnormal-task record of a work order as plain private fields with paired getters and
 * setters, so that other code can fill it, read it and pass it on; no method here checks, converts
 * or derives any value. Every instance field except id carries an @Excel header name. Each Date
 * field also carries a yyyy-MM-dd pattern for both Jackson JSON and the Excel column. The class
 * extends BaseEntity, and toString reads the create time and remark from it. Instances share no
 * state, and the setters may be called in any order.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 异常任务对象
 */
public class WorkOrderAbnormal extends BaseEntity {

    /**
     * Pins the serialization version so that Java serialization of this entity does not fall back
     * to a computed default, which would change whenever fields are added or removed and make
     * older serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;


    /** 工单ID */
    private Long id;
    /**
     * 工单标识
     */
    @Excel(name = "工单标识")
    private Long workOrderId;
    /**
     * 销售管理系统订单号
     */
    @Excel(name = "销售管理系统订单号")
    private Long svrOrderId;
    /**
     * 订单号
     */
    @Excel(name = "订单号")
    private String orderNumber;
    /**
     * 业务订单号
     */
    @Excel(name = "业务订单号")
    private String tradeNumber;
    /**
     * 客户标识
     */
    @Excel(name = "客户标识")
    private String custId;
    /**
     * 客户名称
     */
    @Excel(name = "客户名称")
    private String custName;
    /**
     * 操作类型
     */
    @Excel(name = "操作类型")
    private String tradeTypeCode;
    /**
     * 操作类型名称
     */
    @Excel(name = "操作类型名称")
    private String tradeTypeName;
    /**
     * 工单类型（01：人工处理，02：接口）
     */
    @Excel(name = "01：人工处理02：接口")
    private String worksheetTyp;
    /**
     * 上一个任务实例ID
     */
    @Excel(name = "上一个任务实例id")
    private String preTaskInstId;
    /**
     * 任务实例标识
     */
    @Excel(name = "任务实例标识")
    private String taskInstId;
    /**
     * 任务编码
     */
    @Excel(name = "任务code")
    private String taskCode;
    /**
     * 任务名称
     */
    @Excel(name = "任务名称")
    private String taskName;
    /**
     * 处理人
     */
    @Excel(name = "处理人")
    private String dealUser;
    /**
     * 处理人名称
     */
    @Excel(name = "处理人名称")
    private String dealUserName;
    /**
     * 处理结果
     */
    @Excel(name = "*处理结果")
    private String dealResult;
    /**
     * 失败原因
     */
    @Excel(name = "*失败原因")
    private String failReason;
    /**
     * 处理开始时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "处理开始时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date processStartTime;
    /**
     * 完成时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "完成时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date finishTime;
    /**
     * 处理时限
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "处理时限", width = 30, dateFormat = "yyyy-MM-dd")
    private Date limitDate;
    /**
     * 超时预警时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "超时预警时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date warnDate;
    /**
     * 业务号码
     */
    @Excel(name = "业务号码")
    private String serialNumber;
    /**
     * 订单来源编码
     */
    @Excel(name = "订单来源编码")
    private String orderSource;
    /**
     * 订单来源名称
     */
    @Excel(name = "订单来源名称")
    private String orderSourceName;
    /**
     * 节点编码
     */
    @Excel(name = "节点编码")
    private String nodeCode;
    /**
     * 节点名称
     */
    @Excel(name = "节点名称")
    private String nodeName;
    /**
     * 商品名称
     */
    @Excel(name = "商品名称")
    private String goodsName;
    /**
     * 商品分类编码
     */
    @Excel(name = "商品分类编码")
    private String goodsCateId;
    /**
     * 商品分类名称
     */
    @Excel(name = "商品分类名称")
    private String goodsCateName;
    /**
     * 客户经理ID
     */
    @Excel(name = "客户经理ID")
    private String custMgrId;
    /**
     * 客户经理编号
     */
    @Excel(name = "客户经理编号")
    private String custMgrCode;
    /**
     * 客户经理名称
     */
    @Excel(name = "客户经理名称")
    private String custMgrName;
    /**
     * 发起人用户ID
     */
    @Excel(name = "发起人用户ID")
    private String initUserId;
    /**
     * 发起人用户CODE
     */
    @Excel(name = "发起人用户CODE")
    private String initUserCode;
    /**
     * 发起人用户名称
     */
    @Excel(name = "发起人用户名称")
    private String initUserName;
    /**
     * 市区编码
     */
    @Excel(name = "市区编码")
    private String initEparchyCode;
    /**
     * 市区名称
     */
    @Excel(name = "市区名称")
    private String initEparchyName;
    /**
     * 省编码
     */
    @Excel(name = "省编码")
    private String initProvinceCode;
    /**
     * 省名称
     */
    @Excel(name = "省名称")
    private String initProvinceName;
    /**
     * 发起人网格编码
     */
    @Excel(name = "发起人网格编码")
    private String initGridCode;
    /**
     * 发起人网格名称
     */
    @Excel(name = "发起人网格名称")
    private String initGridName;
    /**
     * 工单信息json
     */
    @Excel(name = "工单信息json")
    private String worksheetData;

    /**
     * 创建日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "创建时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtCreate;

    /**
     * 最近一次更新时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "修改时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtModified;

    /**
     * 协同平台代办标识
     */
    @Excel(name = "协同平台代办id")
    private String xtptWorkSheetId;

    /**
     * 一站式业务流水号
     */
    @Excel(name = "一站式业务流水号")
    private String yzFlowNo;
    /**
     * 一站式业务信息ID
     */
    @Excel(name = "一站式业务信息ID")
    private String yzServId;

    /**
     * 异常处理人
     */
    @Excel(name = "异常处理人")
    private String abnormalHandler;

    /**
     * 异常处理人名称
     */
    @Excel(name = "异常处理人名称")
    private String abnormalHandlerName;


    /**
     * 异常发生时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "异常发生时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date abnormalHappentime;

    /**
     * 异常任务工单表被修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "异常任务工单表被修改时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date abnormalUpdatetime;

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns null until setId is called, as do all the getters here for their unset fields;
     * nothing in this class assigns a default value.
     */
    public Long getId() {
        return id;
    }

    /**
     * Returns the Long wrapper, so a caller that unboxes it into a primitive long gets a
     * NullPointerException when the value was never set.
     */
    public Long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(Long workOrderId) {
        this.workOrderId = workOrderId;
    }

    /**
     * Takes a Long, while orderNumber and tradeNumber are Strings, so these order keys cannot be
     * compared with each other without a conversion.
     */
    public void setSvrOrderId(Long svrOrderId) {
        this.svrOrderId = svrOrderId;
    }

    public Long getSvrOrderId() {
        return svrOrderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTradeNumber() {
        return tradeNumber;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    /**
     * Stores any string as given, including an empty one; custId and custName are separate fields,
     * and setting one never fills in the other.
     */
    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustName() {
        return custName;
    }

    public void setTradeTypeCode(String tradeTypeCode) {
        this.tradeTypeCode = tradeTypeCode;
    }

    public String getTradeTypeCode() {
        return tradeTypeCode;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    /**
     * Accepts any string; nothing here limits it to the two codes listed in the field's Javadoc,
     * so a value such as "03" is stored and later printed unchanged.
     */
    public void setWorksheetTyp(String worksheetTyp) {
        this.worksheetTyp = worksheetTyp;
    }

    public String getWorksheetTyp() {
        return worksheetTyp;
    }

    /**
     * Links this record to an earlier task instance only through an id string; the class keeps no
     * reference to that instance and does not check that the value differs from taskInstId.
     */
    public void setPreTaskInstId(String preTaskInstId) {
        this.preTaskInstId = preTaskInstId;
    }

    public String getPreTaskInstId() {
        return preTaskInstId;
    }

    public void setTaskInstId(String taskInstId) {
        this.taskInstId = taskInstId;
    }

    public String getTaskInstId() {
        return taskInstId;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }

    /**
     * dealUser and abnormalHandler are independent fields, as are their name fields; setting one
     * never changes the other, so the caller must fill in each of them.
     */
    public String getDealUser() {
        return dealUser;
    }

    public void setDealUser(String dealUser) {
        this.dealUser = dealUser;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    /**
     * The Excel header for this field, like the one for failReason, begins with an asterisk, so
     * any code that finds columns by their header text must include that character.
     */
    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }

    public String getDealResult() {
        return dealResult;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getFailReason() {
        return failReason;
    }

    /**
     * Keeps the caller's Date object itself, not a copy, so changing that Date afterwards also
     * changes this record. The same holds for every Date setter below.
     */
    public void setProcessStartTime(Date processStartTime) {
        this.processStartTime = processStartTime;
    }

    /**
     * Returns the stored Date with its full time. Jackson, however, writes it using the yyyy-MM-dd
     * pattern, so hours, minutes and seconds are dropped from the JSON, and a value read back from
     * such JSON keeps only the day.
     */
    public Date getProcessStartTime() {
        return processStartTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    /**
     * Nothing here compares limitDate with warnDate or processStartTime; the dates are stored in
     * whatever order they are given, even when a warning date falls after the limit.
     */
    public void setLimitDate(Date limitDate) {
        this.limitDate = limitDate;
    }

    public Date getLimitDate() {
        return limitDate;
    }

    public void setWarnDate(Date warnDate) {
        this.warnDate = warnDate;
    }

    public Date getWarnDate() {
        return warnDate;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSourceName(String orderSourceName) {
        this.orderSourceName = orderSourceName;
    }

    public String getOrderSourceName() {
        return orderSourceName;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsCateId() {
        return goodsCateId;
    }

    public void setGoodsCateId(String goodsCateId) {
        this.goodsCateId = goodsCateId;
    }

    public String getGoodsCateName() {
        return goodsCateName;
    }

    public void setGoodsCateName(String goodsCateName) {
        this.goodsCateName = goodsCateName;
    }

    public void setCustMgrId(String custMgrId) {
        this.custMgrId = custMgrId;
    }

    public String getCustMgrId() {
        return custMgrId;
    }

    public void setCustMgrCode(String custMgrCode) {
        this.custMgrCode = custMgrCode;
    }

    public String getCustMgrCode() {
        return custMgrCode;
    }

    public void setCustMgrName(String custMgrName) {
        this.custMgrName = custMgrName;
    }

    public String getCustMgrName() {
        return custMgrName;
    }

    public void setInitUserId(String initUserId) {
        this.initUserId = initUserId;
    }

    public String getInitUserId() {
        return initUserId;
    }

    public void setInitUserCode(String initUserCode) {
        this.initUserCode = initUserCode;
    }

    public String getInitUserCode() {
        return initUserCode;
    }

    public void setInitUserName(String initUserName) {
        this.initUserName = initUserName;
    }

    public String getInitUserName() {
        return initUserName;
    }

    /**
     * Code and name pairs, such as this field and initEparchyName, are stored separately; nothing
     * here keeps a pair consistent, so a code may be set without any matching name.
     */
    public void setInitEparchyCode(String initEparchyCode) {
        this.initEparchyCode = initEparchyCode;
    }

    public String getInitEparchyCode() {
        return initEparchyCode;
    }

    public void setInitEparchyName(String initEparchyName) {
        this.initEparchyName = initEparchyName;
    }

    public String getInitEparchyName() {
        return initEparchyName;
    }

    public void setInitProvinceCode(String initProvinceCode) {
        this.initProvinceCode = initProvinceCode;
    }

    public String getInitProvinceCode() {
        return initProvinceCode;
    }

    public void setInitProvinceName(String initProvinceName) {
        this.initProvinceName = initProvinceName;
    }

    public String getInitProvinceName() {
        return initProvinceName;
    }

    public void setInitGridCode(String initGridCode) {
        this.initGridCode = initGridCode;
    }

    public String getInitGridCode() {
        return initGridCode;
    }

    public void setInitGridName(String initGridName) {
        this.initGridName = initGridName;
    }

    public String getInitGridName() {
        return initGridName;
    }

    /**
     * Stores the work order's JSON as a raw string; this class neither parses nor validates it, so
     * malformed JSON only shows up when some other code reads the field.
     */
    public void setWorksheetData(String worksheetData) {
        this.worksheetData = worksheetData;
    }

    public String getWorksheetData() {
        return worksheetData;
    }

    /**
     * This field is separate from the inherited create time that toString also prints. Setting one
     * leaves the other untouched, so both can appear with different values.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Must be set by the caller on every change; no setter in this class updates the modification
     * time automatically.
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * Stored as a plain String like the other external ids, with no check on its format or length.
     */
    public void setXtptWorkSheetId(String xtptWorkSheetId) {
        this.xtptWorkSheetId = xtptWorkSheetId;
    }

    public String getXtptWorkSheetId() {
        return xtptWorkSheetId;
    }

    public void setYzFlowNo(String yzFlowNo) {
        this.yzFlowNo = yzFlowNo;
    }

    public String getYzFlowNo() {
        return yzFlowNo;
    }
    
    /**
     * yzFlowNo and yzServId are independent strings; setting one does not fill in or check the
     * other.
     */
    public void setYzServId(String yzServId) {
		this.yzServId = yzServId;
	}

    public String getYzServId() {
		return yzServId;
	}

    public void setAbnormalHandler(String abnormalHandler) {
        this.abnormalHandler = abnormalHandler;
    }

    public String getAbnormalHandler() {
        return abnormalHandler;
    }

    public void setAbnormalHandlerName(String abnormalHandlerName) {
        this.abnormalHandlerName = abnormalHandlerName;
    }

    public String getAbnormalHandlerName() {
        return abnormalHandlerName;
    }

    /**
     * Both annotations on this field use the same yyyy-MM-dd pattern, so the JSON and the
     * spreadsheet show the same day text for this value and leave out the time.
     */
    public void setAbnormalHappentime(Date abnormalHappentime) {
        this.abnormalHappentime = abnormalHappentime;
    }

    public Date getAbnormalHappentime() {
        return abnormalHappentime;
    }

    /**
     * Changes only through this setter; neither gmtModified nor any other setter here touches it,
     * so keeping it current is the caller's task.
     */
    public void setAbnormalUpdatetime(Date abnormalUpdatetime) {
        this.abnormalUpdatetime = abnormalUpdatetime;
    }

    public Date getAbnormalUpdatetime() {
        return abnormalUpdatetime;
    }


    /**
     * Builds the text with ToStringBuilder from commons-lang3 in MULTI_LINE_STYLE. This style
     * prints the class name and then each appended name=value pair on its own line, so the output
     * suits logs and debugging rather than parsing.
     */
    @Override
    public String toString() {
        // Appends the values through the getters in a fixed order, with createTime placed after
        // finishTime and remark after worksheetData. Of the inherited getters, only getCreateTime
        // and getRemark are used. Unset fields print as <null> in this style.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("workOrderId", getWorkOrderId())
                .append("svrOrderId", getSvrOrderId())
                .append("orderNumber", getOrderNumber())
                .append("tradeNumber", getTradeNumber())
                .append("custId", getCustId())
                .append("custName", getCustName())
                .append("tradeTypeCode", getTradeTypeCode())
                .append("tradeTypeName", getTradeTypeName())
                .append("worksheetTyp", getWorksheetTyp())
                .append("preTaskInstId", getPreTaskInstId())
                .append("taskInstId", getTaskInstId())
                .append("taskCode", getTaskCode())
                .append("taskName", getTaskName())
                .append("dealUser", getDealUser())
                .append("dealUserName", getDealUserName())
                .append("dealResult", getDealResult())
                .append("failReason", getFailReason())
                .append("processStartTime", getProcessStartTime())
                .append("finishTime", getFinishTime())
                .append("createTime", getCreateTime())
                .append("limitDate", getLimitDate())
                .append("warnDate", getWarnDate())
                .append("serialNumber", getSerialNumber())
                .append("orderSource", getOrderSource())
                .append("orderSourceName", getOrderSourceName())
                .append("nodeCode", getNodeCode())
                .append("nodeName", getNodeName())
                .append("goodsName", getGoodsName())
                .append("goodsCateId", getGoodsCateId())
                .append("goodsCateName", getGoodsCateName())
                .append("custMgrId", getCustMgrId())
                .append("custMgrCode", getCustMgrCode())
                .append("custMgrName", getCustMgrName())
                .append("initUserId", getInitUserId())
                .append("initUserCode", getInitUserCode())
                .append("initUserName", getInitUserName())
                .append("initEparchyCode", getInitEparchyCode())
                .append("initEparchyName", getInitEparchyName())
                .append("initProvinceCode", getInitProvinceCode())
                .append("initProvinceName", getInitProvinceName())
                .append("initGridCode", getInitGridCode())
                .append("initGridName", getInitGridName())
                .append("worksheetData", getWorksheetData())
                .append("remark", getRemark())
                .append("gmtCreate", getGmtCreate())
                .append("gmtModified", getGmtModified())
                .append("xtptWorkSheetId", getXtptWorkSheetId())
                .append("yzFlowNo", getYzFlowNo())
                .append("yzServId",getYzServId())
                .append("abnormalHandler", getAbnormalHandler())
                .append("abnormalHandlerName", getAbnormalHandlerName())
                .append("abnormalHappentime", getAbnormalHappentime())
                .append("abnormalUpdatetime", getAbnormalUpdatetime())
                .toString();
    }
}
