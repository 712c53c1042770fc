/*
 * Looks up names for a small fixed set of service calls from two static maps that are filled once
 * when the class loads. For each of the three known keys, getOperationName returns the key with
 * "Input" appended and getServiceName returns the key itself; any other key returns null.
 */
package com.cydavio.scheduling.common.util;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ServiceHelper {

	public static Map<String,String> serviceNameMap = new LinkedHashMap<String,String>();
	public static Map<String,String> operationMap = new LinkedHashMap<String,String>();



	static {
		operationMap.put("queryTradeList","queryTradeListInput");
		operationMap.put("updateBJPay","updateBJPayInput");
		operationMap.put("halfwayCustTrade","halfwayCustTradeInput");
		serviceNameMap.put("queryTradeList","queryTradeList");
		serviceNameMap.put("updateBJPay","updateBJPay");
		serviceNameMap.put("halfwayCustTrade","halfwayCustTrade");
	}


	public static String getOperationName(final String serviceName) {
		 return operationMap.get(serviceName);
	}
	public static String getServiceName(final String serviceName) {
		return serviceNameMap.get(serviceName);
	}
}
