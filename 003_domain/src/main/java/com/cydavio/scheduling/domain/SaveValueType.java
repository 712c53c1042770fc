/*
 * Describes an archive value type by a name and the text of its value processor, both plain
 * Strings behind unchecked accessors.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 留档类型配置对象 save_value_type
 */
public class SaveValueType extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 类型名称 */
    @Excel(name = "类型名称")
    private String typeName;

    /** 值处理类 */
    @Excel(name = "值处理类")
    private String valueProcessor;

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }

    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    public String getTypeName()
    {
        return typeName;
    }

    /**
     * The processor is held only as a String; nothing here loads, resolves or checks it, so a
     * misspelt value is stored and returned unchanged.
     */
    public void setValueProcessor(String valueProcessor)
    {
        this.valueProcessor = valueProcessor;
    }

    public String getValueProcessor()
    {
        return valueProcessor;
    }

    /**
     * Prints id, typeName and valueProcessor, each on its own line.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("typeName", getTypeName())
            .append("valueProcessor", getValueProcessor())
            .toString();
    }
}
