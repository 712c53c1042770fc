/*
 * Assignee rule that tags the execution data with the type configA and hands it to the base
 * lookup.
 */
package com.cydavio.scheduling.service.busi.bpm.handler.processor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.busi.IUserService;
import com.cydavio.scheduling.service.busi.bpm.handler.Processor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class BpmnAPortHandlerProcessor extends BpmnBaseHandlerProcessor implements Processor {

    private static final Logger log = LoggerFactory.getLogger(BpmnAPortHandlerProcessor.class);

    @Autowired
    IUserService userService;

    @Override
    public void handler(JSONObject execution, JSONArray jsonArray) {
        JSONObject para = new JSONObject();
        para.put("type","configA");
        // fluentPutAll copies execution over para, so a type key already in execution wins. Only
        // para, not execution, is changed and passed on.
        dealHandlerInfo(para.fluentPutAll(execution),jsonArray);
    }
}
