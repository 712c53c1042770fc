package com.cydavio.stub.services;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.engine.form.api.ITemplateService;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the form engine's template service (bean "projectTemplateService"): a template's properties with
 * their rwTag ("01" required, "06" not saved). Answers from section templates of stub-data.json, by tmplCode.
 */
@Service("projectTemplateService")
public class TemplateStub implements ITemplateService {

    private final StubData stubData;

    public TemplateStub(StubData stubData) {
        this.stubData = stubData;
    }

    /**
     * 返回模板的属性列表 [{propCode, propName, rwTag}]；这里的模板不随因子和业务数据变化，未配置的模板为空列表
     */
    @Override
    public JSONArray getReturnProp(String tmplCode, JSONObject factor, JSONObject data) {
        JSONArray props = tmplCode == null ? null : stubData.map("templates").getJSONArray(tmplCode);
        return props == null ? new JSONArray() : (JSONArray) props.clone();
    }
}
