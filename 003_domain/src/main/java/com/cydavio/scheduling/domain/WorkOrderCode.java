/*
 * Holds one configuration row for a service operation: identifying codes and names, processor
 * class names, header, body and attachment mapping and template text, a debug flag, a validity
 * flag and five spare string slots. Each field sits behind a getter and setter that store the
 * value as given, with no validation, so any field may be null except isValid, which is an int.
 * The @Excel annotations give each field's column header for Excel export or import through the
 * common annotation, and toString renders the values on multiple lines for logging.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 模板配置对象
 */
public class WorkOrderCode extends BaseEntity {
    /**
     * Fixed stream version for Java serialization; adding or removing fields without changing it
     * still lets earlier streams load, with the new fields left at their defaults (null, or 0 for
     * isValid).
     */
    private static final long serialVersionUID = 1L;

    /**
     * 服务编码
     */
    private String servCode;

    /**
     * 服务名称
     */
    @Excel(name = "服务名称")
    private String servName;

    /**
     * 操作编码
     */
    @Excel(name = "操作编码")
    private String oprCode;

    /**
     * 操作名称
     */
    @Excel(name = "操作名称")
    private String oprName;

    /**
     * 操作描述
     */
    @Excel(name = "操作描述")
    private String oprDesc;

    /**
     * 服务接入协议
     */
    @Excel(name = "服务接入协议")
    private String servProtocol;

    /**
     * 端点标识
     */
    @Excel(name = "端点标识")
    private String pointFlag;

    /**
     * 操作类型名称
     */
    @Excel(name = "操作类型名称")
    private String tradeTypeName;

    /**
     * 业务处理类
     */
    @Excel(name = "业务处理类")
    private String busiProcessor;

    /**
     * 后置业务处理类
     */
    @Excel(name = "后置业务处理类")
    private String postBusiProcessor;

    /**
     * 创建时间
     */
    @Excel(name = "创建时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date createTime;

    /**
     * DEBUG标识
     */
    @Excel(name = "DEBUG标识")
    private String debugFlag;

    /**
     * 是否有效
     */
    @Excel(name = "是否有效")
    private int isValid;

    /**
     * 请求头映射配置
     */
    @Excel(name = "请求头映射配置")
    private String reqHeadMapping;

    /**
     * 应答头映射配置
     */
    @Excel(name = "应答头映射配置")
    private String rspHeadMapping;

    /**
     * 请求体映射配置
     */
    @Excel(name = "*请求体映射配置")
    private String reqBodyMapping;

    /**
     * 应答体映射配置
     */
    @Excel(name = "*应答体映射配置")
    private String rspBodyMapping;

    /**
     * 附件映射配置
     */
    @Excel(name = "附件映射配置")
    private String attachedMapping;


    /**
     * 请求头模板
     */
    @Excel(name = "请求头模板配置")
    private String reqHeadFtl;

    /**
     * 应答头模板
     */
    @Excel(name = "应答头模板配置")
    private String rspHeadFtl;

    /**
     * 请求体模板
     */
    @Excel(name = "请求体模板配置")
    private String reqBodyFtl;

    /**
     * 应答体模板
     */
    @Excel(name = "应答体模板配置")
    private String rspBodyFtl;

    /**
     * 附件模板
     */
    @Excel(name = "附件模板配置")
    private String attachedFtl;

    /**
     * 扩展字段1
     */
    @Excel(name = "扩展字段1")
    private String extString1;

    /**
     * 扩展字段2
     */
    @Excel(name = "扩展字段2")
    private String extString2;

    /**
     * 扩展字段3
     */
    @Excel(name = "扩展字段3")
    private String extString3;

    /**
     * 扩展字段4
     */
    @Excel(name = "扩展字段4")
    private String extString4;

    /**
     * 扩展字段5
     */
    @Excel(name = "扩展字段5")
    private String extString5;

    public String getServCode() {
        return servCode;
    }

    public void setServCode(String servCode) {
        this.servCode = servCode;
    }

    public String getServName() {
        return servName;
    }

    public void setServName(String servName) {
        this.servName = servName;
    }

    public String getOprCode() {
        return oprCode;
    }

    public void setOprCode(String oprCode) {
        this.oprCode = oprCode;
    }

    public String getOprName() {
        return oprName;
    }

    public void setOprName(String oprName) {
        this.oprName = oprName;
    }

    public String getOprDesc() {
        return oprDesc;
    }

    public void setOprDesc(String oprDesc) {
        this.oprDesc = oprDesc;
    }

    /**
     * Protocol and endpoint values are stored exactly as passed; nothing here checks them against
     * a fixed set, so any string, including null or empty, is accepted.
     */
    public void setServProtocol(String servProtocol){
        this.servProtocol = servProtocol;
    }

    public String getServProtocol(){
        return this.servProtocol;
    }

    public void setPointFlag(String pointFlag){
        this.pointFlag = pointFlag;
    }

    public String getPointFlag(){
        return this.pointFlag;
    }

    /**
     * busiProcessor and postBusiProcessor hold class names as plain text; this class never loads
     * or calls them.
     */
    public void setBusiProcessor(String busiProcessor){
        this.busiProcessor = busiProcessor;
    }

    public String getBusiProcessor(){
        return this.busiProcessor;
    }

    public void setPostBusiProcessor(String postBusiProcessor){
        this.postBusiProcessor  = postBusiProcessor;
    }

    public String getPostBusiProcessor(){
        return this.postBusiProcessor;
    }


    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }

    @Override
    public Date getCreateTime()
    {
        return createTime;
    }

    public void setDebugFlag(String debugFlag){
        this.debugFlag = debugFlag;
    }

    public String getDebugFlag(){
        return this.debugFlag;
    }

    /**
     * isValid is a primitive int, so a newly built object reports 0 until this is called, and null
     * can never be stored.
     */
    public void setIsValid(int isValid){
        this.isValid = isValid;
    }

    /**
     * The getter's name has a lowercase i after get; toString calls it by this exact name, so a
     * rename has to update that call too.
     */
    public int getisValid(){
        return this.isValid;
    }

    /**
     * The mapping fields and the template fields further down are opaque text to this class; their
     * content is neither parsed nor checked here.
     */
    public void setReqHeadMapping(String reqHeadMapping){
        this.reqHeadMapping = reqHeadMapping;
    }

    public String getReqHeadMapping(){
        return this.reqHeadMapping;
    }

    public String getRspHeadMapping() {
        return rspHeadMapping;
    }

    public void setRspHeadMapping(String rspHeadMapping) {
        this.rspHeadMapping = rspHeadMapping;
    }

    public String getReqBodyMapping() {
        return reqBodyMapping;
    }

    public void setReqBodyMapping(String reqBodyMapping) {
        this.reqBodyMapping = reqBodyMapping;
    }

    public String getRspBodyMapping(){
        return this.rspBodyMapping;
    }

    public void setRspBodyMapping(String rspBodyMapping) {
        this.rspBodyMapping = rspBodyMapping;
    }

    public void setAttachedMapping(String attachedMapping){
        this.attachedMapping = attachedMapping;
    }

    public String getAttachedMapping(){
        return this.attachedMapping;
    }

    public void setReqHeadFtl(String reqHeadFtl) {
        this.reqHeadFtl = reqHeadFtl;
    }

    public String getReqHeadFtl(){
        return this.reqHeadFtl;
    }

    public void setRspHeadFtl(String rspHeadFtl){
        this.rspHeadFtl = rspHeadFtl;
    }

    public String getRspHeadFtl(){
        return this.rspHeadFtl;
    }

    public void setReqBodyFtl(String reqBodyFtl){
        this.reqBodyFtl = reqBodyFtl;
    }

    public String getReqBodyFtl(){
        return this.reqBodyFtl;
    }

    public String getRspBodyFtl() {
        return rspBodyFtl;
    }

    public void setRspBodyFtl(String rspBodyFtl) {
        this.rspBodyFtl = rspBodyFtl;
    }

    public void setAttachedFtl(String attachedFtl){
        this.attachedFtl = attachedFtl;
    }

    public String getAttachedFtl(){
        return this.attachedFtl;
    }

    /**
     * extString1 to extString5 are spare text slots with no meaning attached in this class;
     * toString prints the first four.
     */
    public void setExtString1(String extString1){
        this.extString1 = extString1;
    }

    public String getExtString1(){
        return this.extString1;
    }

    public void setExtString2(String extString2){
        this.extString2 = extString2;
    }

    public String getExtString2(){
        return this.extString2;
    }

    public void setExtString3(String extString3){
        this.extString3 = extString3;
    }

    public String getExtString3(){
        return this.extString3;
    }

    public void setExtString4(String extString4){
        this.extString4 = extString4;
    }

    public String getExtString4(){
        return this.extString4;
    }

    public void setExtString5(String extString5){
        this.extString5 = extString5;
    }

    public String getExtString5(){
        return this.extString5;
    }

    /**
     * tradeTypeName is declared among the early fields, but its accessors come last, and toString
     * does not include it.
     */
    public void setTradeTypeName(String tradeTypeName){
        this.tradeTypeName = tradeTypeName;
    }

    public String getTradeTypeName(){
        return this.tradeTypeName;
    }

    /**
     * ToStringBuilder in MULTI_LINE_STYLE writes the class name and identity hash first, then one
     * name=value line per appended field, and shows a null value as <null>.
     */
    @Override
    public String toString() {
        // Values are appended in this order through the getters, not the fields, so an overriding
        // getter such as getCreateTime decides what prints. Inherited BaseEntity values are not
        // appended, nor are extString5 and tradeTypeName.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("servCode", getServCode())
            .append("servName", getServName())
            .append("oprCode", getOprCode())
            .append("oprName", getOprName())
            .append("oprDesc", getOprDesc())
            .append("servProtocol", getServProtocol())
            .append("pointFlag", getPointFlag())
            .append("busiProcessor", getBusiProcessor())
            .append("postBusiProcessor", getPostBusiProcessor())
            .append("createTime", getCreateTime())
            .append("debugFlag", getDebugFlag())
            .append("isValid", getisValid())
            .append("reqHeadMapping", getReqHeadMapping())
            .append("rspHeadMapping", getRspHeadMapping())
            .append("reqBodyMapping", getReqBodyMapping())
            .append("rspBodyMapping", getRspBodyMapping())
            .append("attachedMapping", getAttachedMapping())
            .append("reqHeadFtl", getReqHeadFtl())
            .append("rspHeadFtl", getRspHeadFtl())
            .append("reqBodyFtl", getReqBodyFtl())
            .append("rspBodyFtl", getRspBodyFtl())
            .append("attachedFtl", getAttachedFtl())
            .append("extString1", getExtString1())
            .append("extString2", getExtString2())
            .append("extString3", getExtString3())
            .append("extString4", getExtString4())
            .toString();
    }


}
