/*
 * Contract for computing a task's assignees as a string from the execution's JSON data.
 */
package com.cydavio.scheduling.service.busi.bpm.handler;

import com.alibaba.fastjson.JSONObject;

public interface IHandlerProcessor {

    String handler(JSONObject execution);


}
