/*
 * Holds one work order record as a plain mutable bean: private fields, each with a matching getter
 * and setter that store and return values with no validation, conversion or other logic. The
 * fields cover order and trade identifiers, customer and customer-manager details, the current and
 * previous task instance, handling result and dates, order source, initiator location and
 * organization, goods category, and a raw JSON text field. Every instance field except id carries
 * an @Excel annotation with a Chinese label, and each Date field also sets width 30 and the
 * pattern yyyy-MM-dd. toString builds a multi-line dump from a chosen subset of the getters,
 * including two values inherited from BaseEntity.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Because it extends BaseEntity, each instance also carries whatever BaseEntity defines, and
 * toString reads createTime and remark through the inherited getters. No constructor is declared,
 * so Java supplies a public no-argument one, and every field starts as null until its setter is
 * called.
 */
public class WorkOrder extends BaseEntity
{
    /**
     * Fixed version id used by Java serialization if instances are serialized. Changing it makes
     * previously serialized forms fail to load with an InvalidClassException. Leaving it unchanged
     * lets compatible field additions still load.
     */
    private static final long serialVersionUID = 1L;

    /** 工单id */
    private Long id;

    /** 销售管理系统订单号 */
    @Excel(name = "销售管理系统订单号")
    private Long svrOrderId;

    /** 订单号 */
    @Excel(name = "订单号")
    private String orderNumber;

    /** 业务订单号 */
    @Excel(name = "业务订单号")
    private String tradeNumber;

    /** 客户标识 */
    @Excel(name = "客户标识")
    private String custId;

    /** 客户名称 */
    @Excel(name = "客户名称")
    private String custName;

    /** 操作类型 */
    @Excel(name = "操作类型")
    private String tradeTypeCode;

    /** 操作类型名称 */
    @Excel(name = "操作类型名称")
    private String tradeTypeName;

    /** 1：人工处理2：接口 */
    @Excel(name = "1：人工处理2：接口")
    private String worksheetTyp;

    /** 上一个任务实例id */
    @Excel(name = "上一个任务实例id")
    private String preTaskInstId;

    /** 任务实例标识 */
    @Excel(name = "任务实例标识")
    private String taskInstId;

    /** 任务code */
    @Excel(name = "任务code")
    private String taskCode;

    /** 任务名称 */
    @Excel(name = "任务名称")
    private String taskName;

    /** 处理人 */
    @Excel(name = "处理人")
    private String dealUser;

    /** 处理人名称 */
    @Excel(name = "处理人名称")
    private String dealUserName;

    /** *处理结果 */
    @Excel(name = "*处理结果")
    private String dealResult;

    /** 失败原因 */
    @Excel(name = "*失败原因")
    private String failReason;

    /** 处理开始时间 */
    @Excel(name = "处理开始时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date processStartTime;

    /** 完成时间 */
    @Excel(name = "完成时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date finishTime;


    /** 处理时限 */
    @Excel(name = "处理时限", width = 30, dateFormat = "yyyy-MM-dd")
    private Date limitDate;

    /** 超时预警时间 */
    @Excel(name = "超时预警时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date warnDate;

    /** 业务号码 */
    @Excel(name = "业务号码")
    private String serialNumber;

    /** 订单来源编码 */
    @Excel(name = "订单来源编码")
    private String orderSource;

    /** 订单来源名称 */
    @Excel(name = "订单来源名称")
    private String orderSourceName;

    /** 节点编码 */
    @Excel(name = "节点编码")
    private String nodeCode;

    /** 节点名称 */
    @Excel(name = "节点名称")
    private String nodeName;

    /** 商品名称 */
    @Excel(name = "商品名称")
    private String goodsName;

    /** 商品分类编码 */
    @Excel(name = "商品分类编码")
    private String goodsCateId;

    /** 商品分类名称 */
    @Excel(name = "商品分类名称")
    private String goodsCateName;

    /** 客户经理ID */
    @Excel(name = "客户经理ID")
    private String custMgrId;

    /** 客户经理编号 */
    @Excel(name = "客户经理编号")
    private String custMgrCode;

    /** 客户经理名称 */
    @Excel(name = "客户经理名称")
    private String custMgrName;

    /** 发起人用户ID */
    @Excel(name = "发起人用户ID")
    private String initUserId;

    /** 发起人用户CODE */
    @Excel(name = "发起人用户CODE")
    private String initUserCode;

    /** 发起人用户名称 */
    @Excel(name = "发起人用户名称")
    private String initUserName;

    /** 市区编码 */
    @Excel(name = "市区编码")
    private String initEparchyCode;

    /** 市区名称 */
    @Excel(name = "市区名称")
    private String initEparchyName;

    /** 省编码 */
    @Excel(name = "省编码")
    private String initProvinceCode;

    /** 省名称 */
    @Excel(name = "省名称")
    private String initProvinceName;

    /** 发起人网格编码 */
    @Excel(name = "发起人网格编码")
    private String initGridCode;

    /** 发起人网格名称 */
    @Excel(name = "发起人网格名称")
    private String initGridName;

    /** 发起人组织编码 */
    @Excel(name = "发起人组织编码")
    private String initOrgCode;

    /** 发起人组织名称 */
    @Excel(name = "发起人组织名称")
    private String initOrgName;

    /** 工单信息json */
    @Excel(name = "工单信息json")
    private String worksheetData;

    /** 创建时间 */
    @Excel(name = "创建时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtCreate;

    /** 修改时间 */
    @Excel(name = "修改时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtModified;

    /** 协同平台id */
    @Excel(name = "协同平台id")
    private String xtptWorkSheetId;

    /** 订单状态 */
    @Excel(name = "订单状态")
    private String orderState;

    /** 一站式标识 */

    @Excel(name = "一站式业务流水号")
    private String yzFlowNo;

    /**
     * Paired with yzFlowNo above, but the two are plain strings set and read separately, so
     * nothing in this class keeps them consistent with each other.
     */
    @Excel(name = "一站式业务信息ID")
    private String yzServId;

    //组织权限
    @Excel(name = "组织权限")
    private String orgLevelLine;

    //网格权限
    @Excel(name = "网格权限")
    private String gridLevelLine;
    /**
     * Passed through unchanged and not tied to tradeNumber or orderNumber here. Setting one of
     * these identifiers leaves the others as they were.
     */
    @Excel(name = "发送iom新trade_id")
    private String iomTradeId;


    //销售单元字段
    @Excel(name = "销售单元编码 ")
    private String saleUnit;
    //销售单元名称字段
    @Excel(name = "销售单元名称")
    private String saleUnitName;


    public String getIomTradeId() {
        return iomTradeId;
    }

    public void setIomTradeId(String iomTradeId) {
        this.iomTradeId = iomTradeId;
    }

    /**
     * Returns the organization permission string exactly as stored. Nothing in this class splits
     * or interprets its contents, so any format rules live with the code that fills it.
     */
    public String getOrgLevelLine() {
        return orgLevelLine;
    }

    public void setOrgLevelLine(String orgLevelLine) {
        this.orgLevelLine = orgLevelLine;
    }

    public String getGridLevelLine() {
        return gridLevelLine;
    }

    public void setGridLevelLine(String gridLevelLine) {
        this.gridLevelLine = gridLevelLine;
    }

    /**
     * Kept as free text, so any state code, an empty string or null is accepted. Nothing here
     * checks it against tradeTypeCode or dealResult.
     */
    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    /**
     * This value is not appended in toString, so it never appears in a logged dump of the object
     * even when it is set.
     */
    public String getXtptWorkSheetId() {
        return xtptWorkSheetId;
    }

    public void setXtptWorkSheetId(String xtptWorkSheetId) {
        this.xtptWorkSheetId = xtptWorkSheetId;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }

    /**
     * One of only two Long fields, together with id. The other order references, orderNumber and
     * tradeNumber, are Strings.
     */
    public void setSvrOrderId(Long svrOrderId)
    {
        this.svrOrderId = svrOrderId;
    }

    public Long getSvrOrderId()
    {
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

    public void setCustId(String custId)
    {
        this.custId = custId;
    }

    public String getCustId()
    {
        return custId;
    }
    public void setCustName(String custName)
    {
        this.custName = custName;
    }

    public String getCustName()
    {
        return custName;
    }
    public void setTradeTypeCode(String tradeTypeCode)
    {
        this.tradeTypeCode = tradeTypeCode;
    }

    public String getTradeTypeCode()
    {
        return tradeTypeCode;
    }
    public void setTradeTypeName(String tradeTypeName)
    {
        this.tradeTypeName = tradeTypeName;
    }

    public String getTradeTypeName()
    {
        return tradeTypeName;
    }
    /**
     * Stored as a String even though its label lists the values 1 and 2. Any other text, an empty
     * string or null is kept without complaint.
     */
    public void setWorksheetTyp(String worksheetTyp)
    {
        this.worksheetTyp = worksheetTyp;
    }

    public String getWorksheetTyp()
    {
        return worksheetTyp;
    }
    /**
     * Nothing links this to taskInstId. Moving the record on to a new task therefore takes two
     * setter calls, because this class never shifts the old taskInstId into this field by itself.
     */
    public void setPreTaskInstId(String preTaskInstId)
    {
        this.preTaskInstId = preTaskInstId;
    }

    public String getPreTaskInstId()
    {
        return preTaskInstId;
    }
    public void setTaskInstId(String taskInstId)
    {
        this.taskInstId = taskInstId;
    }

    public String getTaskInstId()
    {
        return taskInstId;
    }
    public void setTaskCode(String taskCode)
    {
        this.taskCode = taskCode;
    }

    public String getTaskCode()
    {
        return taskCode;
    }
    public void setTaskName(String taskName)
    {
        this.taskName = taskName;
    }

    public String getTaskName()
    {
        return taskName;
    }
    /**
     * dealUser and dealUserName are set independently. toString prints dealUser but not
     * dealUserName.
     */
    public void setDealUser(String dealUser)
    {
        this.dealUser = dealUser;
    }

    public String getDealUser()
    {
        return dealUser;
    }

    public String getDealUserName()
    {
        return dealUserName;
    }

    public void setDealUserName(String dealUserName)
    {
        this.dealUserName = dealUserName;
    }

    /**
     * No coupling to failReason: a result and a reason can be set in any combination, including a
     * reason with no result or a result with no reason.
     */
    public void setDealResult(String dealResult)
    {
        this.dealResult = dealResult;
    }

    public String getDealResult()
    {
        return dealResult;
    }
    public void setFailReason(String failReason)
    {
        this.failReason = failReason;
    }

    public String getFailReason()
    {
        return failReason;
    }
    /**
     * Keeps the caller's Date object itself, not a copy. Later changes made to that object through
     * the caller's reference also change this field.
     */
    public void setProcessStartTime(Date processStartTime)
    {
        this.processStartTime = processStartTime;
    }

    /**
     * Hands back the stored Date object itself. Mutating the returned value changes this work
     * order's start time too.
     */
    public Date getProcessStartTime()
    {
        return processStartTime;
    }
    /**
     * No ordering check against processStartTime, so a finish time earlier than the start is
     * stored as given.
     */
    public void setFinishTime(Date finishTime) { this.finishTime = finishTime; }

    public Date getFinishTime() { return finishTime; }

    public void setLimitDate(Date limitDate) { this.limitDate = limitDate; }

    public Date getLimitDate() { return limitDate; }

    /**
     * Not compared with limitDate, so a warning time later than the limit, or a null one, is
     * accepted.
     */
    public void setWarnDate(Date warnDate) { this.warnDate = warnDate; }

    public Date getWarnDate() { return warnDate; }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }
    public void setOrderSource(String orderSource)
    {
        this.orderSource = orderSource;
    }

    public String getOrderSource()
    {
        return orderSource;
    }
    public void setOrderSourceName(String orderSourceName)
    {
        this.orderSourceName = orderSourceName;
    }

    public String getOrderSourceName()
    {
        return orderSourceName;
    }
    public void setNodeCode(String nodeCode)
    {
        this.nodeCode = nodeCode;
    }

    public String getNodeCode()
    {
        return nodeCode;
    }
    public void setNodeName(String nodeName)
    {
        this.nodeName = nodeName;
    }

    public String getNodeName()
    {
        return nodeName;
    }
    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public String getGoodsName()
    {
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

    public void setCustMgrId(String custMgrId)
    {
        this.custMgrId = custMgrId;
    }

    public String getCustMgrId()
    {
        return custMgrId;
    }
    public void setCustMgrCode(String custMgrCode)
    {
        this.custMgrCode = custMgrCode;
    }

    public String getCustMgrCode()
    {
        return custMgrCode;
    }
    public void setCustMgrName(String custMgrName)
    {
        this.custMgrName = custMgrName;
    }

    public String getCustMgrName()
    {
        return custMgrName;
    }
    public void setInitUserId(String initUserId)
    {
        this.initUserId = initUserId;
    }

    public String getInitUserId()
    {
        return initUserId;
    }
    public void setInitUserCode(String initUserCode)
    {
        this.initUserCode = initUserCode;
    }

    public String getInitUserCode()
    {
        return initUserCode;
    }
    public void setInitUserName(String initUserName)
    {
        this.initUserName = initUserName;
    }

    public String getInitUserName()
    {
        return initUserName;
    }
    /**
     * The code and name pairs for eparchy, province, grid and organization are separate fields.
     * Setting a code never fills or clears the matching name.
     */
    public void setInitEparchyCode(String initEparchyCode)
    {
        this.initEparchyCode = initEparchyCode;
    }

    public String getInitEparchyCode()
    {
        return initEparchyCode;
    }
    public void setInitEparchyName(String initEparchyName)
    {
        this.initEparchyName = initEparchyName;
    }

    public String getInitEparchyName()
    {
        return initEparchyName;
    }
    public void setInitProvinceCode(String initProvinceCode)
    {
        this.initProvinceCode = initProvinceCode;
    }

    public String getInitProvinceCode()
    {
        return initProvinceCode;
    }
    public void setInitProvinceName(String initProvinceName)
    {
        this.initProvinceName = initProvinceName;
    }

    public String getInitProvinceName()
    {
        return initProvinceName;
    }

    /**
     * Takes the JSON as raw text with no parsing or validation. Malformed JSON is stored and
     * returned unchanged, and toString prints it in full.
     */
    public void setWorksheetData(String worksheetData)
    {
        this.worksheetData = worksheetData;
    }

    public String getWorksheetData()
    {
        return worksheetData;
    }
    /**
     * Separate from the createTime that toString reads from BaseEntity. The two can hold different
     * values, and toString prints both.
     */
    public void setGmtCreate(Date gmtCreate)
    {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtCreate()
    {
        return gmtCreate;
    }
    /**
     * No setter here refreshes this value, so it changes only when a caller sets it explicitly
     * after editing the record.
     */
    public void setGmtModified(Date gmtModified)
    {
        this.gmtModified = gmtModified;
    }

    public Date getGmtModified()
    {
        return gmtModified;
    }

    /**
     * Like initGridName, initOrgCode, initOrgName, the yz fields, the level-line fields and the
     * sale unit fields, this value is not part of the toString output.
     */
    public String getInitGridCode() {
        return initGridCode;
    }

    public void setInitGridCode(String initGridCode) {
        this.initGridCode = initGridCode;
    }

    public String getInitGridName() {
        return initGridName;
    }

    public void setInitGridName(String initGridName) {
        this.initGridName = initGridName;
    }

    public String getYzFlowNo() {
        return yzFlowNo;
    }

    public void setYzFlowNo(String yzFlowNo) {
        this.yzFlowNo = yzFlowNo;
    }

    public String getYzServId() {
        return yzServId;
    }

    public void setYzServId(String yzServId) {
        this.yzServId = yzServId;
    }

    public String getInitOrgCode() {
        return initOrgCode;
    }

    public void setInitOrgCode(String initOrgCode) {
        this.initOrgCode = initOrgCode;
    }

    public String getInitOrgName() {
        return initOrgName;
    }

    public void setInitOrgName(String initOrgName) {
        this.initOrgName = initOrgName;
    }

    /**
     * saleUnit and saleUnitName are independent fields. Setting the code does not fill the name,
     * and neither appears in toString.
     */
    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getSaleUnitName() {
        return saleUnitName;
    }

    public void setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    /**
     * Uses Apache Commons ToStringBuilder with MULTI_LINE_STYLE. The output is the class name and
     * identity hash, followed by each appended name=value pair on its own line inside square
     * brackets; null values print as <null>.
     */
    @Override
    public String toString() {
        // Appends in a fixed order and reads through the getters rather than the fields, so a
        // subclass overriding a getter would change this output. A field appears only if it has
        // its own append call here, so a new field needs one added. The labels are the field
        // names, except that createTime and remark come from BaseEntity.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
        .append("id", getId())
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
        .append("worksheetData", getWorksheetData())
        .append("remark", getRemark())
        .append("gmtCreate", getGmtCreate())
        .append("gmtModified", getGmtModified())
        .toString();
    }
}
