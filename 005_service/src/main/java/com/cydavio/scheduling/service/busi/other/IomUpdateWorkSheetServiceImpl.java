/*
 * Copies iomTradeId and id from the incoming JSON into a new WorkOrder and passes it to
 * WorkOrderMapper.updateWorkSheet, returning the mapper's int result; payInFullSendMsg does
 * nothing.
 */
package com.cydavio.scheduling.service.busi.other;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.busi.IomUpdateWorkSheetService;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.mapper.WorkOrderMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>回填集客工单号</p>
 * @Title : IomUpdateWorkSheetServiceImpl
 * @Package : com.cydavio.scheduling.service.busi.other
 */
@Service
public class IomUpdateWorkSheetServiceImpl implements IomUpdateWorkSheetService {
	private static final Logger log = LoggerFactory.getLogger(IomUpdateWorkSheetServiceImpl.class);  
	@Autowired
	private WorkOrderMapper workOrderMapper;
	public int updateWorkSheet(JSONObject obj) {
		log.info("-------------IomUpdateWorkSheetServiceImpl:updateWorkSheet_begin");
		WorkOrder work = new WorkOrder();
		work.setIomTradeId(obj.getString("iomTradeId"));
		// id must be decimal long text: a missing or non-numeric id makes Long.valueOf throw
		// NumberFormatException before the update runs.
		work.setId(Long.valueOf(obj.getString("id")));

		if (obj != null) {
			log.info("-------------IomUpdateWorkSheetServiceImpl:updateWorkSheet_end:"+obj.toString());
		}
		
		// Only iomTradeId and id are set on the WorkOrder handed to the mapper.
		return workOrderMapper.updateWorkSheet(work);
	}
	
	/**
	 * 不做任何处理
	 */
	public void payInFullSendMsg(JSONObject obj) {
	}
}
