/*
 * Holds one order record as a plain mutable bean covering customer, goods, initiator, handler,
 * dates, state and several raw text payloads. Each field is private and reached only through its
 * getter and setter, with no validation, defaulting or cross-field logic, so what a caller sets is
 * exactly what is read back, nulls included. Each code and its display name (type, source, state,
 * trade type, goods category, node) is a separate field, and callers must keep each pair in step.
 * Every instance field except id carries an @Excel label. The four Date fields carry a Jackson
 * day-only pattern, and toString prints only a subset of the fields.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/***
 * 客户单对象
 **/
public class OrderCust extends BaseEntity {
    /**
     * Java serialization compares this value when reading a stream back, so changing it makes
     * instances written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    /** 订单号 */
    @Excel(name = "订单号")
    private String orderNumber;

    /** 订单名称 */
    @Excel(name = "订单名称")
    private String orderName;

    /** 订单类型 正常订单01 异常订单02 */
    @Excel(name = "订单类型 正常订单01 异常订单02")
    private String orderType;

    /** 订单类型名称 */
    @Excel(name = "订单类型名称")
    private String orderTypeName;

    /** 业务号码*/
    @Excel(name = "业务号码")
    private String serialNumber;

    /** 订单来源 */
    @Excel(name = "订单来源")
    private String orderSource;

    /** 订单来源名称 */
    @Excel(name = "订单来源名称")
    private String orderSourceName;

    /** 订单个数 */
    @Excel(name = "订单个数")
    private Integer orderCount;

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

    /** 商品code */
    @Excel(name = "商品code")
    private String goodsCode;

    /** 商品名称 */
    @Excel(name = "商品名称")
    private String goodsName;

    /** 商品分类 */
    @Excel(name = "商品分类")
    private String goodsCateId;

    /** 商品分类名称 */
    @Excel(name = "商品分类名称")
    private String goodsCateName;

    /** 订单环节CODE */
    @Excel(name = "订单环节CODE")
    private String nodeCode;

    /** 订单环节名称 */
    @Excel(name = "订单环节名称")
    private String nodeName;

    /** 发起人(提交人)ID */
    @Excel(name = "发起人(提交人)ID")
    private String initUserId;

    /** 发起人(提交人)CODE */
    @Excel(name = "发起人(提交人)CODE")
    private String initUserCode;

    /** 发起人(提交人)名称 */
    @Excel(name = "发起人(提交人)名称")
    private String initUserName;

    /** 发起人部门名称 */
    @Excel(name = "发起人部门名称")
    private String initDepartmentName;

    /** 发起地市编码 */
    @Excel(name = "发起地市编码")
    private String initEparchyCode;

    /** 发起地市 */
    @Excel(name = "发起地市")
    private String initEparchyName;

    /** 发起省编码 */
    @Excel(name = "发起省编码")
    private String initProvinceCode;

    /** 发起省 */
    @Excel(name = "发起省")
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


    /** 客户经理ID */
    @Excel(name = "客户经理ID")
    private String custMgrId;

    /** 客户经理CODE */
    @Excel(name = "客户经理CODE")
    private String custMgrCode;

    /** 客户经理名称 */
    @Excel(name = "客户经理名称")
    private String custMgrName;

    /** 处理人 */
    @Excel(name = "处理人")
    private String processUser;

    /** 处理人名称 */
    @Excel(name = "处理人名称")
    private String processUserName;

    /** 处理人部门 */
    @Excel(name = "处理人部门")
    private String processUserDepartment;


    /** 受理时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "受理时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date acceptDate;

    /** 完成时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "完成时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date finishDate;

    /** 订单状态：01：开始02: 已启动03：部分竣工04：已竣工05：已报竣 */
    @Excel(name = "订单状态：01：开始02: 已启动03：部分竣工04：已竣工05：已报竣")
    private String orderState;

    /** 订单状态名称 */
    @Excel(name = "订单状态名称")
    private String orderStateName;

    /** 01(失败)、00(成功) */
    @Excel(name = "订单处理结果", readConverterExp = "01=失败,00=成功")
    private String isDealResult;

    /** 订单处理结果描述 */
    @Excel(name = "订单处理结果描述")
    private String dealResultRemark;

    /** 订单交互类型 01：正常；02：订单重提；03：再次核查 */
    @Excel(name = "订单交互类型 01：正常；02：订单重提；03：再次核查")
    private String activeType;

    /** 客户信息 */
    @Excel(name = "客户信息")
    private String custInfo;

    /** 订单信息 */
    @Excel(name = "订单信息")
    private String orderInfo;

    /** 商品信息 */
    @Excel(name = "商品信息")
    private String goodsInfo;

    /** 用户信息 */
    @Excel(name = "用户信息")
    private String userInfo;

    /** 受理人 */
    @Excel(name = "受理人")
    private String acceptInfo;

    /** 经办人 */
    @Excel(name = "经办人")
    private String actorInfo;

    /** 责任人 */
    @Excel(name = "责任人")
    private String responsibleInfo;

    /** 发展人 */
    @Excel(name = "发展人")
    private String developerInfo;

    /** 联系人 */
    @Excel(name = "联系人")
    private String contactInfo;

    /** 担保人 */
    @Excel(name = "担保人")
    private String assureInfo;

    /** 代理商 */
    @Excel(name = "代理商")
    private String agentInfo;

    /** 客户经理信息 */
    @Excel(name = "客户经理信息")
    private String custManager;

    /** 项目经理信息 */
    @Excel(name = "项目经理信息")
    private String projectManager;

    /** 收单的大json */
    @Excel(name = "收单的大json")
    private String receiveData;

    /** 特殊处理json */
    @Excel(name = "特殊处理json")
    private String specialProcData;

    /** 回执 */
    @Excel(name = "回执")
    private String flowData;

    /** 创建时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "创建时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtCreate;

    /** 最后修改时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "最后修改时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtModified;

    /** 一站式业务流水号 */
    @Excel(name = "一站式业务流水号")
    private String yzFlowNo;

    /** 一站式业务信息ID */
    @Excel(name = "一站式业务信息ID")
    private String yzServId;

    /** 一站式交易流水号 */
    @Excel(name = "一站式交易流水号")
    private String transIdo;

    /** 集客查询返回数据 */
    @Excel(name = "集客查询返回数据")
    private String jkUserData;

    /** 组织权限 */
    @Excel(name = "组织权限")
    private String orgLevelLine;

    /** 网格权限 */
    @Excel(name = "网格权限")
    private String gridLevelLine;

    /** 销售单元编码 */
    @Excel(name = "销售单元编码 ")
    private String saleUnit;

    /** 销售单元名称 */
    @Excel(name = "销售单元名称")
    private String saleUnitName;

    /**
     * Returns the special-processing text exactly as stored; nothing here parses it or checks that
     * it is JSON, so any string, empty or null, comes back unchanged.
     */
    public String getSpecialProcData() {
        return specialProcData;
    }

    public void setSpecialProcData(String specialProcData) {
        this.specialProcData = specialProcData;
    }

    /**
     * Holds the raw text of a query response as one opaque string. The class never reads or
     * interprets it, and toString leaves it out.
     */
    public String getJkUserData() {
        return jkUserData;
    }

    public void setJkUserData(String jkUserData) {
        this.jkUserData = jkUserData;
    }

    /**
     * Boxed Long, so null is allowed and is what an unsaved instance holds; nothing here generates
     * or checks the value.
     */
    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }
    /**
     * Stored without trimming or uniqueness checks, so two instances may carry the same order
     * number.
     */
    public void setOrderNumber(String orderNumber)
    {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber()
    {
        return orderNumber;
    }
    public void setOrderName(String orderName)
    {
        this.orderName = orderName;
    }

    public String getOrderName()
    {
        return orderName;
    }
    /**
     * Kept as a String so codes such as "01" and "02" keep their leading zero. Any other value is
     * accepted, and orderTypeName is not updated to match.
     */
    public void setOrderType(String orderType)
    {
        this.orderType = orderType;
    }

    public String getOrderType()
    {
        return orderType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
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
    /**
     * Boxed Integer, so it is null until set; code that unboxes it into an int, for example
     * orderCount + 1, throws NullPointerException when nothing was stored.
     */
    public Integer getOrderCount()
    {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount)
    {
        this.orderCount = orderCount;
    }
    /**
     * Only the id string is stored here; custName and the free-text custInfo are independent
     * fields and are not derived from it.
     */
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
    /**
     * Code half of a code and name pair; setting it leaves tradeTypeName as it was, so both
     * setters are needed to change the trade type consistently.
     */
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
    public void setGoodsCode(String goodsCode)
    {
        this.goodsCode = goodsCode;
    }

    public String getGoodsCode()
    {
        return goodsCode;
    }
    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public String getGoodsName()
    {
        return goodsName;
    }
    /**
     * Category id and category name are stored separately; a new id with the old name shows
     * mismatched values in toString and any export.
     */
    public void setGoodsCateId(String goodsCateId)
    {
        this.goodsCateId = goodsCateId;
    }

    public String getGoodsCateId()
    {
        return goodsCateId;
    }
    public void setGoodsCateName(String goodsCateName)
    {
        this.goodsCateName = goodsCateName;
    }

    public String getGoodsCateName()
    {
        return goodsCateName;
    }
    /**
     * Node code and node name change independently; nothing ties them to orderState either, so the
     * three can disagree.
     */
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

    /**
     * Part of the initiator group (id, code, name, department, city, province, grid,
     * organisation); each is a separate setter and none fills in the others.
     */
    public void setInitUserId(String initUserId) {
        this.initUserId = initUserId;
    }

    public String getInitUserId() {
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
     * Unlike initUserCode and initUserName, this value is left out of toString, so it does not
     * appear when the object is printed.
     */
    public String getInitDepartmentName() {
        return initDepartmentName;
    }

    public void setInitDepartmentName(String initDepartmentName) {
        this.initDepartmentName = initDepartmentName;
    }

    /**
     * City code and city name are both free strings set independently, as are the province pair
     * below.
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
     * The customer manager's id, code and name are separate from custManager, which holds its own
     * string and is not filled from these three.
     */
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
    /**
     * Handler id; processUserName and processUserDepartment are separate fields, and the
     * department is not included in toString.
     */
    public void setProcessUser(String processUser)
    {
        this.processUser = processUser;
    }

    public String getProcessUser()
    {
        return processUser;
    }
    public void setProcessUserName(String processUserName)
    {
        this.processUserName = processUserName;
    }

    public String getProcessUserName()
    {
        return processUserName;
    }

    /**
     * Plain pass-through of the handler department string, with no lookup against processUser.
     */
    public String getProcessUserDepartment() {
        return processUserDepartment;
    }

    public void setProcessUserDepartment(String processUserDepartment) {
        this.processUserDepartment = processUserDepartment;
    }

    /**
     * Stores the caller's Date object itself, not a copy, so later changes the caller makes to
     * that Date show up in this entity.
     */
    public void setAcceptDate(Date acceptDate)
    {
        this.acceptDate = acceptDate;
    }

    /**
     * Returns the stored Date reference, so a caller mutating the result changes this entity. JSON
     * output uses the yyyy-MM-dd pattern, so a value of 14:30 on a given day serializes as that
     * day only, and reading it back gives midnight.
     */
    public Date getAcceptDate()
    {
        return acceptDate;
    }
    /**
     * No ordering check against acceptDate is made, so a finish date earlier than the accept date
     * is stored as given.
     */
    public void setFinishDate(Date finishDate)
    {
        this.finishDate = finishDate;
    }

    public Date getFinishDate()
    {
        return finishDate;
    }
    /**
     * Expected values are the two-digit state codes listed on the field, such as "01" for start
     * and "05" for reported complete; any string, including null, is accepted, and orderStateName
     * is not changed.
     */
    public void setOrderState(String orderState)
    {
        this.orderState = orderState;
    }

    public String getOrderState()
    {
        return orderState;
    }
    public void setIsDealResult(String isDealResult)
    {
        this.isDealResult = isDealResult;
    }

    /**
     * Named getIsDealResult rather than isDealResult because the field is a String, not a boolean,
     * so bean tools derive the property name isDealResult from this getter.
     */
    public String getIsDealResult()
    {
        return isDealResult;
    }
    public void setDealResultRemark(String dealResultRemark)
    {
        this.dealResultRemark = dealResultRemark;
    }

    public String getDealResultRemark()
    {
        return dealResultRemark;
    }
    /**
     * Interaction type codes 01, 02 and 03 are the documented values; the setter accepts anything.
     */
    public void setActiveType(String activeType)
    {
        this.activeType = activeType;
    }

    public String getActiveType()
    {
        return activeType;
    }
    /**
     * This and the following info fields (order, goods, user, accept, actor, responsible,
     * developer, contact, assure, agent) are opaque strings with no structure enforced.
     */
    public void setCustInfo(String custInfo)
    {
        this.custInfo = custInfo;
    }

    public String getCustInfo()
    {
        return custInfo;
    }
    public void setOrderInfo(String orderInfo)
    {
        this.orderInfo = orderInfo;
    }

    public String getOrderInfo()
    {
        return orderInfo;
    }
    public void setGoodsInfo(String goodsInfo)
    {
        this.goodsInfo = goodsInfo;
    }

    public String getGoodsInfo()
    {
        return goodsInfo;
    }
    public void setUserInfo(String userInfo)
    {
        this.userInfo = userInfo;
    }

    public String getUserInfo()
    {
        return userInfo;
    }
    /**
     * Holds the accepting party as text only; it is unrelated to acceptDate, which is set
     * separately.
     */
    public void setAcceptInfo(String acceptInfo)
    {
        this.acceptInfo = acceptInfo;
    }

    public String getAcceptInfo()
    {
        return acceptInfo;
    }
    public void setActorInfo(String actorInfo)
    {
        this.actorInfo = actorInfo;
    }

    public String getActorInfo()
    {
        return actorInfo;
    }
    public void setResponsibleInfo(String responsibleInfo)
    {
        this.responsibleInfo = responsibleInfo;
    }

    public String getResponsibleInfo()
    {
        return responsibleInfo;
    }
    public void setDeveloperInfo(String developerInfo)
    {
        this.developerInfo = developerInfo;
    }

    public String getDeveloperInfo()
    {
        return developerInfo;
    }
    public void setContactInfo(String contactInfo)
    {
        this.contactInfo = contactInfo;
    }

    public String getContactInfo()
    {
        return contactInfo;
    }
    public void setAssureInfo(String assureInfo)
    {
        this.assureInfo = assureInfo;
    }

    public String getAssureInfo()
    {
        return assureInfo;
    }
    public void setAgentInfo(String agentInfo)
    {
        this.agentInfo = agentInfo;
    }

    public String getAgentInfo()
    {
        return agentInfo;
    }

    /**
     * Separate from custMgrId, custMgrCode and custMgrName; toString prints those three but not
     * this field or projectManager.
     */
    public String getCustManager() {
        return custManager;
    }

    public void setCustManager(String custManager) {
        this.custManager = custManager;
    }


    public String getProjectManager() {
        return projectManager;
    }

    public void setProjectManager(String projectManager) {
        this.projectManager = projectManager;
    }

    /**
     * Holds the whole inbound payload as one string; it can be large, and toString prints it in
     * full on its own line.
     */
    public void setReceiveData(String receiveData)
    {
        this.receiveData = receiveData;
    }

    public String getReceiveData()
    {
        return receiveData;
    }

    /**
     * Receipt text stored as given, printed by toString next to receiveData.
     */
    public String getFlowData() {
        return flowData;
    }

    public void setFlowData(String flowData) {
        this.flowData = flowData;
    }

    /**
     * Nothing in this class sets the create time automatically; it is null until a caller or
     * persistence code assigns it, and like the other dates the stored reference is shared.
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
     * Not touched by any other setter, so changing fields does not refresh it; callers must set it
     * themselves.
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
     * Display name for orderType, stored independently of the code.
     */
    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    /**
     * Grid and organisation code and name pairs are absent from toString, so they show only
     * through getters, JSON or export.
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
     * This setter and its getter are defined apart; yzServId and transIdo sit between them and are
     * also left out of toString.
     */
    public void setYzFlowNo(String yzFlowNo)
    {
        this.yzFlowNo = yzFlowNo;
    }

    public String getYzServId() {
        return yzServId;
    }

    public void setYzServId(String yzServId) {
        this.yzServId = yzServId;
    }

    public String getTransIdo() {
        return transIdo;
    }

    public void setTransIdo(String transIdo) {
        this.transIdo = transIdo;
    }

    public String getYzFlowNo()
    {
        return yzFlowNo;
    }

    /**
     * Organisation and grid permission strings are stored as given; their format is not checked
     * here.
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
     * Sales unit code and name pairs are independent, and neither appears in toString.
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
     * Builds a multi-line listing, one name=value entry per line after the class name and identity
     * hash, with null values shown in the builder's null placeholder. The fields appear in the
     * order appended below. Fields added later, such as serialNumber, orderCount, the grid,
     * organisation, department, manager, one-stop, permission and sales unit fields, are not
     * listed, and nothing from the parent class is printed.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("orderNumber", getOrderNumber())
            .append("orderName", getOrderName())
            .append("orderType", getOrderType())
            .append("orderTypeName", getOrderTypeName())
            .append("orderSource", getOrderSource())
            .append("orderSourceName", getOrderSourceName())
            .append("custId", getCustId())
            .append("custName", getCustName())
            .append("tradeTypeCode", getTradeTypeCode())
            .append("tradeTypeName", getTradeTypeName())
            .append("goodsCode", getGoodsCode())
            .append("goodsName", getGoodsName())
            .append("goodsCateId", getGoodsCateId())
            .append("goodsCateName", getGoodsCateName())
            .append("nodeCode", getNodeCode())
            .append("nodeName", getNodeName())
            .append("initUserId", getInitUserId())
            .append("initUserCode", getInitUserCode())
            .append("initUserName", getInitUserName())
            .append("initEparchyCode", getInitEparchyCode())
            .append("initEparchyName", getInitEparchyName())
            .append("initProvinceCode", getInitProvinceCode())
            .append("initProvinceName", getInitProvinceName())
            .append("custMgrId", getCustMgrId())
            .append("custMgrCode", getCustMgrCode())
            .append("custMgrName", getCustMgrName())
            .append("processUser", getProcessUser())
            .append("processUserName", getProcessUserName())
            .append("acceptDate", getAcceptDate())
            .append("finishDate", getFinishDate())
            .append("orderState", getOrderState())
            .append("orderStateName", getOrderStateName())
            .append("isDealResult", getIsDealResult())
            .append("dealResultRemark", getDealResultRemark())
            .append("activeType", getActiveType())
            .append("custInfo", getCustInfo())
            .append("orderInfo", getOrderInfo())
            .append("goodsInfo", getGoodsInfo())
            .append("userInfo", getUserInfo())
            .append("acceptInfo", getAcceptInfo())
            .append("actorInfo", getActorInfo())
            .append("responsibleInfo", getResponsibleInfo())
            .append("developerInfo", getDeveloperInfo())
            .append("contactInfo", getContactInfo())
            .append("assureInfo", getAssureInfo())
            .append("agentInfo", getAgentInfo())
            .append("receiveData", getReceiveData())
            .append("flowData", getFlowData())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
