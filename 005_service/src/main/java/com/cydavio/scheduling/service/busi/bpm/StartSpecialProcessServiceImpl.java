/*
 * Starts the main process for a customer order that is flagged for special handling. The order is
 * fetched by its id, and the handling type is placed in the parameters under two keys. A fixed
 * matching descriptor names the Spring bean whose split receives the order, the descriptor and the
 * parameters. Failures are logged and rethrown with the order id.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.bpm.api.BpmMatchingDealService;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.scheduling.busi.bpm.split.OrderSplitService;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.service.busi.order.OrderCustServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 启动特殊流程
 */
@Service
public class StartSpecialProcessServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(StartSpecialProcessServiceImpl.class);

    @Autowired
    OrderCustServiceImpl orderCustService;

    @Autowired
    BpmOrderRelServiceImpl srvOrderService;

    @Autowired
    BpmMatchingDealService bpmMatchingDealService;


    /**
     * 启动流程
     * @param custOrderId 编号
     * @param optType 特殊处理类型
     */
    public void startProcess(String custOrderId, String optType) {
        // A null order passes straight into split; any failure there is logged and thrown on.
        OrderCust orderCust = orderCustService.selectOrderCustByOrderId(String.valueOf(custOrderId));
        JSONObject para = new JSONObject();
        // Both keys carry the same optType, whereas StartBpmServiceImpl.startBpm passes an empty
        // para.
        para.put("isSpecialDealProcess", optType);
        para.put("specialOptType", optType);
        try {
            // This descriptor differs from the one in StartBpmServiceImpl only in orderName, so
            // the same split bean handles both kinds of start.
            String inParam = "{\"bpmCode\":\"mainProcess\",\"orderName\":\"特殊处理主流程\",\"orderType\":\"01\",\"splitClass\":\"defaultOrderSplitServiceImpl\"}";
            JSONObject bpmMatching = JSON.parseObject(inParam);
            String splitClass = bpmMatching.getString("splitClass");
            OrderSplitService orderSplitService = SpringUtils.getBean(splitClass);
            orderSplitService.split(orderCust, bpmMatching, para);
        } catch (Exception e) {
            log.error("流程启动失败:{}{}", e,  e.getLocalizedMessage());
            throw new IllegalStateException("流程启动失败:" + custOrderId, e);
        }
    }
}
