/*
 * fastjson ValueFilter: during serialization a non-empty worksheetData string is replaced by its
 * parsed JSONObject, so it is written as nested JSON, not a quoted string; other values pass
 * unchanged.
 */
package com.cydavio.scheduling.common.util;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.cydavio.common.utils.StringUtils;

public class DoubleQuoteFilterForWorkSheetData implements ValueFilter {
    public Object process(Object object, String name, Object value) {

        Object retObj = value;
        if ("worksheetData".equals(name)){
            if(value != null && StringUtils.isNotEmpty((String)value)) {
                retObj = JSONObject.parseObject((String) value);
            }
        }
        return retObj;
    }
}
