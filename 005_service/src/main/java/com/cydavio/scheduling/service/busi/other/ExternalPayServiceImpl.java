/*
 * Updates the invoice fields of a payment row keyed by tradeId from the request JSON. The request
 * is logged on entry and the result on each return path through LogService, under a time-based
 * transaction id with tradeId as the business id. Missing required fields or an invoice type other
 * than Z or P give status -1 with CODE_1000. A thrown exception gives -1 with CODE_2000 and the
 * exception message.
 */
package com.cydavio.scheduling.service.busi.other;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.IExternalPayService;
import com.cydavio.scheduling.domain.ServiceResult;
import com.cydavio.scheduling.domain.StatusCode;
import com.cydavio.scheduling.mapper.BJPayMapper;

import java.util.Date;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description: 账务发票打印变更
 */
@Service("externalPayServiceImpl")
public class ExternalPayServiceImpl implements IExternalPayService {
	private static final Logger log = LoggerFactory.getLogger(ExternalPayServiceImpl.class);
	
    @Autowired
    private BJPayMapper bjPayMapper;
	@Autowired
	private LogService logService;

	/**
	 * @description 按tradeId更新发票信息
	 */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public String updateBJPayByTradeId(JSONObject jsonObject) {
        ServiceResult result = new ServiceResult();
		Date date = new Date();
		String transId = CommonUtil.formatDate(date , "yyyyMMddHHmmss") + (new Random().nextInt(999999));
		String busiId = jsonObject.getString("tradeId");
        //记录日志
			logService.logInputMessage(JSON.toJSONString(jsonObject), busiId, transId, "updateBJPay");
        try{
        	// invoiceID, tradeId, invoiceState, invoiceFee and invoiceType are all required; if
        	// any is empty, no update is made.
        	if(
        		CommonUtil.isEmpty(jsonObject.get("invoiceID")) 
            	|| CommonUtil.isEmpty(jsonObject.get("tradeId")) 
            	|| CommonUtil.isEmpty(jsonObject.get("invoiceState")) 
            	|| CommonUtil.isEmpty(jsonObject.get("invoiceFee")) 
            	|| CommonUtil.isEmpty(jsonObject.get("invoiceType")) 
            	){
        		result.setStatus(-1);
        		result.setMessage(StatusCode.CODE_1000.getDesc());
        	}else{
                if(CommonUtil.isNotEmpty(jsonObject.get("invoiceFee"))){
                	jsonObject.getString("invoiceFee");
                }
                if(CommonUtil.isNotEmpty(jsonObject.get("invoiceUrl"))){
                	jsonObject.getString("invoiceUrl");
                }
                if(CommonUtil.isNotEmpty(jsonObject.get("invoiceCheckCode"))){
                	jsonObject.getString("invoiceCheckCode");
                }
                if(CommonUtil.isNotEmpty(jsonObject.get("invoiceCode"))){
                	jsonObject.getString("invoiceCode");
                }
                if(CommonUtil.isNotEmpty(jsonObject.get("invoiceNum"))){
                	jsonObject.getString("invoiceNum");
                }
                String invoiceState = jsonObject.getString("invoiceState");
                jsonObject.getString("invoiceID");
                jsonObject.getString("tradeId");
                String invoiceType = jsonObject.getString("invoiceType");
                // Returns early, so only Z and P reach the update.
                if(!"Z".equals(invoiceType) && !"P".equals(invoiceType)){
                	result.setStatus(-1);
                	result.setMessage(StatusCode.CODE_1000.getDesc());
					logService.logOutputMessage(JSON.toJSONString(result), busiId, transId, "updateBJPay");
					return JSONObject.toJSONString(result);
                }
                
                //按发票状态记录时间
                if("1".equals(invoiceState)){
                	jsonObject.put("accountingTime", new Date());
                }else if("2".equals(invoiceState)){
                	jsonObject.put("accountingHcTime", new Date());
                }
                jsonObject.put("updateTime", new Date());
                // The whole request object, with the added timestamps, is passed to the mapper as
                // its parameters.
                bjPayMapper.updateBJPayByTradeId(jsonObject);
        	}
        	
        }catch(Exception e){
            log.error("账务发票打印变更失败"+ e.getMessage());
			result.setStatus(-1);
			result.setMessage(StatusCode.CODE_2000.getDesc()+e.getMessage());
        }
		logService.logOutputMessage(JSON.toJSONString(result), busiId, transId, "updateBJPay");
        return JSONObject.toJSONString(result);
    }

}
