/*
 * Creates a single work order for the one business order whose id arrives in para as superOrderId.
 * It copies that order's trade id, province code and trade type onto the work order and marks it
 * 未完成. The work order is then linked to that business order, and its process is started through
 * the inherited startProcess.
 */
package com.cydavio.scheduling.service.busi.workorder.split;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.service.busi.bpm.BpmBusinessRelServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderBusinessBusiServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProcessSplitServiceImpl extends DefaultOrderSplitServiceImpl {

    /**
     * This field has the same name as the inherited one. Code in this class sees this field, while
     * the inherited createBpmBusinessRel uses the superclass field.
     */
    @Autowired
    BpmBusinessRelServiceImpl bpmBusinessRelService;

    @Autowired
    OrderBusinessBusiServiceImpl orderBusinessBusiService;

    @Override
    public void split(OrderCust orderCust, JSONObject rule, JSONObject para) {
        List<Long> srvOrderIds = new ArrayList<>();

        // The lookup must return a row, because its trade id and codes fill the work order below.
        // That trade id is parsed with Long.valueOf and so must be numeric.
        OrderBusiness orderBusiness = orderBusinessBusiService.selectOrderBusinessByBORId(para.getLong("superOrderId"));
        // 单个业务订单生成工单节点
        // 主工单构造
        BpmOrderRel bpmOrderRel = new BpmOrderRel();
        // 上级订单id
        bpmOrderRel.setSuperOrderNum(para.getLong("superOrderId"));
        // 订单id
        bpmOrderRel.setCustOrderNum(Long.valueOf(orderCust.getOrderNumber()));
        // 业务订单ID
        bpmOrderRel.setBusinessOrderNum(Long.valueOf(orderBusiness.getTradeId()));
        // 省份编码
        bpmOrderRel.setProvinceCode(orderBusiness.getInitProvinceCode());
        // 业务类型
        bpmOrderRel.setTradeTypeCode(orderBusiness.getTradeTypeCode());
        // 工单状态
        bpmOrderRel.setState("未完成");
        // 工单类型
        bpmOrderRel.setType(rule.getString("orderType"));
        // 工单名称
        bpmOrderRel.setBpmName(rule.getString("orderName"));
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
        createBpmBusinessRel(bpmOrderRel, orderBusinesses);

        para.put("rule", rule);
        startProcess(srvOrderIds, para);
    }
}
