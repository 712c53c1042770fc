/*
 * Contract that evaluates an expression string against JSON data and yields a boolean result.
 */
package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

/**
 * 条件判断 接口
 */
public interface ConditionJudgeService {
    public boolean isOk(JSONObject data, String expression);
}
