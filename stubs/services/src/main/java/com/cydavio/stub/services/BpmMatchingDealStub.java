package com.cydavio.stub.services;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.bpm.api.BpmMatchingDealService;
import com.cydavio.common.core.domain.AjaxResult;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the BPM platform's process matching service (bean "bpmMatchingDealService"): which process and
 * split bean an order gets. Answers from section bpmMatchings of stub-data.json.
 */
@Service("bpmMatchingDealService")
public class BpmMatchingDealStub implements BpmMatchingDealService {

    private final StubData stubData;

    public BpmMatchingDealStub(StubData stubData) {
        this.stubData = stubData;
    }

    /**
     * 按匹配条件（bpmStatus、goodsNodeId、orderType、tradeTypeCode、publishArea、orderSource 等）取第一条命中的流程配置，
     * 返回 AjaxResult：code 200 时 data 为 {bpmCode, bpmName, orderName, orderType, splitClass}，未命中时 code 500
     */
    @Override
    public String getBpmMatching(String params) {
        JSONObject request = JSON.parseObject(params);
        JSONArray matchings = stubData.list("bpmMatchings");
        for (int i = 0; i < matchings.size(); i++) {
            JSONObject entry = matchings.getJSONObject(i);
            if (StubData.matches(entry.getJSONObject("match"), request::get)) {
                return JSON.toJSONString(AjaxResult.success("成功", entry.getJSONObject("data")));
            }
        }
        return JSON.toJSONString(AjaxResult.error("未匹配到流程"));
    }
}
