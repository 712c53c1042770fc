/*
 * Exposes flow-task relation queries and writes through the IBpmFlowTaskRelService interface using
 * JSON strings. Each method parses its input with fastjson into a FlowTaskRel and passes that
 * object to the mapper.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.activity.api.IBpmFlowTaskRelService;
import com.cydavio.scheduling.domain.bpm.FlowTaskRel;
import com.cydavio.scheduling.mapper.FlowTaskRelMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BpmFlowTaskRelServiceImpl implements IBpmFlowTaskRelService {

    private static final Logger log = LoggerFactory.getLogger(BpmFlowTaskRelServiceImpl.class);
    @Autowired
    FlowTaskRelMapper flowTaskRelMapper;

    @Override
    public JSONArray selectFlowTaskRelList(String data){
        // The parsed object acts as the query filter; fields absent from the JSON stay unset.
        FlowTaskRel flowTaskRel = JSONObject.parseObject(data,FlowTaskRel.class);
        List<FlowTaskRel> flowTaskRels = flowTaskRelMapper.selectFlowTaskRelList(flowTaskRel);
        // The list is serialised to a JSON string and parsed back, so the caller gets a fastjson
        // JSONArray rather than FlowTaskRel instances.
        return JSONObject.parseArray(JSONObject.toJSONString(flowTaskRels));
    }

    @Override
    public int insertFlowTaskRel(String data){
        FlowTaskRel flowTaskRel = JSONObject.parseObject(data,FlowTaskRel.class);
        return flowTaskRelMapper.insertFlowTaskRel(flowTaskRel);
    }

    @Override
    public int updateFlowTaskRel(String data) {
        FlowTaskRel flowTaskRel = JSONObject.parseObject(data,FlowTaskRel.class);
        return flowTaskRelMapper.updateFlowTaskRel(flowTaskRel);
    }
}
