/*
 * Holds one value-save setting: type, VO name, field, tag path, processor class name, value type
 * id, default value, trade type code and start date, plus whatever BaseEntity supplies. Every
 * field but id carries an @Excel name, and startDate adds a column width and a day-only date
 * format. Each setter stores its value as given and each getter returns it, so any field may be
 * null. Nothing here checks that saveProcessor or valueTypeId refer to anything, or that the
 * default value fits the value type.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 值保存配置对象
 *
 */
public class SaveValueConfig extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** ID */
    private Long id;

    /** 类型 */
    @Excel(name = "类型")
    private String type;

    /** 插入的VO名称 */
    @Excel(name = "插入的VO名称")
    private String voName;

    /** 节点 */
    @Excel(name = "节点")
    private String field;

    /** 标签路径 */
    @Excel(name = "标签路径")
    private String path;

    /** 保存处理类 */
    @Excel(name = "保存处理类")
    private String saveProcessor;

    /** 值处理类型 */
    @Excel(name = "值处理类型")
    private String valueTypeId;

    /** 默认值 */
    @Excel(name = "默认值")
    private String defaultValue;

    /** 业务类型 */
    @Excel(name = "业务类型")
    private String tradeTypeCode;

    /** 开始日期 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "开始日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date startDate;

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }
    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }
    public void setVoName(String voName)
    {
        this.voName = voName;
    }

    public String getVoName()
    {
        return voName;
    }
    public void setField(String field)
    {
        this.field = field;
    }

    public String getField()
    {
        return field;
    }
    public void setPath(String path)
    {
        this.path = path;
    }

    public String getPath()
    {
        return path;
    }
    /**
     * Only a class name as text; this type neither loads nor invokes it.
     */
    public void setSaveProcessor(String saveProcessor)
    {
        this.saveProcessor = saveProcessor;
    }

    public String getSaveProcessor()
    {
        return saveProcessor;
    }
    public void setValueTypeId(String valueTypeId)
    {
        this.valueTypeId = valueTypeId;
    }

    public String getValueTypeId()
    {
        return valueTypeId;
    }
    /**
     * Kept as raw text, and valueTypeId is not applied here, so a default of 5 stays the string
     * "5" until some other code converts it.
     */
    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public String getDefaultValue()
    {
        return defaultValue;
    }
    public void setTradeTypeCode(String tradeTypeCode)
    {
        this.tradeTypeCode = tradeTypeCode;
    }

    public String getTradeTypeCode()
    {
        return tradeTypeCode;
    }
    /**
     * Bound by Jackson as a day-only date (yyyy-MM-dd), so any time of day is lost in JSON; the
     * Excel column, headed 开始日期, likewise shows only the day.
     */
    public void setStartDate(Date startDate)
    {
        // Stores the caller's Date object itself rather than a copy, so later changes to that Date
        // also show through getStartDate.
        this.startDate = startDate;
    }

    public Date getStartDate()
    {
        return startDate;
    }

    @Override
    public String toString() {
        // Appends only the ten fields declared in this class, so anything inherited from
        // BaseEntity is left out of the output; a null field prints as <null>.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("type", getType())
                .append("voName", getVoName())
                .append("field", getField())
                .append("path", getPath())
                .append("saveProcessor", getSaveProcessor())
                .append("valueTypeId", getValueTypeId())
                .append("defaultValue", getDefaultValue())
                .append("tradeTypeCode", getTradeTypeCode())
                .append("startDate", getStartDate())
                .toString();
    }
}
