/*
 * Stores one property of a service as a code and value pair keyed by a Long service id, with plain
 * unchecked accessors.
 */
package com.cydavio.scheduling.domain.vo;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 资源中心用户属性对象 yz_servs_user_prop
 */
public class YzServsUserProp extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 服务id */
    @Excel(name = "服务id")
    private Long servId;

    /** 属性编码 */
    @Excel(name = "属性编码")
    private String propCode;

    /** 属性值 */
    @Excel(name = "属性值")
    private String propValue;

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }

    public void setServId(Long servId)
    {
        this.servId = servId;
    }

    public Long getServId()
    {
        return servId;
    }

    /**
     * propCode and propValue are both free Strings; a service with several properties needs one
     * row per code, and nothing here stops duplicate codes for the same servId.
     */
    public void setPropCode(String propCode)
    {
        this.propCode = propCode;
    }

    public String getPropCode()
    {
        return propCode;
    }

    /**
     * Values of any kind, numbers included, are kept as text, and the caller must convert them.
     */
    public void setPropValue(String propValue)
    {
        this.propValue = propValue;
    }

    public String getPropValue()
    {
        return propValue;
    }

    /**
     * Appends the four own fields, one per line.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("servId", getServId())
            .append("propCode", getPropCode())
            .append("propValue", getPropValue())
            .toString();
    }
}
