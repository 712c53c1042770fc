/*
 * Describes one configurable property. It holds the property's code, name and label, a type, a
 * JSONPATH expression, a maximum length, a write location, a source, and how it is shown on a
 * page. It also records how the property's value is obtained, with separate depend-config and
 * depend-field pairs for the property itself and for its value. It is a Serializable bean whose
 * setters store each value untouched and whose getters return it, with no defaults, validation or
 * cross-field checks. propId is the primary key even though it is declared last. toString lists
 * all eighteen fields in declaration order.
 */
package com.cydavio.scheduling.domain;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * task_write_prop_config对象 task_write_prop_config
 * 
 */
public class TaskWritePropConfig implements Serializable
{
    /**
     * Serialization version stamp; changing it makes previously serialized configs fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 字段编码 */
    private String propCode;

    /** 字段名称 */
    private String propName;

    /** 字段描述 */
    private String propLabel;

    /** 字段类型 */
    private String type;

    /** 依赖属性 */
    private String dependConfig;

    /** 依赖字段 */
    private String dependField;

    /** JSONPATH */
    private String path;

    /** 字段最大长度 */
    private Long maxLen;

    /** CI输入节点 */
    private String writeLocation;

    /** 字段来源 */
    private String from;

    /** 页面类型 */
    private String htmlType;

    /** 页面扩展 */
    private String htmlExt;

    /** 取值类型 */
    private String valueType;

    /** 取值依赖配置 */
    private String valueDependConfig;

    /** 取值依赖字段 */
    private String valueDependField;

    /** 取值来源 */
    private String valueFrom;

    /** 描述 */
    private String remark;

    /** 主键ID */
    private Long propId;

    /**
     * Stores the code as given; nothing here checks that codes are unique across configs.
     */
    public void setPropCode(String propCode)
    {
        this.propCode = propCode;
    }

    public String getPropCode()
    {
        return propCode;
    }
    public void setPropName(String propName)
    {
        this.propName = propName;
    }

    public String getPropName()
    {
        return propName;
    }
    public void setPropLabel(String propLabel)
    {
        this.propLabel = propLabel;
    }

    public String getPropLabel()
    {
        return propLabel;
    }
    /**
     * A plain string; the class defines no set of allowed type names.
     */
    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }
    /**
     * Stored independently of dependField; nothing requires the two to be set together.
     */
    public void setDependConfig(String dependConfig)
    {
        this.dependConfig = dependConfig;
    }

    public String getDependConfig()
    {
        return dependConfig;
    }
    public void setDependField(String dependField)
    {
        this.dependField = dependField;
    }

    public String getDependField()
    {
        return dependField;
    }
    /**
     * Holds the JSONPATH expression as raw text; it is neither compiled nor checked here, so this
     * setter accepts a malformed path.
     */
    public void setPath(String path)
    {
        this.path = path;
    }

    public String getPath()
    {
        return path;
    }
    /**
     * A boxed Long where null means unset; this class does not apply the limit to any value
     * itself.
     */
    public void setMaxLen(Long maxLen)
    {
        this.maxLen = maxLen;
    }

    public Long getMaxLen()
    {
        return maxLen;
    }
    public void setWriteLocation(String writeLocation)
    {
        this.writeLocation = writeLocation;
    }

    public String getWriteLocation()
    {
        return writeLocation;
    }
    /**
     * The field is named from, and its accessors follow bean naming, so bean-based tools see a
     * property called from.
     */
    public void setFrom(String from)
    {
        this.from = from;
    }

    public String getFrom()
    {
        return from;
    }
    public void setHtmlType(String htmlType)
    {
        this.htmlType = htmlType;
    }

    public String getHtmlType()
    {
        return htmlType;
    }
    /**
     * Free text alongside htmlType; no format is imposed on it here.
     */
    public void setHtmlExt(String htmlExt)
    {
        this.htmlExt = htmlExt;
    }

    public String getHtmlExt()
    {
        return htmlExt;
    }
    /**
     * valueType, valueDependConfig, valueDependField and valueFrom parallel type, dependConfig,
     * dependField and from, but their field comments describe how the value is obtained rather
     * than the property itself.
     */
    public void setValueType(String valueType)
    {
        this.valueType = valueType;
    }

    public String getValueType()
    {
        return valueType;
    }
    public void setValueDependConfig(String valueDependConfig)
    {
        this.valueDependConfig = valueDependConfig;
    }

    public String getValueDependConfig()
    {
        return valueDependConfig;
    }
    public void setValueDependField(String valueDependField)
    {
        this.valueDependField = valueDependField;
    }

    public String getValueDependField()
    {
        return valueDependField;
    }
    public void setValueFrom(String valueFrom)
    {
        this.valueFrom = valueFrom;
    }

    public String getValueFrom()
    {
        return valueFrom;
    }
    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getRemark()
    {
        return remark;
    }
    /**
     * Primary key as a boxed Long; it is null until set, and nothing here generates it.
     */
    public void setPropId(Long propId)
    {
        this.propId = propId;
    }

    public Long getPropId()
    {
        return propId;
    }

    /**
     * Appends all eighteen fields in declaration order, so propId comes last, one name=value per
     * line.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("propCode", getPropCode())
            .append("propName", getPropName())
            .append("propLabel", getPropLabel())
            .append("type", getType())
            .append("dependConfig", getDependConfig())
            .append("dependField", getDependField())
            .append("path", getPath())
            .append("maxLen", getMaxLen())
            .append("writeLocation", getWriteLocation())
            .append("from", getFrom())
            .append("htmlType", getHtmlType())
            .append("htmlExt", getHtmlExt())
            .append("valueType", getValueType())
            .append("valueDependConfig", getValueDependConfig())
            .append("valueDependField", getValueDependField())
            .append("valueFrom", getValueFrom())
            .append("remark", getRemark())
            .append("propId", getPropId())
            .toString();
    }
}
