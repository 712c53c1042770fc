/*
 * Consumes messages from the cloud message queue and routes them by tag. The process-start tag
 * starts a workflow for the given order id, orderEndTask ends the matching worksheet, and every
 * other tag goes to one of the receipt handlers for the matching work order. For the latter two,
 * the work order is found by the taskInstId in the body, and the outcome is written to the deal
 * log row with the same taskInstId. The returned Action tells the broker to commit or redeliver:
 * only a failed or absent handler result, or a thrown error, asks for redelivery.
 */
package com.cydavio.scheduling.service.busi.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.openservices.ons.api.Action;
import com.aliyun.openservices.ons.api.ConsumeContext;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.MessageListener;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.scheduling.busi.IWorkOrderDealLogService;
import com.cydavio.scheduling.busi.itf.IReceiveInfoDealService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.common.util.DealLogResult;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.WorkOrderDealLog;
import com.cydavio.scheduling.service.busi.bpm.StartBpmServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderCompleteServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderServiceImpl;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class MqMessageListener implements MessageListener {
   
	private static final Logger log = LoggerFactory.getLogger(MqMessageListener.class) ;
	
	@Autowired
	WorkOrderCompleteServiceImpl workOrderCompleteServiceImpl;
	@Autowired
	IWorkOrderDealLogService workOrderDealLogService;
	@Autowired
	WorkOrderServiceImpl workSheetService;
	@Autowired
	StartBpmServiceImpl startBpmService;
	@Autowired
	IReceiveInfoDealService receiveDealService;
    /**
     * Except for the process-start tag, which needs only orderId, the body is JSON with status,
     * taskInstId and data, where data is itself a JSON string.
     */
    public Action consume(Message message, ConsumeContext context) {
    	// The body bytes are decoded with the platform default charset here and below.
    	log.info("MQ mg. Topic :" + message.getTopic() + ", tag :" + message.getTag() + " msgId : " + message.getMsgID() + ", Key :" + message.getKey() + ", body:" + new String(message.getBody()));
    	
        // The redelivery count is only used in the log.
        int count = message.getReconsumeTimes();
        try {
            // 处理消息
           String messageJson = new String( message.getBody());
           log.info("Mq消费的内容为："+messageJson +" 第"+count+"次消费!");
           JSONObject jsonObj = JSON.parseObject(messageJson);
           // This stays true unless a handler reports failure. A non-success status is logged as
           // failed but still committed, so it is not retried.
           Boolean commit = true;
           // 流程启动的消息
           if("_PROCESS_START".equals(message.getTag())) {
        	   // No deal log is written for this tag. An exception from starting the process falls
        	   // to the catch and leads to redelivery.
        	   startBpmService.StartProcess(jsonObj.getLong("orderId"));
           }else if("orderEndTask".equals(message.getTag())) {
        	   Integer status = jsonObj.getInteger("status");
        	   String taskInstId = jsonObj.getString("taskInstId");
        	   String data = jsonObj.getString("data");
        	   WorkOrderDealLog workOrderDealLog = new WorkOrderDealLog(); 
        	   WorkOrder order = new WorkOrder();
        	   order.setTaskInstId(taskInstId);
        	   List<WorkOrder> selectWorkSheetList = workSheetService.selectWorkSheetList(order );
        	   if(!CollectionUtils.isEmpty(selectWorkSheetList)) {
        		   Long worksheetId = selectWorkSheetList.get(0).getId();
				   // Constants.MQ_SUCCESS is compared with equals, so a missing status counts as
				   // not successful.
				   if(Constants.MQ_SUCCESS.equals(status) ) {
				    	// The id is passed as a string, the result text is fixed and no order info
				    	// is passed. data must parse as a JSON array.
				    	AjaxResult dealResult =workOrderCompleteServiceImpl.endWorksheet(worksheetId+"", "通过", "",JSON.parseArray(data),null);
				    	if(dealResult ==null || Integer.parseInt(dealResult.get("code").toString()) ==AjaxResult.ERROR)
				    	{
				    		if(dealResult != null) {
				    			// On failure the handler's msg replaces data, so the log's back
				    			// info holds the error text instead of the payload.
				    			data = dealResult.get("msg").toString();
				    		}
				    		workOrderDealLog.setResult(DealLogResult.FAIL.getCode());
				    		commit = false;
				    	}else {
				    		workOrderDealLog.setResult(DealLogResult.SUCCESS.getCode());
				    	}
				    }else {
				    	workOrderDealLog.setResult(DealLogResult.FAIL.getCode());
				    }
				   workOrderDealLog.setBackInfo(data);
				   workOrderDealLog.setTaskInstId(taskInstId);
				   workOrderDealLog.setGmtModified(new Date());
				   // Writes the result, back info and time to the deal log row keyed by
				   // taskInstId.
				   workOrderDealLogService.updateLogByTaskInstId(workOrderDealLog );
        	   }else {
        		   // When no work order matches, nothing is written to the deal log and the
        		   // message is still committed.
        		   log.error("workSheetId is null !"+ messageJson);
        	   } 
           }else {
        	   Integer status = jsonObj.getInteger("status");
        	   String taskInstId = jsonObj.getString("taskInstId");
        	   String data = jsonObj.getString("data");
        	   WorkOrderDealLog workOrderDealLog = new WorkOrderDealLog(); 
        	   WorkOrder order = new WorkOrder();
        	   order.setTaskInstId(taskInstId);
        	   List<WorkOrder> selectWorkSheetList = workSheetService.selectWorkSheetList(order );
        	   if(!CollectionUtils.isEmpty(selectWorkSheetList)) {
        		   // The handlers get the first work order found for taskInstId.
        		   order = selectWorkSheetList.get(0);
				   if(Constants.MQ_SUCCESS.equals(status) ) {
				    	AjaxResult dealResult =null;
				    	// A tag matching none of the cases leaves dealResult null, which is
				    	// treated as failure below and leads to redelivery.
				    	switch(message.getTag()) {
				    	  case "_IFC_orderOssReceive": 
				    		  dealResult =receiveDealService.orderOssReceive(JSONObject.parseObject(data), order, message.getTag());
				    		  break;
				    	  case "_IFC_orderYZCheckReceive":	
				    		  dealResult =receiveDealService.orderYZCheckReceive(JSONObject.parseObject(data), order, message.getTag());
				    		  break;
				    	  case "_IFC_orderYZOpenReceive":	
				    		  dealResult =receiveDealService.orderYZOpenReceive(JSONObject.parseObject(data), order, message.getTag());
				    		  break;	
				    	  case "_IFC_orderYZCheckAndOpenReceive":	
				    		  dealResult =receiveDealService.orderYZCheckAndOpenReceive(JSONObject.parseObject(data), order, message.getTag());
				    		  break;
				    	  case "_IFC_orderOssCheckReceive":	
				    		  dealResult =receiveDealService.orderOssCheckReceive(JSONObject.parseObject(data), order, message.getTag());
				    		  break;
				    	}
				    	
				    	// This is the same null-or-ERROR test as in the orderEndTask branch; the
				    	// work order is saved only on success.
				    	if(dealResult ==null || Integer.parseInt(dealResult.get("code").toString()) ==AjaxResult.ERROR)
				    	{
				    		if(dealResult != null) {
				    			data = dealResult.get("msg").toString();
				    		}
				    		workOrderDealLog.setResult(DealLogResult.FAIL.getCode());
				    		commit = false;
				    	}else {
				    		// the handlers copy the receipt into the work order's data; save it
				    		workSheetService.updateWorkSheet(order);
				    		workOrderDealLog.setResult(DealLogResult.SUCCESS.getCode());
				    	}
				    }else {
				    	workOrderDealLog.setResult(DealLogResult.FAIL.getCode());
				    }
				   workOrderDealLog.setBackInfo(data);
				   workOrderDealLog.setTaskInstId(taskInstId);
				   workOrderDealLog.setGmtModified(new Date());
				   workOrderDealLogService.updateLogByTaskInstId(workOrderDealLog );
        	   }else {
        		   log.error("workSheetId is null !"+ messageJson);
        	   } 
           }
            // 如果没有return success ，consumer会重新消费该消息，直到return success
            if(commit) return  Action.CommitMessage;
            else return Action.ReconsumeLater;
        } catch (Throwable e) {
            // 捕获消息消费失败的异常
        	 e.printStackTrace();
            log.error(e.getMessage(), e);
            // Any throwable, including a JSON parse error, asks for redelivery.
            return Action.ReconsumeLater;
        }
    	
    }
}
