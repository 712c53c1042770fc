/*
 * Applies a JSON update to an order by handing each top-level key to a Spring bean chosen from
 * that key's name. It first loads the BPM relation for the service order id, and the relation's
 * type decides the target. The customer type targets the one customer order. The business and
 * service types target every business order with that service order id. For each target record and
 * each key, the chosen bean fills the record from the key's JSON text, and then the record is
 * written back through the mapper. Any exception is logged with its stack trace and replaced by a
 * CustomException with a fixed message.
 */
package com.cydavio.scheduling.service.busi.order;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.exception.CustomException;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.scheduling.busi.OrderDataDealService;
import com.cydavio.scheduling.busi.OrderDataUpdateService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.mapper.OrderBusinessMapper;
import com.cydavio.scheduling.mapper.OrderCustMapper;
import com.cydavio.scheduling.service.busi.bpm.BpmOrderRelServiceImpl;

import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单数据更新方法
 */
@Service
public class OrderDataUpdateServiceImpl implements OrderDataUpdateService {
    private static final Logger log = LoggerFactory.getLogger(OrderDataUpdateServiceImpl.class);

    @Autowired
    BpmOrderRelServiceImpl bpmOrderRelService;

    @Autowired
    OrderCustMapper orderCustMapper;

    @Autowired
    OrderBusinessMapper cusTradeMapper;

    /**
     * When the relation type matches none of the three constants, nothing is read or written. Any
     * failure, including a failed relation or record lookup, leaves through the catch block as the
     * fixed CustomException.
     */
    public void updateOrderData(JSONObject data,Long srvOrderId) {
        try{
            BpmOrderRel bpmOrderRel = bpmOrderRelService.selectBpmOrderRelById(srvOrderId);
            Set<String> rootKeys = data.keySet();
            log.info(srvOrderId + "更新数据:" + data.toJSONString());
          if(Constants.SRV_ORDER_CUS.equals(bpmOrderRel.getType())){//订单类型，主单
              OrderCust orderCust = orderCustMapper.findByOrderCustId(bpmOrderRel.getCustOrderNum().toString());
              for (String key : rootKeys) {
                  String subData =  data.getString(key);
                  // The bean name comes from the key with its first letter upper-cased. For
                  // example, the key "goodsInfo" gives the bean
                  // "orderDataDealServiceGoodsInfoImpl". An empty key makes substring throw, and
                  // the update fails.
                  key = key.substring(0,1).toUpperCase() + key.substring(1);
                  String bean = "orderDataDealService"+key + "Impl";
                  OrderDataDealService<OrderCust> dealService = SpringUtils.getBean(bean);
                  dealService.save(subData,orderCust);
                  // The record is written after every key rather than once after the loop, so each
                  // handler's change is persisted before the next key runs.
                  orderCustMapper.updateOrderCust(orderCust);

              }
          }else if(Constants.SRV_ORDER_BUS.equals(bpmOrderRel.getType()) || Constants.SRV_ORDER_SRV.equals(bpmOrderRel.getType())){
              // Every business row for this service order gets the same set of keys, and each row
              // is written after each key.
              List<OrderBusiness> orderBusinesses = cusTradeMapper.findBySrvOrderId(srvOrderId);
              for(OrderBusiness orderBusiness:orderBusinesses){
                  for (String key : rootKeys) {
                      String subData =  data.getString(key);
                      key = key.substring(0,1).toUpperCase() + key.substring(1);
                      String bean = "orderDataDealService"+key + "Impl";
                      OrderDataDealService<OrderBusiness> dealService = SpringUtils.getBean(bean);
                      dealService.save(subData,orderBusiness);
                      cusTradeMapper.updateCustTrade(orderBusiness);
                  }
              }
          }
        }catch(Exception e){
            log.error(e.getMessage(), e);
            throw new CustomException("订单更新失败!");
        }

    }

}
