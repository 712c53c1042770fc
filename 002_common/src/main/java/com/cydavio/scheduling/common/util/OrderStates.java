/*
 * Translates a process code into an order state code and a node code using two static HashMaps,
 * filled once in the static block and only read afterwards. Unknown codes return null, and the
 * maps cover different keys: mainProcess has only a node, while orderAcceptProcess,
 * orderTurnProcess and sourceCheckProcess have only a state.
 */
package com.cydavio.scheduling.common.util;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderStates {

	private final static Logger log = LoggerFactory.getLogger(OrderStates.class);

	//状态容器
	private final static HashMap<String, String> STATEMAP = new HashMap<>();

	//节点容器
	private final static HashMap<String, String> NODEMAP = new HashMap<>();

	static {
		//初始化状态和节点匹配 (部分)
		STATEMAP.put("orderAcceptProcess", "01");
		STATEMAP.put("orderTurnProcess", "01");
		STATEMAP.put("sourceCheckProcess", "01");
		STATEMAP.put("openSubProcess", "03");
		STATEMAP.put("orderPayProcess", "03");
		STATEMAP.put("ossProcess", "03");
		// startRentProcess maps to "04", the same value as endStates.
		STATEMAP.put("startRentProcess", "04");
		STATEMAP.put("systemInterfaceProcess", "05");

		//初始化状态和节点匹配 (部分)
		NODEMAP.put("mainProcess", "OrderCollection");
		NODEMAP.put("orderPayProcess", "OrderPay");
		NODEMAP.put("openSubProcess", "OrderAudit");
		NODEMAP.put("ossProcess", "OrderServiceOpen");
		NODEMAP.put("startRentProcess", "OrderStartRent");
		// OrderArchive is also endNode, so systemInterfaceProcess maps to the end node.
		NODEMAP.put("systemInterfaceProcess", "OrderArchive");
	}

	/**
	 * 结束状态
	 */
	public final static String endStates = "04";
	
	public final static String cancelStates = "07";
	
	/**
	 * 结束节点
	 */
	public final static String endNode = "OrderArchive";

	/**
	 * 锁定
	 */
	public final static String ORDER_STATE_LOCK = "06";

	/**
	 * 开通处理中
	 */
	public final static String ORDER_STATE_PROCESSING = "03";
	
	/**
	 * <p>描述：根据process_code获取订单状态</p>
	 * @param processCode
	 * @return
	 * String：订单状态
	 */
	public static String getState(String processCode){
		// Example: getState("mainProcess") returns null, since only NODEMAP holds that key.
		return STATEMAP.get(processCode);
	}

	/**
	 * <p>描述：根据process_code获取订单节点</p>
	 * @param processCode
	 * @return
	 * String：订单节点
	 */
	public static String getNode(String processCode){
		return NODEMAP.get(processCode);
	}
}
