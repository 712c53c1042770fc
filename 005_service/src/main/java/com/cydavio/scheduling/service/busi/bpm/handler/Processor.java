/*
 * One assignee rule, which appends the users it picks to an array supplied by the caller.
 */
package com.cydavio.scheduling.service.busi.bpm.handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public interface Processor {

    /**
     * 绑定处理人
     */
    void handler(JSONObject execution, JSONArray jsonArray);

}
