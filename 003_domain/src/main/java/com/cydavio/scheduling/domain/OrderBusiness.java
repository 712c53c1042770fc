/*
 * Holds one order record as a mutable bean: identifiers, customer and goods details, the flow
 * step, the initiator's region, grid and organization, the customer manager, handling results,
 * dates, several free-text info blocks and permission lines. Each field is private and exposed
 * through a getter and setter pair that stores or returns the value unchanged, with no validation,
 * defaulting or derived values. Codes and their matching names are therefore kept consistent only
 * by callers. Every field except id carries an @Excel annotation with a column name, and Jackson's
 * @JsonFormat writes and reads the four Date fields as year-month-day. toString prints a fixed
 * subset of the fields.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Adds its own fields on top of BaseEntity. Nothing here overrides equals or hashCode, so two
 * instances holding the same order data are still distinct objects to collections.
 */
public class OrderBusiness extends BaseEntity {
	/**
	 * Pinned serialization version id, so field changes are not detected as an incompatible class
	 * by Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	/** 唯一标识 */
	private Long id;
	@Excel(name = "客户订单号")
	private Long custOrderNumber;
	/** 订单号 */
	@Excel(name = "订单号")
	private String orderNumber;
	/** 订单类型 */
	@Excel(name = "订单类型")
	private String orderType;
	/** 订单类型名称 */
	@Excel(name = "订单类型名称")
	private String orderTypeName;
	/** 客户标识 */
	@Excel(name = "客户标识")
	private String custId;
	/** 客户名称 */
	@Excel(name = "客户名称")
	private String custName;
	/** 业务订单号 */
	@Excel(name = "业务订单号")
	private String tradeId;
	/** 用户标识 */
	@Excel(name = "用户标识")
	private Long userId;
	/** 服务号码 */
	@Excel(name = "服务号码")
	private String serialNumber;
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
	private String flowCode;
	/** 订单环节名称 */
	@Excel(name = "订单环节名称")
	private String flowName;
	/** 发起人(提交人)ID */
	@Excel(name = "发起人(提交人)ID")
	private String initUserId;
	/** 发起人(提交人)CODE */
	@Excel(name = "发起人(提交人)CODE")
	private String initUserCode;
	/** 发起人(提交人)名称 */
	@Excel(name = "发起人(提交人)名称")
	private String initUserName;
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
	private String dealUser;
	/** 处理人名称 */
	@Excel(name = "处理人名称")
	private String dealUserName;
	/** 受理时间 */
	@JsonFormat(pattern = "yyyy-MM-dd")
	@Excel(name = "受理时间", width = 30, dateFormat = "yyyy-MM-dd")
	private Date acceptDate;
	/** 完成时间 */
	@JsonFormat(pattern = "yyyy-MM-dd")
	@Excel(name = "完成时间", width = 30, dateFormat = "yyyy-MM-dd")
	private Date finishDate;
	/** 订单状态：01: 已启动 02：已派单 03：部分竣工 04：已竣工 05：已报竣 */
	@Excel(name = "订单状态：01: 已启动 02：已派单03：部分竣工04：已竣工05：已报竣")
	private String orderState;
	/** 订单状态名称 */
	@Excel(name = "订单状态名称")
	private String orderStateName;
	/**
	 * The result codes behind this column are plain strings, 01 (失败) and 00 (成功), matched and
	 * stored as given.
	 */
	@Excel(name = "订单处理结果", readConverterExp = "01=失败,00=成功")
	private String dealResult;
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
	 * Placed apart from its setter, setYzFlowNo, which sits further down beside the other one-stop
	 * fields.
	 */
	public String getYzFlowNo() {
		return yzFlowNo;
	}

	/**
	 * Stores the boxed Long as given, so null is accepted and means no id has been set.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	/**
	 * A null here is kept as null. A caller that unboxes the getter's result into a primitive long
	 * would get a NullPointerException.
	 */
	public void setCustOrderNumber(Long custOrderNumber) {
		this.custOrderNumber = custOrderNumber;
	}

	public Long getCustOrderNumber() {
		return custOrderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	/**
	 * Only the code is stored. orderTypeName is a separate field with its own setter, and nothing
	 * derives one from the other.
	 */
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderType() {
		return orderType;
	}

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

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getTradeId() {
		return tradeId;
	}

	/**
	 * Same boxed-Long rule as custOrderNumber: null is stored and returned as is.
	 */
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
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

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsCateId(String goodsCateId) {
		this.goodsCateId = goodsCateId;
	}

	public String getGoodsCateId() {
		return goodsCateId;
	}

	public void setGoodsCateName(String goodsCateName) {
		this.goodsCateName = goodsCateName;
	}

	public String getGoodsCateName() {
		return goodsCateName;
	}

	/**
	 * The flow step is recorded as a code and a name (setFlowName) that are set independently of
	 * each other.
	 */
	public void setFlowCode(String flowCode) {
		this.flowCode = flowCode;
	}

	public String getFlowCode() {
		return flowCode;
	}

	public void setFlowName(String flowName) {
		this.flowName = flowName;
	}

	public String getFlowName() {
		return flowName;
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
	 * The region fields come in code and name pairs (eparchy, province, and further down grid and
	 * organization). Each half has its own setter, so changing one does not update its partner.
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

	/**
	 * The three customer-manager identifiers are separate from the custManager text field further
	 * down, and neither is filled from the other.
	 */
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

	public void setDealUser(String dealUser) {
		this.dealUser = dealUser;
	}

	public String getDealUser() {
		return dealUser;
	}

	public void setDealUserName(String dealUserName) {
		this.dealUserName = dealUserName;
	}

	public String getDealUserName() {
		return dealUserName;
	}

	/**
	 * Keeps the caller's Date object itself rather than a copy. Mutating that Date afterwards
	 * changes this entity's accept date too.
	 */
	public void setAcceptDate(Date acceptDate) {
		this.acceptDate = acceptDate;
	}

	/**
	 * Returns the stored Date reference, so changes made by the caller reach this entity. JSON
	 * output keeps only the year-month-day part of the value.
	 */
	public Date getAcceptDate() {
		return acceptDate;
	}

	/**
	 * No check ties finishDate to acceptDate, so a finish date earlier than the accept date, or a
	 * null one, is stored without complaint.
	 */
	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	public Date getFinishDate() {
		return finishDate;
	}

	/**
	 * Any string is accepted. The 01 to 05 codes listed on the field are not enforced, and
	 * orderStateName is not updated to match.
	 */
	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setDealResult(String dealResult) {
		this.dealResult = dealResult;
	}

	public String getDealResult() {
		return dealResult;
	}

	public void setDealResultRemark(String dealResultRemark) {
		this.dealResultRemark = dealResultRemark;
	}

	public String getDealResultRemark() {
		return dealResultRemark;
	}

	/**
	 * The 01, 02 and 03 interaction codes documented on the field are not checked here, so any
	 * string is stored.
	 */
	public void setActiveType(String activeType) {
		this.activeType = activeType;
	}

	public String getActiveType() {
		return activeType;
	}

	/**
	 * The info fields from here on are single opaque strings. This class neither parses nor
	 * validates their contents.
	 */
	public void setCustInfo(String custInfo) {
		this.custInfo = custInfo;
	}

	public String getCustInfo() {
		return custInfo;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	public String getOrderInfo() {
		return orderInfo;
	}

	public void setGoodsInfo(String goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	public String getGoodsInfo() {
		return goodsInfo;
	}

	public void setUserInfo(String userInfo) {
		this.userInfo = userInfo;
	}

	public String getUserInfo() {
		return userInfo;
	}

	public void setAcceptInfo(String acceptInfo) {
		this.acceptInfo = acceptInfo;
	}

	public String getAcceptInfo() {
		return acceptInfo;
	}

	public void setActorInfo(String actorInfo) {
		this.actorInfo = actorInfo;
	}

	public String getActorInfo() {
		return actorInfo;
	}

	public void setResponsibleInfo(String responsibleInfo) {
		this.responsibleInfo = responsibleInfo;
	}

	public String getResponsibleInfo() {
		return responsibleInfo;
	}

	public void setDeveloperInfo(String developerInfo) {
		this.developerInfo = developerInfo;
	}

	public String getDeveloperInfo() {
		return developerInfo;
	}

	public void setContactInfo(String contactInfo) {
		this.contactInfo = contactInfo;
	}

	public String getContactInfo() {
		return contactInfo;
	}

	public void setAssureInfo(String assureInfo) {
		this.assureInfo = assureInfo;
	}

	public String getAssureInfo() {
		return assureInfo;
	}

	public void setAgentInfo(String agentInfo) {
		this.agentInfo = agentInfo;
	}

	public String getAgentInfo() {
		return agentInfo;
	}

	/**
	 * Unlike most pairs, this getter comes before its setter. custManager and projectManager are
	 * not printed by toString.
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
	 * flowData is the only one of the late-declared text fields that toString prints.
	 */
	public String getFlowData() {
		return flowData;
	}

	public void setFlowData(String flowData) {
		this.flowData = flowData;
	}

	/**
	 * The create and modify timestamps are set only by callers. Nothing in this class stamps them
	 * on creation or change.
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
	/**
	 * Returns the stored name as given. It can disagree with getOrderType if callers set only one
	 * of the pair.
	 */
	public String getOrderTypeName() {
		return orderTypeName;
	}

	public void setOrderTypeName(String orderTypeName) {
		this.orderTypeName = orderTypeName;
	}

	/**
	 * Paired with getOrderState but never derived from it. For example, a state of 04 with a name
	 * still set for 02 is kept as is.
	 */
	public String getOrderStateName() {
		return orderStateName;
	}

	public void setOrderStateName(String orderStateName) {
		this.orderStateName = orderStateName;
	}

	public String getInitGridCode() {
		return initGridCode;
	}

	public void setInitGridCode(String initGridCode) {
		this.initGridCode = initGridCode;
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

	public String getInitGridName() {
		return initGridName;
	}

	public void setInitGridName(String initGridName) {
		this.initGridName = initGridName;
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

	/**
	 * The organization and grid permission lines are opaque strings. Nothing here checks their
	 * format or splits them into levels.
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
	 * The sale-unit code and name are a pair set independently, like the other code and name
	 * fields.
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

	@Override
	public String toString() {
		// Uses Commons Lang's multi-line style, which prints the class name and identity hash
		// followed by one field per line, and shows nulls as <null>. Dates are printed with
		// Date.toString, not the year-month-day JSON pattern. Only the fields appended below
		// appear. The grid, organization, customer- and project-manager, one-stop,
		// permission-line, sale-unit and receiveData fields, as well as anything inherited from
		// BaseEntity, are left out. A new field shows up in this output only if another append is
		// added here.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
				.append("id", getId())
				.append("custOrderNumber", getCustOrderNumber())
				.append("orderNumber", getOrderNumber())
				.append("orderType", getOrderType())
				.append("orderTypeName", getOrderTypeName())
				.append("custId", getCustId())
				.append("custName", getCustName())
				.append("tradeId", getTradeId())
				.append("userId", getUserId())
				.append("serialNumber", getSerialNumber())
				.append("tradeTypeCode", getTradeTypeCode())
				.append("tradeTypeName", getTradeTypeName())
				.append("goodsCode", getGoodsCode())
				.append("goodsName", getGoodsName())
				.append("goodsCateId", getGoodsCateId())
				.append("goodsCateName", getGoodsCateName())
				.append("flowCode", getFlowCode())
				.append("flowName", getFlowName())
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
				.append("dealUser", getDealUser())
				.append("dealUserName", getDealUserName())
				.append("acceptDate", getAcceptDate())
				.append("finishDate", getFinishDate())
				.append("orderState", getOrderState())
				.append("orderStateName", getOrderStateName())
				.append("dealResult", getDealResult())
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
				.append("flowData", getFlowData())
				.append("gmtCreate", getGmtCreate())
				.append("gmtModified", getGmtModified())
				.toString();
	}

	/**
	 * Declared after toString while its field sits at the end of the class, which Java allows.
	 * receiveData is not part of the toString output.
	 */
	public String getReceiveData() {
		return receiveData;
	}

	public void setReceiveData(String receiveData) {
		this.receiveData = receiveData;
	}

	@Excel(name = "收单数据")
	private String receiveData;


}
