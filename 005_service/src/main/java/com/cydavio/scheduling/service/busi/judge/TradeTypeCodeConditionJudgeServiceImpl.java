/*
 * Decides whether a service order's trade type code is one of a comma-separated list of allowed
 * codes. isOk loads the order relation by srvOrderId and takes the code from the customer order
 * for the customer type, or from the first business order for the business and service types. It
 * then tests exact membership, with list entries left untrimmed.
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

@Service("tradeTypeCodeConditionJudgeService")
public class TradeTypeCodeConditionJudgeServiceImpl implements ConditionJudgeService {
    private static final Logger log = LoggerFactory.getLogger(TradeTypeCodeConditionJudgeServiceImpl.class);
    @Autowired
    BpmOrderRelServiceImpl bpmOrderRelService;
    @Autowired
    OrderBusinessMapper orderBusinessMapper;
    @Autowired
    OrderCustMapper orderCustMapper;

    @Override
    public boolean isOk(JSONObject para, String condValues) {
        String srvOrderId = para.getString("srvOrderId");
        // A missing or non-numeric srvOrderId makes Long.valueOf throw, and nothing here catches
        // it.
        BpmOrderRel bpmOrderRel = bpmOrderRelService.selectBpmOrderRelById(Long.valueOf(srvOrderId));
        String tradeTypeCode = null;
        // The constants are compared on the left, so a null relation type falls through both
        // branches and leaves the code null.
        if (Constants.SRV_ORDER_CUS.equals(bpmOrderRel.getType())) {
            OrderCust orderCust = orderCustMapper.selectOrderCustById(bpmOrderRel.getCustOrderNum());
            tradeTypeCode = orderCust.getTradeTypeCode();
        } else if (Constants.SRV_ORDER_BUS.equals(bpmOrderRel.getType()) || Constants.SRV_ORDER_SRV.equals(bpmOrderRel.getType())) {
            List<OrderBusiness> orderBusinesses = orderBusinessMapper.findBySrvOrderId(Long.valueOf(srvOrderId));
            // When several business records exist, only the first one's trade type code is used.
            tradeTypeCode = orderBusinesses.get(0).getTradeTypeCode();
        }
        // The code must be one of the comma-separated values: "10" does not match "110,20". For
        // unlisted types, tradeTypeCode is null and matches nothing.
        return Arrays.asList(condValues.split(",")).contains(tradeTypeCode);
    }
}
