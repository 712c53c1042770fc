/*
 * Handles incoming interface messages given as JSON text. Each message is first written to the
 * input log through the helper. sendMessg only logs the message. recvMessg logs it, reads
 * worksheetId, result, remark, data and order from the top level of the same message, ends that
 * worksheet through the work-order completion service, and answers "success" or "fail" as a
 * string.
 */
package com.cydavio.scheduling.service.busi.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.service.busi.util.ServiceItfHelper;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderCompleteServiceImpl;

import java.util.Date;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DealOssMessg {

	@Autowired
	ServiceItfHelper serviceHelper;
	
	@Autowired
	WorkOrderCompleteServiceImpl workOrderCompleteServiceImpl;
	
	private static final Logger log = LoggerFactory.getLogger(DealOssMessg.class) ;
	
	public static final String DATE_TIME_FORMAT_MILLISECOND ="yyyyMMddHHmmssSSS";
    public JSONObject sendMessg(String message) {
    	//接收到消息
        return saveLog(message,"sendMessg");
    }

	public String recvMessg(String message) {
		String result = "success";
		saveLog(message,"recvMessg");
		JSONObject jsonObj = JSON.parseObject(message) ;
		String worksheetId = jsonObj.getString("worksheetId");
		String taskResult = jsonObj.getString("result");
		String remark = jsonObj.getString("remark");	
		JSONArray data =jsonObj.getJSONArray("data");	
		JSONObject orderinfo =jsonObj.getJSONObject("order");
		// A missing worksheetId is only logged, and the method still answers success.
		if(StringUtils.isNotEmpty(worksheetId)){
			AjaxResult dealResult =workOrderCompleteServiceImpl.endWorksheet(worksheetId, taskResult, remark,data,orderinfo);
			// Failure means the service returned nothing or its code equals AjaxResult.ERROR; any
			// other code counts as success.
			if(dealResult ==null || Integer.parseInt(dealResult.get("code").toString()) ==AjaxResult.ERROR)
	    	{
	    		result="fail";  
	    	}
		}else {
			log.error("workSheetId is null !");
		}
		return result;
    }
	
	public JSONObject saveLog(String message,String methodName) {
		JSONObject jsonObject =  (JSONObject) JSONObject.parse(message);
		JSONObject jsonStringBody =  jsonObject.getJSONObject("jsonStringBody");
		String tag =  jsonObject.getString("tag");
		Date now = new Date();
		// The id is the 17-character millisecond timestamp followed by an unpadded random number
		// from 0 to 999998, so its length varies from 18 to 23 characters.
		String transId =CommonUtil.formatDate(now, DATE_TIME_FORMAT_MILLISECOND)+new Random().nextInt(999999);
		String busiId=null;
		// The message must carry a jsonStringBody object; its id becomes the business id of the
		// log row.
		busiId=jsonStringBody.getString("id");
		serviceHelper.saveInputLog(jsonStringBody.toString(), transId, methodName,tag,busiId);
        JSONObject resultObj = new JSONObject();
        // The reply is fixed, and nothing above changes it.
        resultObj.put("resultCode", "0000");
        resultObj.put("resultMessg", "接口调用成功！");
        return resultObj;
	}
	/**
	 * 生成随机数字串，取前 number 位
	 */
	public String handleNumber(int number) {
		String num = new String();	
		if (number > 0) {
			num = String.valueOf(new Random().nextInt(10000) + 10)
					+ String.valueOf(System.currentTimeMillis());
			// The random part is 10 to 10009 (2 to 5 digits) and the millisecond clock typically
			// adds 13 more, so number may be at most 15 to 18 before substring throws. For
			// example, a random 42 gives "52" followed by the clock digits, and number 4 returns
			// "52" plus the first two clock digits.
			num = num.substring(0, number);
		}
		return num;
	}

	


}
