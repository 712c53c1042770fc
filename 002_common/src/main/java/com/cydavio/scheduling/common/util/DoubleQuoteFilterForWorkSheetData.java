package com.cydavio.scheduling.common.util;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.cydavio.common.utils.StringUtils;

/**
 * fastjson ValueFilter: the worksheetData field, when it is non-empty, is serialized as a parsed
 * JSON object rather than as a quoted string.
 */
public class DoubleQuoteFilterForWorkSheetData implements ValueFilter {
    public Object process(Object o, String s, Object o1) {

        Object retObj = o1;
        if ("worksheetData".equals(s)){
            // A non-String value under this name throws ClassCastException, and text that is not
            // valid JSON makes the parse throw.
            if(o1 != null && StringUtils.isNotEmpty((String)o1)) {
                retObj = JSONObject.parseObject((String) o1);
            }
        }
        return retObj;
    }
}
