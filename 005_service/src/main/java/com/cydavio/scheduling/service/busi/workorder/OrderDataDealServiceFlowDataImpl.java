/*
 * Appends one entry to the JSON-array flow history kept in the flowData text of an OrderBusiness
 * or OrderCust. Only the object in memory changes; saving it is left to the caller, and any other
 * result type is ignored.
 */
package com.cydavio.scheduling.service.busi.workorder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.OrderDataDealService;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;

import org.springframework.stereotype.Service;

@Service
public class OrderDataDealServiceFlowDataImpl<T> implements OrderDataDealService<T> {
    @Override
    public void save(String data, T result) {
        if(result instanceof OrderBusiness){
            OrderBusiness orderBusiness=(OrderBusiness)result;
            String flowData  =    orderBusiness.getFlowData();
            // An empty history starts a new array; otherwise the stored text is parsed and must
            // already be a JSON array. For example, flowData ["a"] with data "b" becomes
            // ["a","b"]. data is added as a string element, so JSON text passed in is stored
            // quoted, not nested.
            if(CommonUtil.isEmpty(flowData)){
                JSONArray flowDataJson = new JSONArray();
                flowDataJson.add(data);
                orderBusiness.setFlowData(flowDataJson.toJSONString());
            }else{
                JSONArray flowDataJson = JSON.parseArray(flowData);
                flowDataJson.add(data);
                orderBusiness.setFlowData(flowDataJson.toJSONString());
            }
        }else  if(result instanceof OrderCust){
            OrderCust  orderCust=(OrderCust)result;
            String flowData  =    orderCust.getFlowData();
            if(CommonUtil.isEmpty(flowData)){
                JSONArray flowDataJson = new JSONArray();
                flowDataJson.add(data);
                orderCust.setFlowData(flowDataJson.toJSONString());
            }else{
                JSONArray flowDataJson = JSON.parseArray(flowData);
                flowDataJson.add(data);
                orderCust.setFlowData(flowDataJson.toJSONString());
            }
        }


    }
}
