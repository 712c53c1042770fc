/*
 * Holds one payment record as a mutable bean: identifiers, amounts, sync and invoice-printing
 * states, acceptance codes and invoice details. Most values are strings, with a boxed Long id and
 * three Date fields. Fields carrying @Excel become export columns under the given headers, and
 * @JsonFormat limits the three dates to day precision in JSON. Callers fill the record through the
 * setters and read it through the getters. equals and hashCode read every field declared here
 * through those getters in the same order, while toString prints the first group of fields plus
 * the create and update times inherited from BaseEntity.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 缴费记录对象
 */
public class BjPay extends BaseEntity
{
    /**
     * Fixed serialization identifier, so adding or removing fields does not by itself change the
     * class's serialized identity.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long id;

    /**  订单id */
    @Excel(name = "订单id")
    private String orderId;

    /** 业务订单id */
    @Excel(name = "业务订单id")
    private String custTradeId;

    /** 缴费金额 */
    @Excel(name = "缴费金额")
    private String recvFee;

    /** 应收金额 */
    @Excel(name = "应收金额")
    private String payFeeTotal;

    /** 是否已经同步cb:0否  1是 */
    @Excel(name = "是否已经同步cb:0否  1是")
    private String cbFlag;

    /** 同步cb时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "同步cb时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date cbSynTime;

    /**
     * Province identifier column in exports. It is held as free text, so equality compares it
     * character by character; for example "11" and "011" are different values.
     */
    @Excel(name = "省份标识")
    private String provinceId;

    /** 账务打发票状态0：未打印 1：已经打印 2：红冲 */
    @Excel(name = "账务打发票状0：未打印 1：已经打印 2：红冲")
    private String accountingState;

    /** 账务打发票时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "账务打发票时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date accountingTime;

    /** 账务红冲时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "账务红冲时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date accountingHcTime;

    /**
     * This and the acceptance codes below are export columns with no checks of their own. Any
     * string, null included, goes through the setters unchanged and is compared null-safely in
     * equals.
     */
    @Excel(name = "受理城市编码")
    private String tradeCityCode;

    @Excel(name = "受理部门编码")
    private String tradeDepartCode;

    @Excel(name = "受理地市编码")
    private String tradeEparchyCode;

    @Excel(name = "受理省份编码")
    private String tradeProvinceCode;

    /**
     * Staff identifier of the acceptor. It is kept as text, so a numeric-looking id such as "007"
     * keeps its leading zeros in exports and comparisons.
     */
    @Excel(name = "受理员工标识")
    private String tradeStaffId;

    /** 用户标识 */
    @Excel(name = "用户标识")
    private String userId;

    /** 账户标识 */
    @Excel(name = "账户标识")
    private String acctId;

    /** 业务号码 */
    @Excel(name = "业务号码")
    private String serviceNum;

    /** 客户id */
    @Excel(name = "客户id")
    private String custId;

    /** 发票号码 */
    @Excel(name = "发票号码")
    private String invoiceNum;

    /** 发票代码 */
    @Excel(name = "发票代码")
    private String invoiceCode;

    /** 发票验证码 */
    @Excel(name = "发票验证码")
    private String invoiceCheckCode;

    /** 发票地址(PDF下载地址) */
    @Excel(name = "发票地址(PDF下载地址)")
    private String invoiceUrl;

    private String invoiceFee;

    private String invoiceType;

    private String paymentId;

    private String serviceClassCode;

    private String inOutType;

    /**
     * Kept as a plain string flag; nothing in this class restricts it to particular values.
     */
    private String paidOrNot;

    private String outerTradeId;

    private String outerTradeTime;

    private String dataSources;

    private String chargeNumber;

    private String businessType;

    private String customerName;

    /**
     * Amount held as text like the fee fields above, so this class does no parsing, arithmetic or
     * rounding on it.
     */
    private String deductionAmount;

    private String staffName;

    private String orgId;

    /**
     * The accessors below are plain field reads and writes with no validation or defaulting. A
     * null set here stays null and is treated by equals and hashCode as a value of its own.
     */
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getDataSources() {
        return dataSources;
    }

    public void setDataSources(String dataSources) {
        this.dataSources = dataSources;
    }

    public String getChargeNumber() {
        return chargeNumber;
    }

    public void setChargeNumber(String chargeNumber) {
        this.chargeNumber = chargeNumber;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getOuterTradeId() {
        return outerTradeId;
    }

    public void setOuterTradeId(String outerTradeId) {
        this.outerTradeId = outerTradeId;
    }

    public String getOuterTradeTime() {
        return outerTradeTime;
    }

    public void setOuterTradeTime(String outerTradeTime) {
        this.outerTradeTime = outerTradeTime;
    }

    public String getPaidOrNot() {
        return paidOrNot;
    }

    public void setPaidOrNot(String paidOrNot) {
        this.paidOrNot = paidOrNot;
    }

    public String getInOutType() {
        return inOutType;
    }

    public void setInOutType(String inOutType) {
        this.inOutType = inOutType;
    }

    public String getServiceClassCode() {
        return serviceClassCode;
    }

    public void setServiceClassCode(String serviceClassCode) {
        this.serviceClassCode = serviceClassCode;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * The id is a boxed Long and stays null until set. Two records that have no id yet but match
     * in every other field therefore compare equal, because both ids are null.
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
     * orderId and custTradeId are independent strings; nothing here links them or checks that
     * either is unique.
     */
    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getOrderId()
    {
        return orderId;
    }
    public void setCustTradeId(String custTradeId)
    {
        this.custTradeId = custTradeId;
    }

    public String getCustTradeId()
    {
        return custTradeId;
    }
    /**
     * Fee values are stored exactly as given. Nothing here parses them or checks that recvFee
     * matches payFeeTotal.
     */
    public void setRecvFee(String recvFee)
    {
        this.recvFee = recvFee;
    }

    public String getRecvFee()
    {
        return recvFee;
    }
    public void setPayFeeTotal(String payFeeTotal)
    {
        this.payFeeTotal = payFeeTotal;
    }

    public String getPayFeeTotal()
    {
        return payFeeTotal;
    }
    /**
     * Per the field comment, "0" means not synced and "1" synced, but any string is stored as is.
     * equals compares the text, so "1" and " 1" differ.
     */
    public void setCbFlag(String cbFlag)
    {
        this.cbFlag = cbFlag;
    }

    public String getCbFlag()
    {
        return cbFlag;
    }
    /**
     * The Date reference is stored without copying. A caller that later mutates the same Date
     * object therefore changes this record and its hashCode as well.
     */
    public void setCbSynTime(Date cbSynTime)
    {
        this.cbSynTime = cbSynTime;
    }

    /**
     * Returns the stored Date reference itself, so changes made through it reach this record.
     */
    public Date getCbSynTime()
    {
        return cbSynTime;
    }
    public void setProvinceId(String provinceId)
    {
        this.provinceId = provinceId;
    }

    public String getProvinceId()
    {
        return provinceId;
    }
    /**
     * The field comment documents "0" as unprinted, "1" as printed and "2" as red-reversed, but
     * the setter accepts any string. Callers have to keep to those codes themselves.
     */
    public void setAccountingState(String accountingState)
    {
        this.accountingState = accountingState;
    }

    public String getAccountingState()
    {
        return accountingState;
    }
    /**
     * JSON output of this date keeps only year, month and day. A value set with a time of day
     * therefore comes back from a JSON round trip with that time dropped and no longer equals the
     * original.
     */
    public void setAccountingTime(Date accountingTime)
    {
        this.accountingTime = accountingTime;
    }

    public Date getAccountingTime()
    {
        return accountingTime;
    }
    public void setAccountingHcTime(Date accountingHcTime)
    {
        this.accountingHcTime = accountingHcTime;
    }

    public Date getAccountingHcTime()
    {
        return accountingHcTime;
    }
    public void setTradeCityCode(String tradeCityCode)
    {
        this.tradeCityCode = tradeCityCode;
    }

    public String getTradeCityCode()
    {
        return tradeCityCode;
    }
    public void setTradeDepartCode(String tradeDepartCode)
    {
        this.tradeDepartCode = tradeDepartCode;
    }

    public String getTradeDepartCode()
    {
        return tradeDepartCode;
    }
    public void setTradeEparchyCode(String tradeEparchyCode)
    {
        this.tradeEparchyCode = tradeEparchyCode;
    }

    public String getTradeEparchyCode()
    {
        return tradeEparchyCode;
    }
    public void setTradeProvinceCode(String tradeProvinceCode)
    {
        this.tradeProvinceCode = tradeProvinceCode;
    }

    public String getTradeProvinceCode()
    {
        return tradeProvinceCode;
    }
    public void setTradeStaffId(String tradeStaffId)
    {
        this.tradeStaffId = tradeStaffId;
    }

    public String getTradeStaffId()
    {
        return tradeStaffId;
    }
    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserId()
    {
        return userId;
    }
    public void setAcctId(String acctId)
    {
        this.acctId = acctId;
    }

    public String getAcctId()
    {
        return acctId;
    }
    public void setServiceNum(String serviceNum)
    {
        this.serviceNum = serviceNum;
    }

    public String getServiceNum()
    {
        return serviceNum;
    }
    public void setCustId(String custId)
    {
        this.custId = custId;
    }

    public String getCustId()
    {
        return custId;
    }
    public void setInvoiceNum(String invoiceNum)
    {
        this.invoiceNum = invoiceNum;
    }

    public String getInvoiceNum()
    {
        return invoiceNum;
    }
    public void setInvoiceCode(String invoiceCode)
    {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceCode()
    {
        return invoiceCode;
    }
    public void setInvoiceCheckCode(String invoiceCheckCode)
    {
        this.invoiceCheckCode = invoiceCheckCode;
    }

    public String getInvoiceCheckCode()
    {
        return invoiceCheckCode;
    }
    public void setInvoiceUrl(String invoiceUrl)
    {
        this.invoiceUrl = invoiceUrl;
    }

    /**
     * Returns the stored text unchanged; nothing here checks that it is a usable PDF address.
     */
    public String getInvoiceUrl()
    {
        return invoiceUrl;
    }

    public String getInvoiceFee() {
        return invoiceFee;
    }

    public void setInvoiceFee(String invoiceFee) {
        this.invoiceFee = invoiceFee;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * Builds a multi-line dump with Commons Lang's ToStringBuilder, reading values through the
     * getters. createTime and updateTime come from the inherited BaseEntity getters. Fields from
     * invoiceFee onward are not appended, so they do not appear wherever this method is used for
     * logging.
     */
    @Override
	public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("orderId", getOrderId())
            .append("custTradeId", getCustTradeId())
            .append("recvFee", getRecvFee())
            .append("payFeeTotal", getPayFeeTotal())
            .append("cbFlag", getCbFlag())
            .append("cbSynTime", getCbSynTime())
            .append("createTime", getCreateTime())
            .append("updateTime", getUpdateTime())
            .append("provinceId", getProvinceId())
            .append("accountingState", getAccountingState())
            .append("accountingTime", getAccountingTime())
            .append("accountingHcTime", getAccountingHcTime())
            .append("tradeCityCode", getTradeCityCode())
            .append("tradeDepartCode", getTradeDepartCode())
            .append("tradeEparchyCode", getTradeEparchyCode())
            .append("tradeProvinceCode", getTradeProvinceCode())
            .append("tradeStaffId", getTradeStaffId())
            .append("userId", getUserId())
            .append("acctId", getAcctId())
            .append("serviceNum", getServiceNum())
            .append("custId", getCustId())
            .append("invoiceNum", getInvoiceNum())
            .append("invoiceCode", getInvoiceCode())
            .append("invoiceCheckCode", getInvoiceCheckCode())
            .append("invoiceUrl", getInvoiceUrl())
            .toString();
    }

	/**
	 * Checks equality field by field in the same style as hashCode: identity first, then type,
	 * then canEqual, then each field in declaration order. Only fields declared in this class are
	 * compared. Inherited BaseEntity values such as createTime are ignored, so two records that
	 * differ only there are equal.
	 */
	@Override
	public boolean equals(Object o) {
		// A reference to the same object short-circuits to true before any field is read.
		if (o == this) return true;
      // instanceof is false for null, so equals(null) returns false without a separate null check.
      if (!(o instanceof BjPay)) return false;
      BjPay other = (BjPay) o;
      // Asks the other object whether it accepts this type. If a subclass overrides canEqual to
      // require its own type, then plain.equals(sub) and sub.equals(plain) both return false,
      // which keeps equals symmetric.
      if (!other.canEqual(this)) return false;
      // Values are read through the getters rather than the fields, so a subclass that overrides a
      // getter changes what is compared.
      Object this$id = this.getId();
      Object other$id = other.getId();
      // Every field below uses this null-safe pattern. Both null counts as a match and one null as
      // a mismatch; otherwise the value's own equals decides. For the Long id, two distinct boxed
      // objects holding 5 are equal.
      if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
      Object this$orderId = this.getOrderId();
      Object other$orderId = other.getOrderId();
      if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
      Object this$custTradeId = this.getCustTradeId();
      Object other$custTradeId = other.getCustTradeId();
      if (this$custTradeId == null ? other$custTradeId != null : !this$custTradeId.equals(other$custTradeId)) return false;
      Object this$recvFee = this.getRecvFee();
      Object other$recvFee = other.getRecvFee();
      // Amounts compare as text, not as numbers, so "10.0" against "10.00" makes the records
      // unequal.
      if (this$recvFee == null ? other$recvFee != null : !this$recvFee.equals(other$recvFee)) return false;
      Object this$payFeeTotal = this.getPayFeeTotal();
      Object other$payFeeTotal = other.getPayFeeTotal();
      if (this$payFeeTotal == null ? other$payFeeTotal != null : !this$payFeeTotal.equals(other$payFeeTotal))
          return false;
      Object this$cbFlag = this.getCbFlag();
      Object other$cbFlag = other.getCbFlag();
      if (this$cbFlag == null ? other$cbFlag != null : !this$cbFlag.equals(other$cbFlag)) return false;
      Object this$cbSynTime = this.getCbSynTime();
      Object other$cbSynTime = other.getCbSynTime();
      // Date equality compares the millisecond instant. Two dates on the same day but at different
      // times are unequal, even though both export and serialize as the same yyyy-MM-dd text.
      if (this$cbSynTime == null ? other$cbSynTime != null : !this$cbSynTime.equals(other$cbSynTime)) return false;
      Object this$provinceId = this.getProvinceId();
      Object other$provinceId = other.getProvinceId();
      if (this$provinceId == null ? other$provinceId != null : !this$provinceId.equals(other$provinceId))
          return false;
      Object this$accountingState = this.getAccountingState();
      Object other$accountingState = other.getAccountingState();
      // The state code compares as an exact string, so "1" and "01" are treated as different
      // states.
      if (this$accountingState == null ? other$accountingState != null : !this$accountingState.equals(other$accountingState))
          return false;
      Object this$accountingTime = this.getAccountingTime();
      Object other$accountingTime = other.getAccountingTime();
      if (this$accountingTime == null ? other$accountingTime != null : !this$accountingTime.equals(other$accountingTime))
          return false;
      Object this$accountingHcTime = this.getAccountingHcTime();
      Object other$accountingHcTime = other.getAccountingHcTime();
      if (this$accountingHcTime == null ? other$accountingHcTime != null : !this$accountingHcTime.equals(other$accountingHcTime))
          return false;
      Object this$tradeCityCode = this.getTradeCityCode();
      Object other$tradeCityCode = other.getTradeCityCode();
      if (this$tradeCityCode == null ? other$tradeCityCode != null : !this$tradeCityCode.equals(other$tradeCityCode))
          return false;
      Object this$tradeDepartCode = this.getTradeDepartCode();
      Object other$tradeDepartCode = other.getTradeDepartCode();
      if (this$tradeDepartCode == null ? other$tradeDepartCode != null : !this$tradeDepartCode.equals(other$tradeDepartCode))
          return false;
      Object this$tradeEparchyCode = this.getTradeEparchyCode();
      Object other$tradeEparchyCode = other.getTradeEparchyCode();
      if (this$tradeEparchyCode == null ? other$tradeEparchyCode != null : !this$tradeEparchyCode.equals(other$tradeEparchyCode))
          return false;
      Object this$tradeProvinceCode = this.getTradeProvinceCode();
      Object other$tradeProvinceCode = other.getTradeProvinceCode();
      if (this$tradeProvinceCode == null ? other$tradeProvinceCode != null : !this$tradeProvinceCode.equals(other$tradeProvinceCode))
          return false;
      Object this$tradeStaffId = this.getTradeStaffId();
      Object other$tradeStaffId = other.getTradeStaffId();
      if (this$tradeStaffId == null ? other$tradeStaffId != null : !this$tradeStaffId.equals(other$tradeStaffId))
          return false;
      Object this$userId = this.getUserId();
      Object other$userId = other.getUserId();
      if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
      Object this$acctId = this.getAcctId();
      Object other$acctId = other.getAcctId();
      if (this$acctId == null ? other$acctId != null : !this$acctId.equals(other$acctId)) return false;
      Object this$serviceNum = this.getServiceNum();
      Object other$serviceNum = other.getServiceNum();
      if (this$serviceNum == null ? other$serviceNum != null : !this$serviceNum.equals(other$serviceNum))
          return false;
      Object this$custId = this.getCustId();
      Object other$custId = other.getCustId();
      if (this$custId == null ? other$custId != null : !this$custId.equals(other$custId)) return false;
      Object this$invoiceNum = this.getInvoiceNum();
      Object other$invoiceNum = other.getInvoiceNum();
      if (this$invoiceNum == null ? other$invoiceNum != null : !this$invoiceNum.equals(other$invoiceNum))
          return false;
      Object this$invoiceCode = this.getInvoiceCode();
      Object other$invoiceCode = other.getInvoiceCode();
      if (this$invoiceCode == null ? other$invoiceCode != null : !this$invoiceCode.equals(other$invoiceCode))
          return false;
      Object this$invoiceCheckCode = this.getInvoiceCheckCode();
      Object other$invoiceCheckCode = other.getInvoiceCheckCode();
      if (this$invoiceCheckCode == null ? other$invoiceCheckCode != null : !this$invoiceCheckCode.equals(other$invoiceCheckCode))
          return false;
      Object this$invoiceUrl = this.getInvoiceUrl();
      Object other$invoiceUrl = other.getInvoiceUrl();
      if (this$invoiceUrl == null ? other$invoiceUrl != null : !this$invoiceUrl.equals(other$invoiceUrl))
          return false;
      // From here on the fields have no export column, yet they are compared in the same way, so
      // values hidden from exports and from toString still decide equality.
      Object this$invoiceFee = this.getInvoiceFee();
      Object other$invoiceFee = other.getInvoiceFee();
      if (this$invoiceFee == null ? other$invoiceFee != null : !this$invoiceFee.equals(other$invoiceFee))
          return false;
      Object this$invoiceType = this.getInvoiceType();
      Object other$invoiceType = other.getInvoiceType();
      if (this$invoiceType == null ? other$invoiceType != null : !this$invoiceType.equals(other$invoiceType))
          return false;
      Object this$paymentId = this.getPaymentId();
      Object other$paymentId = other.getPaymentId();
      if (this$paymentId == null ? other$paymentId != null : !this$paymentId.equals(other$paymentId))
          return false;
      Object this$serviceClassCode = this.getServiceClassCode();
      Object other$serviceClassCode = other.getServiceClassCode();
      if (this$serviceClassCode == null ? other$serviceClassCode != null : !this$serviceClassCode.equals(other$serviceClassCode))
          return false;
      Object this$inOutType = this.getInOutType();
      Object other$inOutType = other.getInOutType();
      if (this$inOutType == null ? other$inOutType != null : !this$inOutType.equals(other$inOutType))
          return false;
      Object this$paidOrNot = this.getPaidOrNot();
      Object other$paidOrNot = other.getPaidOrNot();
      if (this$paidOrNot == null ? other$paidOrNot != null : !this$paidOrNot.equals(other$paidOrNot))
          return false;
      Object this$outerTradeId = this.getOuterTradeId();
      Object other$outerTradeId = other.getOuterTradeId();
      if (this$outerTradeId == null ? other$outerTradeId != null : !this$outerTradeId.equals(other$outerTradeId))
          return false;
      Object this$outerTradeTime = this.getOuterTradeTime();
      Object other$outerTradeTime = other.getOuterTradeTime();
      if (this$outerTradeTime == null ? other$outerTradeTime != null : !this$outerTradeTime.equals(other$outerTradeTime))
          return false;
      Object this$dataSources = this.getDataSources();
      Object other$dataSources = other.getDataSources();
      if (this$dataSources == null ? other$dataSources != null : !this$dataSources.equals(other$dataSources))
          return false;
      Object this$chargeNumber = this.getChargeNumber();
      Object other$chargeNumber = other.getChargeNumber();
      if (this$chargeNumber == null ? other$chargeNumber != null : !this$chargeNumber.equals(other$chargeNumber))
          return false;
      Object this$businessType = this.getBusinessType();
      Object other$businessType = other.getBusinessType();
      if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType))
          return false;
      Object this$customerName = this.getCustomerName();
      Object other$customerName = other.getCustomerName();
      if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName))
          return false;
      Object this$deductionAmount = this.getDeductionAmount();
      Object other$deductionAmount = other.getDeductionAmount();
      if (this$deductionAmount == null ? other$deductionAmount != null : !this$deductionAmount.equals(other$deductionAmount))
          return false;
      Object this$staffName = this.getStaffName();
      Object other$staffName = other.getStaffName();
      if (this$staffName == null ? other$staffName != null : !this$staffName.equals(other$staffName))
          return false;
      Object this$orgId = this.getOrgId();
      Object other$orgId = other.getOrgId();
      if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
      // Reached only after every field has matched.
      return true;
	}
	/**
	 * Supports the symmetry check in equals. A subclass that adds its own state would override
	 * this to accept only its own type, and override equals and hashCode along with it.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof BjPay;
	}
	/**
	 * Combines the same fields as equals in the same order, so equal records always get equal
	 * hashes. The fields are mutable, so changing one after the record has been stored in a
	 * HashSet or used as a HashMap key leaves it in the wrong bucket, and lookups stop finding it.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running result by 59 and adds the field's hash, or 43 when the
		// field is null. int overflow wraps silently, which does not matter for a hash value.
		final int PRIME = 59;
      int result = 1;
      Object $id = this.getId();
      // Worked start with id and orderId both null: result becomes 1*59+43 = 102, then 102*59+43 =
      // 6061. A non-null value adds its own hashCode in place of 43.
      result = result * PRIME + ($id == null ? 43 : $id.hashCode());
      Object $orderId = this.getOrderId();
      result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
      Object $custTradeId = this.getCustTradeId();
      result = result * PRIME + ($custTradeId == null ? 43 : $custTradeId.hashCode());
      Object $recvFee = this.getRecvFee();
      result = result * PRIME + ($recvFee == null ? 43 : $recvFee.hashCode());
      Object $payFeeTotal = this.getPayFeeTotal();
      result = result * PRIME + ($payFeeTotal == null ? 43 : $payFeeTotal.hashCode());
      Object $cbFlag = this.getCbFlag();
      result = result * PRIME + ($cbFlag == null ? 43 : $cbFlag.hashCode());
      Object $cbSynTime = this.getCbSynTime();
      // Date.hashCode is derived from the millisecond time, so the same day at two different times
      // hashes differently, in line with equals.
      result = result * PRIME + ($cbSynTime == null ? 43 : $cbSynTime.hashCode());
      Object $provinceId = this.getProvinceId();
      result = result * PRIME + ($provinceId == null ? 43 : $provinceId.hashCode());
      Object $accountingState = this.getAccountingState();
      result = result * PRIME + ($accountingState == null ? 43 : $accountingState.hashCode());
      Object $accountingTime = this.getAccountingTime();
      result = result * PRIME + ($accountingTime == null ? 43 : $accountingTime.hashCode());
      Object $accountingHcTime = this.getAccountingHcTime();
      result = result * PRIME + ($accountingHcTime == null ? 43 : $accountingHcTime.hashCode());
      Object $tradeCityCode = this.getTradeCityCode();
      result = result * PRIME + ($tradeCityCode == null ? 43 : $tradeCityCode.hashCode());
      Object $tradeDepartCode = this.getTradeDepartCode();
      result = result * PRIME + ($tradeDepartCode == null ? 43 : $tradeDepartCode.hashCode());
      Object $tradeEparchyCode = this.getTradeEparchyCode();
      result = result * PRIME + ($tradeEparchyCode == null ? 43 : $tradeEparchyCode.hashCode());
      Object $tradeProvinceCode = this.getTradeProvinceCode();
      result = result * PRIME + ($tradeProvinceCode == null ? 43 : $tradeProvinceCode.hashCode());
      Object $tradeStaffId = this.getTradeStaffId();
      result = result * PRIME + ($tradeStaffId == null ? 43 : $tradeStaffId.hashCode());
      Object $userId = this.getUserId();
      result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
      Object $acctId = this.getAcctId();
      result = result * PRIME + ($acctId == null ? 43 : $acctId.hashCode());
      Object $serviceNum = this.getServiceNum();
      result = result * PRIME + ($serviceNum == null ? 43 : $serviceNum.hashCode());
      Object $custId = this.getCustId();
      result = result * PRIME + ($custId == null ? 43 : $custId.hashCode());
      Object $invoiceNum = this.getInvoiceNum();
      result = result * PRIME + ($invoiceNum == null ? 43 : $invoiceNum.hashCode());
      Object $invoiceCode = this.getInvoiceCode();
      result = result * PRIME + ($invoiceCode == null ? 43 : $invoiceCode.hashCode());
      Object $invoiceCheckCode = this.getInvoiceCheckCode();
      result = result * PRIME + ($invoiceCheckCode == null ? 43 : $invoiceCheckCode.hashCode());
      Object $invoiceUrl = this.getInvoiceUrl();
      result = result * PRIME + ($invoiceUrl == null ? 43 : $invoiceUrl.hashCode());
      Object $invoiceFee = this.getInvoiceFee();
      result = result * PRIME + ($invoiceFee == null ? 43 : $invoiceFee.hashCode());
      Object $invoiceType = this.getInvoiceType();
      result = result * PRIME + ($invoiceType == null ? 43 : $invoiceType.hashCode());
      Object $paymentId = this.getPaymentId();
      result = result * PRIME + ($paymentId == null ? 43 : $paymentId.hashCode());
      Object $serviceClassCode = this.getServiceClassCode();
      result = result * PRIME + ($serviceClassCode == null ? 43 : $serviceClassCode.hashCode());
      Object $inOutType = this.getInOutType();
      result = result * PRIME + ($inOutType == null ? 43 : $inOutType.hashCode());
      Object $paidOrNot = this.getPaidOrNot();
      result = result * PRIME + ($paidOrNot == null ? 43 : $paidOrNot.hashCode());
      Object $outerTradeId = this.getOuterTradeId();
      result = result * PRIME + ($outerTradeId == null ? 43 : $outerTradeId.hashCode());
      Object $outerTradeTime = this.getOuterTradeTime();
      result = result * PRIME + ($outerTradeTime == null ? 43 : $outerTradeTime.hashCode());
      Object $dataSources = this.getDataSources();
      result = result * PRIME + ($dataSources == null ? 43 : $dataSources.hashCode());
      Object $chargeNumber = this.getChargeNumber();
      result = result * PRIME + ($chargeNumber == null ? 43 : $chargeNumber.hashCode());
      Object $businessType = this.getBusinessType();
      result = result * PRIME + ($businessType == null ? 43 : $businessType.hashCode());
      Object $customerName = this.getCustomerName();
      result = result * PRIME + ($customerName == null ? 43 : $customerName.hashCode());
      Object $deductionAmount = this.getDeductionAmount();
      result = result * PRIME + ($deductionAmount == null ? 43 : $deductionAmount.hashCode());
      Object $staffName = this.getStaffName();
      result = result * PRIME + ($staffName == null ? 43 : $staffName.hashCode());
      Object $orgId = this.getOrgId();
      result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
      // A field added here must also be compared in equals; otherwise two records that equals
      // treats as equal could hash differently. New fields therefore belong in both methods.
      return result;
	}
}
