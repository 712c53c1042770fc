/*
 * Decides, from an order's stored receiveData JSON, whether the order is a one-time full payment
 * or the cancellation of one. The JSONObject overload reads orderId, loads the OrderCust through
 * OrderCustBusiService and hands it to the OrderCust overload. That overload scans the fees of the
 * first goods entry and sets string flags on a response object. getBjPayInfo returns null.
 */
package com.cydavio.scheduling.service.busi.other;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.OrderPayInFullCommonService;
import com.cydavio.scheduling.busi.order.OrderCustBusiService;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.mapper.OrderCustMapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>渠道与北分之间一次性缴费的公共接口</p>
 * @Title : OrderPayInFullCommonServiceImpl
 * @Package : com.cydavio.scheduling.service.busi.other
 */
@Service
public class OrderPayInFullCommonServiceImpl implements OrderPayInFullCommonService {
	private static final Logger log = LoggerFactory.getLogger(OrderPayInFullCommonServiceImpl.class);  
	@Autowired
	private OrderCustMapper orderCustMapper;
	@Autowired
	OrderCustBusiService orderCustBusiService;
	
	@Override
    public JSONObject getIsPayInFullInfo(JSONObject orderObj) {
		log.info("---OrderPayInFullCommonServiceImpl:getIsPayInFullInfo:begin");
		// Returns null when orderId is empty; an unknown order gets the defaults.
		String orderId = orderObj.getString("orderId");
		if (StringUtils.isNotEmpty(orderId)) {
			OrderCust orderCust = orderCustBusiService.getOrderCustByOrderNumber(orderId);
			return getIsPayInFullInfo(orderCust);
		}
		return null;
	}
	
	/**
	 * Defaults are isPayInFull "false", payState "0" and isCancelPayInFull "false", also for a null
	 * order. Only the first goods entry's fees are inspected, and a missing receiveData or goods
	 * throws.
	 */
	public JSONObject getIsPayInFullInfo(OrderCust orderCust) {
		JSONObject respObj = new JSONObject();
		respObj.put("isPayInFull", "false");
		// payState stays "0" because nothing below changes it.
		respObj.put("payState","0");
		respObj.put("isCancelPayInFull", "false");
		if (orderCust == null) {
			return respObj;
		}
		JSONObject receiveDataJson = JSONObject.parseObject(orderCust.getReceiveData());

		JSONArray goodsArray = receiveDataJson.getJSONArray("goods");
		log.info("---------------获取fees开始:");
		// Only goods[0] is read, and an empty goods array makes getJSONObject(0) throw.
		JSONArray fees = goodsArray.getJSONObject(0).getJSONArray("fees");
		if(CommonUtil.isNotEmpty(fees)){
			for(Object fee:fees){
				JSONObject feeObj = (JSONObject)JSONObject.toJSON(fee);
				// type is matched by substring, so any type containing singlepayFee counts,
				// whereas OrderPayInFullServiceImpl.calculationFee requires an exact match.
				if(feeObj.getString("type")!=null&&feeObj.getString("type").contains("singlepayFee")){
					JSONArray feesAttrs = feeObj.getJSONArray("attrs");
					List<String> keyList = new ArrayList<String>();
					if(feesAttrs!=null&&feesAttrs.size()>0){
						for(Object attr:feesAttrs){
							JSONObject attrObj = (JSONObject)JSON.toJSON(attr);
							keyList.add(attrObj.getString("code"));
							// Flags are only ever set to true, never reset, so one cancel marker
							// in any fee keeps isCancelPayInFull true.
							if("orderId".equals(attrObj.getString("code"))&& "1".equals(attrObj.getString("value"))){ //是一次性缴费撤单业务
								respObj.put("isCancelPayInFull", "true");
							}
						}
						// keyList is rebuilt for each fee, and only a fee with at least one attr
						// can set isPayInFull. For example, attrs [{code:"X",value:"100"}] gives
						// isPayInFull "true". Attrs [{code:"orderId",value:"1"}] instead sets
						// isCancelPayInFull to "true" and leaves isPayInFull "false".
						if(keyList!=null && !keyList.contains("orderId")){
							respObj.put("isPayInFull", "true");  //是一次性缴费业务
						}
					}
				
				}
			}
		}
		log.info("---OrderPayInFullCommonServiceImpl:getIsPayInFullInfo:end");
		return respObj;
	}

	/**
	 * Logs and returns null for any input.
	 */
	public JSONObject getBjPayInfo(JSONObject data) {
		log.info("---OrderPayInFullCommonServiceImpl:getBjPayInfo:begin");
		return null;
	}

	

}
