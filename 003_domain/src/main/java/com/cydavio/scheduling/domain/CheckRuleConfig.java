/*
 * Holds one check-rule configuration record as plain mutable state. It stores an identifier, the
 * operation code, path and name the rule targets, and a rule type with a constant value. Optional
 * scope keys are a goods node, a trade type, an order type and a province, alongside a processor
 * name, a dependency-check value and create/modify timestamps. Each field is read and written only
 * through its own getter/setter pair with no validation, so any field may be null, and toString
 * renders the fields declared here using Commons Lang.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 检查规则配置对象
 */
public class CheckRuleConfig extends BaseEntity
{
    /**
     * If instances are serialized, changing this value makes data written under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    /** 接口操作编码 */
    @Excel(name = "接口操作编码")
    private String oprCode;

    /** 路径 */
    @Excel(name = "标签路径")
    private String path;

    /** 名称 */
    @Excel(name = "节点字段名称")
    private String name;

    /** 规则类型 */
    @Excel(name = "规则类型(校验规则定义)")
    private String ruleType;

    /** 常量值 */
    @Excel(name = "常量值")
    private String constantCode;

    /** 规则关联的商品分类节点 */
    @Excel(name = "商品分类")
    private Long goodsNodeId;

    /** 规则关联的操作类型 */
    @Excel(name = "操作类型(订购、变更...)")
    private String tradeTypeCode;

    /** 规则关联的订单异常类型 */
    @Excel(name = "异常类型：正常、加急、异常...")
    private String orderType;

    /** 规则关联的省份 */
    @Excel(name = "省份")
    private String provinceCode;

    /** 规则由指定处理器进行处理 */
    @Excel(name = "指定处理类")
    private String indicateProcessor;

    /** 依赖检查 */
    @Excel(name = "依赖检查")
    private String dependencyCheck;

    /** 创建时间 */
    @Excel(name = "创建时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtCreate;

    /** 最后修改时间 */
    @Excel(name = "最后修改时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtModified;

    /**
     * Setters assign the argument as given, with no null check, trimming or range check, so a null
     * clears the field.
     */
    public void setId(Long id) 
    {
        this.id = id;
    }

    /**
     * Getters return the stored field directly, so they yield null until the matching setter has
     * been called.
     */
    public Long getId() 
    {
        return id;
    }
    public void setOprCode(String oprCode) 
    {
        this.oprCode = oprCode;
    }

    public String getOprCode() 
    {
        return oprCode;
    }
    public void setPath(String path) 
    {
        this.path = path;
    }

    public String getPath() 
    {
        return path;
    }
    public void setName(String name) 
    {
        this.name = name;
    }

    public String getName() 
    {
        return name;
    }
    public void setRuleType(String ruleType) 
    {
        this.ruleType = ruleType;
    }

    public String getRuleType() 
    {
        return ruleType;
    }
    public void setConstantCode(String constantCode) 
    {
        this.constantCode = constantCode;
    }

    public String getConstantCode() 
    {
        return constantCode;
    }
    /**
     * A boxed Long, so null (no goods node set) stays distinct from 0.
     */
    public void setGoodsNodeId(Long goodsNodeId) 
    {
        this.goodsNodeId = goodsNodeId;
    }

    public Long getGoodsNodeId() 
    {
        return goodsNodeId;
    }
    public void setTradeTypeCode(String tradeTypeCode) 
    {
        this.tradeTypeCode = tradeTypeCode;
    }

    public String getTradeTypeCode() 
    {
        return tradeTypeCode;
    }
    public void setOrderType(String orderType) 
    {
        this.orderType = orderType;
    }

    public String getOrderType() 
    {
        return orderType;
    }
    public void setProvinceCode(String provinceCode) 
    {
        this.provinceCode = provinceCode;
    }

    public String getProvinceCode() 
    {
        return provinceCode;
    }
    public void setIndicateProcessor(String indicateProcessor) 
    {
        this.indicateProcessor = indicateProcessor;
    }

    public String getIndicateProcessor() 
    {
        return indicateProcessor;
    }
    public void setDependencyCheck(String dependencyCheck) 
    {
        this.dependencyCheck = dependencyCheck;
    }

    public String getDependencyCheck() 
    {
        return dependencyCheck;
    }
    /**
     * Stores the caller's Date object itself, so later changes to that Date through the caller's
     * reference also change this record's creation time.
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
     * Same sharing as gmtCreate: the given Date is kept by reference, not copied.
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
     * Builds its text through the getters rather than the fields, so a subclass overriding a
     * getter changes what is printed here.
     */
    @Override
    public String toString() {
        // MULTI_LINE_STYLE puts each name=value pair on its own line; only these fourteen fields
        // are appended, so state inherited from BaseEntity does not appear.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("oprCode", getOprCode())
            .append("path", getPath())
            .append("name", getName())
            .append("ruleType", getRuleType())
            .append("constantCode", getConstantCode())
            .append("goodsNodeId", getGoodsNodeId())
            .append("tradeTypeCode", getTradeTypeCode())
            .append("orderType", getOrderType())
            .append("provinceCode", getProvinceCode())
            .append("indicateProcessor", getIndicateProcessor())
            .append("dependencyCheck", getDependencyCheck())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
