/*
 * Contract that derives a list of sub-process ids from JSON data.
 */
package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface ISrvOrderService {

    public List<String> getSubProcessId(JSONObject data);
}
