package com.cydavio.common.core.text;

import org.apache.commons.lang3.StringUtils;

/**
 * 类型转换器
 */
public class Convert
{
    /**
     * Splits a comma separated string such as "1,2,3" into an array; empty items are dropped and
     * null gives an empty array.
     */
    public static String[] toStrArray(String str)
    {
        if (StringUtils.isEmpty(str))
        {
            return new String[] {};
        }
        // Adjacent commas count as one separator, so "1,,2" gives {"1","2"}. Spaces are not
        // trimmed.
        return StringUtils.split(str, ",");
    }
}
