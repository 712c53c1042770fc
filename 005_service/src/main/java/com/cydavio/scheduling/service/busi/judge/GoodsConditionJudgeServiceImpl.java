/*
 * Decides whether a service order's goods category id is one of a comma-separated list of allowed
 * ids. isOk loads the order relation and reads the category from the customer order for the
 * customer type, or from the first business order for the business and service types. It then
 * tests exact membership; list entries are not trimmed, so " 7" does not match "7".
 */
package com.cydavio.scheduling.service.busi.judge;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.busi.ConditionJudgeService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.mapper.OrderBusinessMapper;
import com.cydavio.scheduling.mapper.OrderCustMapper;
import com.cydavio.scheduling.service.busi.bpm.BpmOrderRelServiceImpl;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("goodsConditionJudgeService")
public class GoodsConditionJudgeServiceImpl implements ConditionJudgeService {
    private static final Logger log = LoggerFactory.getLogger(GoodsConditionJudgeServiceImpl.class);
    @Autowired
    BpmOrderRelServiceImpl bpmOrderRelService;
    @Autowired
    OrderBusinessMapper orderBusinessMapper;
    @Autowired
    OrderCustMapper orderCustMapper;

    @Override
    public boolean isOk(JSONObject para, String condValues) {
        String srvOrderId = para.getString("srvOrderId");
        // A missing or non-numeric srvOrderId makes Long.valueOf throw, and isOk does not catch
        // it.
        BpmOrderRel bpmOrderRel = bpmOrderRelService.selectBpmOrderRelById(Long.valueOf(srvOrderId));
        String goodsNodeId = null;
        if (Constants.SRV_ORDER_CUS.equals(bpmOrderRel.getType())) {
            // The customer order is found by the relation's customer order number, not by
            // srvOrderId.
            OrderCust orderCust = orderCustMapper.selectOrderCustById(bpmOrderRel.getCustOrderNum());
            goodsNodeId = orderCust.getGoodsCateId();
        } else if (Constants.SRV_ORDER_BUS.equals(bpmOrderRel.getType()) || Constants.SRV_ORDER_SRV.equals(bpmOrderRel.getType())) {
            List<OrderBusiness> orderBusinesses = orderBusinessMapper.findBySrvOrderId(Long.valueOf(srvOrderId));
            // Only the first business record returned for the service order supplies the category.
            goodsNodeId = orderBusinesses.get(0).getGoodsCateId();
        }
        // The id must be one of the comma-separated values, so "12" does not match "123". With any
        // other type, goodsNodeId stays null and matches nothing.
        return Arrays.asList(condValues.split(",")).contains(goodsNodeId);
    }
}
