/*
 * Totals the one-time payment amount of an order from the fees in its stored receiveData JSON.
 * calculationFee loads the order by orderId through OrderCustMapper.findByOrderCustId and walks
 * the fees of the first goods entry. It adds up the value of each attr whose code equals moneyFee,
 * but only in fees whose type is exactly singlepayFee.
 */
package com.cydavio.scheduling.service.busi.other;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.OrderPayInFullService;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.mapper.OrderCustMapper;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 一次性缴费业务相关
 *
 * @Title: OrderPayInFullServiceImpl.java
 * @Package: com.cydavio.scheduling.service.busi.other
 */
@Service
public class OrderPayInFullServiceImpl implements OrderPayInFullService {

    private static final Logger log = LoggerFactory.getLogger(OrderPayInFullServiceImpl.class);

    @Autowired
    private OrderCustMapper orderCustMapper;

    private static final String moneyFee = "200002747"; // 付款金额

 

	/**
    *@param json orderId 业务工单Id
    *@return 返回金额
    *
    *@Description: 计算各业务的一次性缴费金额
    *
    *
    **/
	public String calculationFee(JSONObject json) {
		log.info("OrderPayInFullServiceImpl:calculationFee:begin");
		String orderId = json.getString("orderId");
		OrderCust order = orderCustMapper.findByOrderCustId(orderId);
		// The result stays "0" when the order is not found or no attr matches.
		BigDecimal totalFee = new BigDecimal("0");
		if (CommonUtil.isNotEmpty(order)) {
			JSONObject receiveJson =JSONObject.parseObject(order.getReceiveData());
			JSONArray goods = receiveJson.getJSONArray("goods");
			// Only goods[0] is summed, and an empty goods array makes getJSONObject(0) throw.
			JSONObject good = goods.getJSONObject(0);		
			JSONArray feeArray = good.getJSONArray("fees");
			
			if(feeArray!=null&&feeArray.size()>0){
				for(Object obj:feeArray){
					JSONObject feeObj = JSONObject.parseObject(obj.toString());
					if("singlepayFee".equals(feeObj.getString("type"))){
						JSONArray attrs = feeObj.getJSONArray("attrs");
						if(attrs!=null&&attrs.size()>0){
							for(Object attrObj:attrs){
								JSONObject simpleObj = JSONObject.parseObject(attrObj.toString());
								if(moneyFee.equals(simpleObj.getString("code"))){
									// BigDecimal keeps scale in the sum, so values "100.50" and
									// "20" give "120.50". A non-numeric value throws
									// NumberFormatException and a missing one throws
									// NullPointerException.
									totalFee=totalFee.add(new BigDecimal(simpleObj.getString("value")));
								}
							}
						}
					}
				}
			}
		}
		log.info("OrderPayInFullServiceImpl:calculationFee:end----"+totalFee.toString());
		return totalFee.toString() ;
	}
	
}
