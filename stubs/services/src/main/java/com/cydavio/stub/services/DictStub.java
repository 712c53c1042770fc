package com.cydavio.stub.services;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.system.api.DictService;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the system platform's dictionary service (bean "dictService"): value-label maps by dictionary
 * type. Answers from section dicts of stub-data.json.
 */
@Service("dictService")
public class DictStub implements DictService {

    private final StubData stubData;

    public DictStub(StubData stubData) {
        this.stubData = stubData;
    }

    /**
     * 字典类型存在时 code 为 200、data 为 {值: 标签} 的 JSONObject；不存在时 code 为 500
     */
    @Override
    public AjaxResult getValLabelMapByType(String dictType) {
        JSONObject labels = dictType == null ? null : stubData.map("dicts").getJSONObject(dictType);
        if (labels == null) {
            return AjaxResult.error("字典类型不存在：" + dictType);
        }
        return AjaxResult.success("成功", labels.clone());
    }
}
