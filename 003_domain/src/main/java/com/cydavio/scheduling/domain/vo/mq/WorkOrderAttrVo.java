/*
 * Holds one attribute of a work-order MQ message as a code and a value, both plain strings. It is
 * serializable so it can travel inside WorkOrderMqVo, and its toString prints both fields on
 * separate lines for logging.
 */
package com.cydavio.scheduling.domain.vo.mq;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 工单MQ消息属性
 */
public class WorkOrderAttrVo implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 属性编码 */
    private String code;

    /** 属性值 */
    private String value;

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getCode()
    {
        return code;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    @Override
    public String toString() {
        // MULTI_LINE_STYLE puts each field on its own line, which is how the attribute appears
        // inside a printed WorkOrderMqVo.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("code", getCode())
            .append("value", getValue())
            .toString();
    }
}
