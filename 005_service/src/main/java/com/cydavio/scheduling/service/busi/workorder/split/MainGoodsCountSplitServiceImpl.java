/*
 * Creates one work order for each business order already stored under the customer order's number,
 * and starts a process for every one of them. Each work order takes superOrderNum from para's
 * superOrderId and its name from the rule's bpmName key. The instance record written by
 * startProcess uses the rule's orderName instead. Each work order is linked to its own business
 * order through createBpmBusinessRel, and all processes start in a single startProcess call after
 * the loop.
 */
package com.cydavio.scheduling.service.busi.workorder.split;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.service.busi.order.OrderBusinessBusiServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 按订单下的业务订单拆分多个服务单
 */
@Service
public class MainGoodsCountSplitServiceImpl extends DefaultOrderSplitServiceImpl {
    private final static Logger log = LoggerFactory.getLogger(MainGoodsCountSplitServiceImpl.class);
    @Autowired
    OrderBusinessBusiServiceImpl orderBusinessBusiService;
    @Override
    public void split(OrderCust orderCust, JSONObject rule, JSONObject para) {
        List<Long> srvOrderIds = new ArrayList<>();

        // 1：通过订单号查询此订单下的业务订单
        List<OrderBusiness> orderBusinessList = orderBusinessBusiService.selectOrderBusinessByOrderCustNumber(orderCust.getOrderNumber());

        // 2：单个业务单生成工单节点
        for (OrderBusiness orderBusiness : orderBusinessList) {
            // 新建工单
            BpmOrderRel bpmOrderRel = new BpmOrderRel();
            // 上级订单id
            bpmOrderRel.setSuperOrderNum(para.getLong("superOrderId"));
            // 订单id
            bpmOrderRel.setCustOrderNum(Long.valueOf(orderCust.getOrderNumber()));
            // 工单类型
            bpmOrderRel.setType(rule.getString("orderType"));
            // 工单名称
            bpmOrderRel.setBpmName(rule.getString("bpmName"));
            // 配置的bpm code
            bpmOrderRel.setBpmCode(rule.getString("bpmCode"));
            // 门户id
            bpmOrderRel.setPortId("0");
            bpmOrderRel.setGmtCreate(new Date());
            // 创建工单
            Long srvOrderId = srvOrderService.insertBpmOrderRel(bpmOrderRel);
            srvOrderIds.add(srvOrderId);

            // 无需订单分户
            List<OrderBusiness> orderBusinesses = new ArrayList<>();
            orderBusinesses.add(orderBusiness);
            // With a one-element list, createBpmBusinessRel writes one row carrying this business
            // order's trade id, which must be numeric.
            createBpmBusinessRel(bpmOrderRel, orderBusinesses);
        }

        para.put("rule", rule);
        // If the lookup returned an empty list, no work orders exist and startProcess has nothing
        // to start, though para still gains the rule.
        startProcess(srvOrderIds, para);
    }

}
