/*
 * Starts the main process for a customer order, either queued on a shared thread pool by
 * StartProcess or run directly by startBpm. startBpm loads the order by its number and parses a
 * fixed matching descriptor. It then looks up the Spring bean that the descriptor names and calls
 * its split with the order, the descriptor and an empty parameter object. Any failure is logged
 * and rethrown with the order number.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.bpm.api.BpmMatchingDealService;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.scheduling.busi.bpm.StartBpmService;
import com.cydavio.scheduling.busi.bpm.split.OrderSplitService;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.service.busi.bpm.thread.StartBpmRunnable;
import com.cydavio.scheduling.service.busi.order.OrderCustBusiServiceImpl;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StartBpmServiceImpl implements StartBpmService {

	private static final Logger log = LoggerFactory.getLogger(StartBpmServiceImpl.class);

	/**
	 * With an unbounded queue the pool stays at its 50 core threads, so the 1000 maximum and the
	 * 60-second keep-alive never take effect; the pool is static and shared by every instance.
	 */
	static final ThreadPoolExecutor PROCESS_EXECUTOR = new ThreadPoolExecutor(50, 1000, 60, TimeUnit.SECONDS,
			new LinkedBlockingQueue());

	@Autowired
	BpmMatchingDealService bpmMatchingDealService;

	@Autowired
	BpmOrderRelServiceImpl srvOrderService;

	@Autowired
	OrderCustBusiServiceImpl orderCustBusiService;

	@Override
	public void StartProcess(Long orderCustNumber) {
		// Returns at once; the task runs later on a pool thread.
		PROCESS_EXECUTOR.execute(new StartBpmRunnable(orderCustNumber));
	}

	@Override
	public void startBpm(Long orderCustNumber) {
		OrderCust orderCust = orderCustBusiService.getOrderCustByOrderNumber(String.valueOf(orderCustNumber));

		JSONObject para = new JSONObject();
		try {
			JSONObject bpmMatching = JSON.parseObject(
					"{\"bpmCode\":\"mainProcess\",\"orderName\":\"主流程\",\"orderType\":\"01\",\"splitClass\":\"defaultOrderSplitServiceImpl\"}");
			String splitClass = bpmMatching.getString("splitClass");
			OrderSplitService orderSplitService = SpringUtils.getBean(splitClass);
			orderSplitService.split(orderCust, bpmMatching, para);
		} catch(Exception e) {
			e.printStackTrace();
			log.error("流程启动失败:{}{}", e, e.getMessage());
			throw new IllegalStateException("流程启动失败:" + orderCustNumber, e);
		}
	}

}
