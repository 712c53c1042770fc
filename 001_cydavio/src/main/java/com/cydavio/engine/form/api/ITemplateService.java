package com.cydavio.engine.form.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 表单模板服务接口（由表单引擎提供）
 */
public interface ITemplateService {

    /**
     * 获取模板的返回属性
     * @param tmplCode 模板编码
     * @param factor 因子数据
     * @param data 业务数据
     * @return 属性列表
     */
    public JSONArray getReturnProp(String tmplCode, JSONObject factor, JSONObject data);
}
