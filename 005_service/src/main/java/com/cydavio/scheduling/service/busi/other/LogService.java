/*
 * Records inbound and outbound interface messages as rows through InsertWordOrderLogMapper. Both
 * methods build the same column map, and actionCode tells them apart: "0" for input and "1" for
 * output. The service and operation names are both derived from the one serviceName argument
 * through ServiceHelper's static methods.
 */
package com.cydavio.scheduling.service.busi.other;

import com.cydavio.scheduling.common.util.ComUtil;
import com.cydavio.scheduling.common.util.ServiceHelper;
import com.cydavio.scheduling.mapper.InsertWordOrderLogMapper;

import java.util.Date;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>工单收发报文记录表</p>
 * @Title : LogService
 * @Package : com.cydavio.scheduling.service.busi.other
 */
@Component
public class LogService {
    private static final Logger log = LoggerFactory.getLogger(LogService.class);
    
    @Autowired
    private InsertWordOrderLogMapper insertWordOrderLogMapper;
    
	@Autowired
	private ServiceHelper serviceHelper;

	/**
	 * A failed insert propagates to the caller here, unlike logOutputMessage, which catches the
	 * exception and logs it.
	 */
	public void logInputMessage(String inputMessage, String busiId, String transId, String serviceName) {
		HashMap logMap = new HashMap();
        logMap.put("origDomain", "北分订单中心服务接口");
        logMap.put("transIdo", transId);
        logMap.put("serviceName", ServiceHelper.getServiceName(serviceName));
        logMap.put("operateName", ServiceHelper.getOperationName(serviceName));
        logMap.put("actionCode", "0");
        // processTime and createTime come from two separate new Date() calls in 14-digit
        // yyyyMMddHHmmss form, so they can differ by a second if the clock ticks between the
        // calls.
        logMap.put("processTime", ComUtil.formatDate(new Date(), "yyyyMMddHHmmss"));
        logMap.put("cloblog", inputMessage);
        logMap.put("createTime",ComUtil.formatDate(new Date(),"yyyyMMddHHmmss"));
        logMap.put("busiId", busiId);
        // rspCode is always stored as an empty string, for both directions.
        logMap.put("rspCode", "");
        insertWordOrderLogMapper.insertWordOrderLog(logMap);
	}

	public void logOutputMessage(String outputMessage, String busiId, String transId, String serviceName) {
		try {
			HashMap logMap = new HashMap();
			logMap.put("origDomain", "北分订单中心服务接口");
			logMap.put("transIdo", transId);
			logMap.put("serviceName", ServiceHelper.getServiceName(serviceName));
			logMap.put("operateName", ServiceHelper.getOperationName(serviceName));
			logMap.put("actionCode", "1");
			logMap.put("processTime", ComUtil.formatDate(new Date(), "yyyyMMddHHmmss"));
			logMap.put("cloblog", outputMessage);
			logMap.put("createTime", ComUtil.formatDate(new Date(), "yyyyMMddHHmmss"));
			logMap.put("busiId", busiId);
			logMap.put("rspCode", "");
			insertWordOrderLogMapper.insertWordOrderLog(logMap);
		} catch (Exception e) {
			log.error(e.getMessage() + ",outputMessage >>> " + outputMessage + ",>>busiId" + busiId);
			e.printStackTrace();
		}
	}
}
