/*
 * Creates one work order per goods item in the customer order's goodsInfo array. For each item it
 * builds and stores a new business order through buildCustTrade, then links the two. The order's
 * receiveData is parsed once and handed to every buildCustTrade call. Processes for all created
 * work orders start together after the loop, with the rule stored in para.
 */
package com.cydavio.scheduling.service.busi.workorder.split;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class MainGoodsSplitServiceImpl extends DefaultOrderSplitServiceImpl {

    @Override
    public void split(OrderCust orderCust, JSONObject rule, JSONObject para) throws Exception {
        List<Long> srvOrderIds = new ArrayList<>();

        // 分解交易---goods-info
        String goodsInfo = orderCust.getGoodsInfo();
        String input = orderCust.getReceiveData();
        JSONObject businessData = JSON.parseObject(input);
        JSONArray goodsInfos = JSON.parseArray(goodsInfo);
        for (int i = 0; i < goodsInfos.size(); i++) {
            JSONObject goodsItem = goodsInfos.getJSONObject(i);
            // 新建工单
            BpmOrderRel bpmOrderRel = new BpmOrderRel();
            // 订单id
            bpmOrderRel.setCustOrderNum(Long.valueOf(orderCust.getOrderNumber()));
            bpmOrderRel.setSuperOrderNum(para.getLong("superOrderId"));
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

            //设置订单/订单拆分
            List<OrderBusiness> orderBusinesses = new ArrayList<>();
            OrderBusiness orderBusiness = new OrderBusiness();
            // The trade id suffix is 000 for a single item and the 1-based position otherwise, so
            // three items give suffixes 001, 002 and 003.
            int num = 0;
            if (goodsInfos.size() != 1) {
                num = i + 1;
            }
            buildCustTrade(orderBusiness, orderCust, goodsItem.getString("catagoryId"), goodsItem, businessData, num);
            // 保存分户信息
            custTradeService.insertCusTrade(orderBusiness);
            orderBusinesses.add(orderBusiness);

            // 构建bpm-custorder关联关系
            createBpmBusinessRel(bpmOrderRel, orderBusinesses);
        }

        para.put("rule", rule);
        startProcess(srvOrderIds, para);
    }
}
