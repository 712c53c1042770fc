/*
 * Builds a finish-order report for one work order. The order row is looked up by taskInstId, and
 * its order number, serial number, trade number and task ID are written into the caller's data
 * JSON under UNI_BSS_BODY.FINISH_ORDER_REQ.CST_ORD. The rewritten JSON may then be posted to the
 * order provider's /orderCenter/finishOrder endpoint, and a wrapper JSON string is returned. The
 * query_local code row decides whether that post happens, and a blank data field yields the empty
 * object "{}".
 */
package com.cydavio.scheduling.service.busi.other;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.IFinishOrderService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.mapper.WorkOrderMapper;
import com.cydavio.scheduling.service.busi.common.TblCodeServiceImpl;
import com.cydavio.scheduling.service.busi.util.HttpUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>工单竣工接口解析及拼报</p>
 * @Title : FinishOrderServiceImpl
 * @Package : com.cydavio.scheduling.service.busi.other
 */
@Service
public class FinishOrderServiceImpl implements IFinishOrderService{

	private static final Logger log = LoggerFactory.getLogger(FinishOrderServiceImpl.class);

    @Autowired
    WorkOrderMapper workOrderMapper;

    @Autowired
    TblCodeServiceImpl tblCodeService;

	public String orderJsonReplace(JSONObject jsonObject) {
		String orderNumber = jsonObject.getString("orderNumber");
		String taskInstId = jsonObject.getString("taskInstId"); // 综调工单号
		String data = jsonObject.getString("data");
		WorkOrder param = new WorkOrder();
		param.setTaskInstId(taskInstId);
		// Only the first matching row is used, so taskInstId must match at least one row; an empty
		// list makes get(0) throw IndexOutOfBoundsException.
		List<WorkOrder> workSheetList = workOrderMapper.selectWorkSheetList(param);
		WorkOrder workSheet = workSheetList.get(0);
		
		JSONObject dataJson = new JSONObject();
		if(CommonUtil.isNotBlank(data)){
			JSONObject rspJson = JSON.parseObject(data);
			// JSONPath.set edits rspJson in place and returns a boolean result, and the three
			// SRV_ORD[0] paths touch only the first service order in the list.
			boolean path = JSONPath.set(rspJson, "$.UNI_BSS_BODY.FINISH_ORDER_REQ.CST_ORD.SUBSCRIBE_ID", workSheet.getOrderNumber());
			boolean path1 = JSONPath.set(rspJson, "$.UNI_BSS_BODY.FINISH_ORDER_REQ.CST_ORD.SRV_ORD_LIST.SRV_ORD[0].SERIAL_NUMBER", workSheet.getSerialNumber());
			boolean path2 = JSONPath.set(rspJson, "$.UNI_BSS_BODY.FINISH_ORDER_REQ.CST_ORD.SRV_ORD_LIST.SRV_ORD[0].TRADE_ID", workSheet.getTradeNumber());
			boolean path3 = JSONPath.set(rspJson, "$.UNI_BSS_BODY.FINISH_ORDER_REQ.CST_ORD.SRV_ORD_LIST.SRV_ORD[0].FLOW_ID", workSheet.getTaskInstId());
			log.info(path + "-" + path1 + "-" + path2);
			
			// The HTTP call is made when no query_local code row exists or its extString1 is exactly
			// "no"; any other value skips the call.
			boolean queryLocal = false;  // query_local 配置值不为 no 时不调用报竣接口
			TblCode tblCode = tblCodeService.selectTblCodeById("query_local");
			if (CommonUtil.isNotEmpty(tblCode) && !"no".equals(tblCode.getExtString1())) {queryLocal = true;}
			
			if (!queryLocal) {
				// The body posted is the rewritten rspJson, not the original data string.
				String finishOrderUrl = Constants.ORDER_PROVIDER_URL + "/orderCenter/finishOrder";
				String httpResult = HttpUtils.postJson(finishOrderUrl, rspJson.toJSONString());
				log.info("http 模拟报竣接口：" + httpResult);
				// The reply is stored as a raw string under the key httpReslut, and that key is
				// absent when the call is skipped.
				dataJson.put("httpReslut", httpResult);
			}
			
			// orderId and taskInstId come from the stored work order row, while dealResult is
			// copied from the request; data holds the rewritten object, so it is nested JSON
			// rather than a string.
			dataJson.put("orderId", workSheet.getOrderNumber());
			dataJson.put("taskInstId", workSheet.getTaskInstId());
			dataJson.put("dealResult", jsonObject.getString("dealResult"));
			dataJson.put("tag", "_IFC_orderosscheckreceive");
			dataJson.put("data", rspJson);
		    
		}
		return dataJson.toJSONString();
	}

}
