package com.cydavio.stub.services;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.scene.domain.FlowViewSceneMatching;
import com.cydavio.scene.service.IFlowViewSceneMatchingService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.DirectFieldAccessor;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the scene platform's scene matching service: which flow view scene an order gets. Answers from
 * section sceneMatchings of stub-data.json.
 */
@Service
public class FlowViewSceneMatchingStub implements IFlowViewSceneMatchingService {

    private final StubData stubData;

    public FlowViewSceneMatchingStub(StubData stubData) {
        this.stubData = stubData;
    }

    /**
     * 返回所有条件命中的场景（只带 sceneCode）。FlowViewSceneMatching 的条件字段没有 getter、sceneCode 没有 setter，
     * 所以按字段直接读写
     */
    @Override
    public List<FlowViewSceneMatching> selectFlowViewSceneMatchingList(FlowViewSceneMatching flowViewSceneMatching) {
        DirectFieldAccessor condition = new DirectFieldAccessor(flowViewSceneMatching);
        List<FlowViewSceneMatching> result = new ArrayList<>();
        JSONArray matchings = stubData.list("sceneMatchings");
        for (int i = 0; i < matchings.size(); i++) {
            JSONObject entry = matchings.getJSONObject(i);
            if (StubData.matches(entry.getJSONObject("match"), condition::getPropertyValue)) {
                FlowViewSceneMatching matching = new FlowViewSceneMatching();
                new DirectFieldAccessor(matching).setPropertyValue("sceneCode", entry.getString("sceneCode"));
                result.add(matching);
            }
        }
        return result;
    }
}
