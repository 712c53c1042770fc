/*
 * Evaluates a JSONPath expression against JSON text with fastjson and returns the matched value. A
 * path that CommonUtil.isEmpty reports as empty returns null without parsing. Text that fails to
 * parse, or a path that fails to evaluate, is logged as a warning with the path, and the method
 * returns null.
 */
package com.cydavio.scheduling.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.core.common.CommonUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskUIUtil {

    private static final Logger log = LoggerFactory.getLogger(TaskUIUtil.class);


    /**
     * @param json 报文
     * @param path 路径
     * @return 返回参数
     */
    public static Object getJsonValue(String json, final String path) {
        if (CommonUtil.isEmpty(path)) {
            return null;
        }

        Object value = null;
        try {
            JSONObject jsonObj = JSON.parseObject(json);
            value = JSONPath.eval(jsonObj, path);
        } catch (Exception e) {
            log.warn("Json解析：  数据异常");
            log.warn("对应路径： " + path);
            e.printStackTrace();
        }
        return value;
    }

}
