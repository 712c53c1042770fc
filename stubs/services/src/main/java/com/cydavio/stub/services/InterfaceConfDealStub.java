package com.cydavio.stub.services;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.activity.api.InterfaceConfDealService;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the activity platform's interface configuration service: an interface's oprCode and request
 * mapping. Answers from section interfaceConfs of stub-data.json, by sendName.
 */
@Service
public class InterfaceConfDealStub implements InterfaceConfDealService {

    private final StubData stubData;

    public InterfaceConfDealStub(StubData stubData) {
        this.stubData = stubData;
    }

    /**
     * 入参就是任务定义的 sendName，返回 {oprCode, oprName, oprDesc, reqBodyMapping}；为空或未配置时返回 null
     */
    @Override
    public String getInterfaceConfByServCode(String params) {
        JSONObject entry = params == null ? null : stubData.map("interfaceConfs").getJSONObject(params);
        return entry == null ? null : entry.toJSONString();
    }
}
