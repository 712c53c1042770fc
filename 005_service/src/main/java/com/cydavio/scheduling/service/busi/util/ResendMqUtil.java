/*
 * Resends stored work orders to a message queue: for each id in a comma-separated list it loads
 * the work order, turns it into JSON and sends it with the given topic and tag, using the id as
 * the message key. A failed send is logged and sets the overall result to "fail" without stopping
 * the remaining ids.
 */
package com.cydavio.scheduling.service.busi.util;

import com.alibaba.fastjson.JSON;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.SendResult;
import com.aliyun.openservices.ons.api.bean.ProducerBean;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class ResendMqUtil 
{
	private final static Logger log = LoggerFactory.getLogger(ResendMqUtil.class);
	
	@Lazy
	@Autowired
	ProducerBean producer;
	
	@Autowired
	WorkOrderServiceImpl workSheetService ;
	
	public String send(String topic, String sendName, String worksheetId) 
	{
		String result = "sucess";
		if(StringUtils.isNotEmpty(worksheetId)) 
		{
			String[] workSheetIds = worksheetId.split(",");
			for(String id :workSheetIds) 
			{
				// Long.valueOf throws on a blank or non-numeric part, e.g. the middle of "1,,2",
				// which ends the loop and leaves the method with that exception.
				Long wsid = Long.valueOf(id);
				WorkOrder worksheet = workSheetService.selectWorkSheetById(wsid);
				if (invokeMQMessage(topic, sendName, id, JSON.toJSONString(worksheet)) == null) {
					result = "fail";
				}
			}
		}
		// "fail" when any of the sends failed.
		return result;
	}
	
	private SendResult invokeMQMessage(String topic, String sendName, String key, String body) 
    {
    	SendResult result = null;
        try {
        	Message msg = new Message(topic, sendName, key, body.getBytes());
        	// Any exception from the producer leaves the result null, which send reads as a failed
        	// send.
        	result = producer.send(msg);
        } catch (Exception e) {
            log.error("发送MQ消息异常", e);
        }
        
        return result;
    }
	
}
