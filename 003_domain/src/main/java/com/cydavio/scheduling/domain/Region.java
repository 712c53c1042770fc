/*
 * Describes one area by its code, display name, the code of the area above it and a level, all
 * Strings behind plain accessors. Because the level is text, it compares and sorts lexically, so
 * "10" orders before "2".
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 地区对象 region
 */
public class Region extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 地区编码 */
    @Excel(name = "地区编码")
    private String areaCode;

    /** 地区名称 */
    @Excel(name = "地区名称")
    private String areaName;

    /** 上级地区编码 */
    @Excel(name = "上级地区编码")
    private String parentCode;

    /** 地区级别 */
    @Excel(name = "地区级别")
    private String areaLevel;

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }

    public void setAreaCode(String areaCode)
    {
        this.areaCode = areaCode;
    }

    public String getAreaCode()
    {
        return areaCode;
    }

    public void setAreaName(String areaName)
    {
        this.areaName = areaName;
    }

    public String getAreaName()
    {
        return areaName;
    }

    /**
     * parentCode has the same String form as areaCode; nothing here ties it to an existing area,
     * and null is accepted.
     */
    public void setParentCode(String parentCode)
    {
        this.parentCode = parentCode;
    }

    public String getParentCode()
    {
        return parentCode;
    }

    public void setAreaLevel(String areaLevel)
    {
        this.areaLevel = areaLevel;
    }

    public String getAreaLevel()
    {
        return areaLevel;
    }

    /**
     * Only the five declared fields are appended, in declaration order.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("areaCode", getAreaCode())
            .append("areaName", getAreaName())
            .append("parentCode", getParentCode())
            .append("areaLevel", getAreaLevel())
            .toString();
    }
}
