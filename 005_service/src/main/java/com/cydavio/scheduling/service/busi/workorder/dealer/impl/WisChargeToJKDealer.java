/*
 * Before a task completes, records a failure for work orders at the "WisChargeToJK" task. When
 * dealResult is anything other than the success text, it copies the work order's fields into a new
 * WorkOrderAbnormal and inserts it. The abnormal gets dealResult as its remark,
 * DealResult.getName(dealResult) as its deal result, a fixed system deal user name and the current
 * time as finish time. Work orders at other tasks, and the success text, return without any write.
 */
package com.cydavio.scheduling.service.busi.workorder.dealer.impl;

import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.scheduling.common.util.DealResult;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.WorkOrderAbnormal;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderAbnormalServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderServiceImpl;

import java.util.Date;

/**
 * 传入:规费退款待执行(WisChargeToJK)异常
 * 
 */
public class WisChargeToJKDealer extends DefaultTaskDealerImpl {
	
	/**
	 * Both services are looked up from Spring when the class is initialised, so the Spring context
	 * must be ready before this class is first used. Within this class, the name workSheetService
	 * here hides the one from DefaultTaskDealerImpl.
	 */
	static WorkOrderServiceImpl workSheetService = SpringUtils.getBean("workOrderServiceImpl");
	static WorkOrderAbnormalServiceImpl workSheetAbnormalService=SpringUtils.getBean("workOrderAbnormalServiceImpl");
	/**
	 * 完成待办任务之前的处理器
	 */
	@Override
	public void onBeforeCompleteTask(WorkOrder workSheet, String dealResult) {
		
		// Exact, case-sensitive match; a null task code also returns here.
		if(!"WisChargeToJK".equals(workSheet.getTaskCode())){
			//不是改环节的异常单子，直接退出
			return ;
		}
		
		// Only this exact text counts as success; null or any other text, even with extra spaces,
		// creates an abnormal.
		if("处理成功".equals(dealResult)){
			//处理成功
			return ;
		}
		
		//执行此代码的一定是失败的异常单子
		
		//生成异常
		WorkOrderAbnormal workSheetAbnormal=new WorkOrderAbnormal();
		// buildWorkSheetAbnormal fills and returns the same object, so the reassignment keeps the
		// reference.
		workSheetAbnormal=buildWorkSheetAbnormal(workSheet,workSheetAbnormal);
		
		workSheetAbnormal.setRemark(dealResult);
		// The raw dealResult is kept as the remark, while getName maps it to the stored deal
		// result.
		workSheetAbnormal.setDealResult(DealResult.getName(dealResult));
		workSheetAbnormal.setDealUserName("系统处理");
		
		// Only the insert happens here; this dealer does not update the work order itself.
		this.workSheetAbnormalService.insertWorkSheetAbnormal(workSheetAbnormal);
		
	}
	
	/**
	 * Copies field by field from the work order. Each value is set only when isnotempty accepts
	 * it, so a null or empty-string source leaves the abnormal's field at whatever the new object
	 * holds.
	 */
	private WorkOrderAbnormal buildWorkSheetAbnormal(WorkOrder workSheet,WorkOrderAbnormal workSheetAbnormal){
		if(isnotempty(workSheet.getId())){
			workSheetAbnormal.setWorkOrderId(workSheet.getId());
		}
		if(isnotempty(workSheet.getSvrOrderId())){
			workSheetAbnormal.setSvrOrderId(workSheet.getSvrOrderId());
		}
		if(isnotempty(workSheet.getOrderNumber())){
			workSheetAbnormal.setOrderNumber(workSheet.getOrderNumber());
		}
		if(isnotempty(workSheet.getTradeNumber())){
			workSheetAbnormal.setTradeNumber(workSheet.getTradeNumber());
		}
		if(isnotempty(workSheet.getCustId())){
			workSheetAbnormal.setCustId(workSheet.getCustId());
		}
		if(isnotempty(workSheet.getCustName())){
			workSheetAbnormal.setCustName(workSheet.getCustName());
		}
		if(isnotempty(workSheet.getTradeTypeCode())){
			workSheetAbnormal.setTradeTypeCode(workSheet.getTradeTypeCode());
		}
		if(isnotempty(workSheet.getTradeTypeName())){
			workSheetAbnormal.setTradeTypeName(workSheet.getTradeTypeName());
		}
		if(isnotempty(workSheet.getWorksheetTyp())){
			workSheetAbnormal.setWorksheetTyp(workSheet.getWorksheetTyp());
		}
		if(isnotempty(workSheet.getPreTaskInstId())){
			workSheetAbnormal.setPreTaskInstId(workSheet.getPreTaskInstId());
		}
		if(isnotempty(workSheet.getTaskInstId())){
			workSheetAbnormal.setTaskInstId(workSheet.getTaskInstId());
		}
		if(isnotempty(workSheet.getTaskCode())){
			workSheetAbnormal.setTaskCode(workSheet.getTaskCode());
		}
		if(isnotempty(workSheet.getTaskName())){
			workSheetAbnormal.setTaskName(workSheet.getTaskName());
		}
		if(isnotempty(workSheet.getDealUser())){
			workSheetAbnormal.setDealUser(workSheet.getDealUser());
		}
		if(isnotempty(workSheet.getFailReason())){
			workSheetAbnormal.setFailReason(workSheet.getFailReason());
		}
		if(isnotempty(workSheet.getProcessStartTime())){
			workSheetAbnormal.setProcessStartTime(workSheet.getProcessStartTime());
		}
		//异常必然是处理后的，所以要设置完成时间
		Date now=new Date();
		// finishTime is set unconditionally from the clock at build time, unlike the copied
		// fields.
		workSheetAbnormal.setFinishTime(now);
		
		if(isnotempty(workSheet.getLimitDate())){
			workSheetAbnormal.setLimitDate(workSheet.getLimitDate());
		}
		if(isnotempty(workSheet.getWarnDate())){
			workSheetAbnormal.setWarnDate(workSheet.getWarnDate());
		}
		if(isnotempty(workSheet.getSerialNumber())){
			workSheetAbnormal.setSerialNumber(workSheet.getSerialNumber());
		}
		if(isnotempty(workSheet.getOrderSource())){
			workSheetAbnormal.setOrderSource(workSheet.getOrderSource());
		}
		if(isnotempty(workSheet.getOrderSourceName())){
			workSheetAbnormal.setOrderSourceName(workSheet.getOrderSourceName());
		}
		if(isnotempty(workSheet.getNodeCode())){
			workSheetAbnormal.setNodeCode(workSheet.getNodeCode());
		}
		if(isnotempty(workSheet.getNodeName())){
			workSheetAbnormal.setNodeName(workSheet.getNodeName());
		}
		if(isnotempty(workSheet.getGoodsName())){
			workSheetAbnormal.setGoodsName(workSheet.getGoodsName());
		}
		if(isnotempty(workSheet.getGoodsCateId())){
			workSheetAbnormal.setGoodsCateId(workSheet.getGoodsCateId());
		}
		if(isnotempty(workSheet.getGoodsCateName())){
			workSheetAbnormal.setGoodsCateName(workSheet.getGoodsCateName());
		}
		if(isnotempty(workSheet.getCustMgrId())){
			workSheetAbnormal.setCustMgrId(workSheet.getCustMgrId());
		}
		if(isnotempty(workSheet.getCustMgrCode())){
			workSheetAbnormal.setCustMgrCode(workSheet.getCustMgrCode());
		}
		if(isnotempty(workSheet.getCustMgrName())){
			workSheetAbnormal.setCustMgrName(workSheet.getCustMgrName());
		}
		if(isnotempty(workSheet.getInitUserId())){
			workSheetAbnormal.setInitUserId(workSheet.getInitUserId());
		}
		if(isnotempty(workSheet.getInitUserCode())){
			workSheetAbnormal.setInitUserCode(workSheet.getInitUserCode());
		}
		if(isnotempty(workSheet.getInitUserName())){
			workSheetAbnormal.setInitUserName(workSheet.getInitUserName());
		}
		if(isnotempty(workSheet.getInitEparchyCode())){
			workSheetAbnormal.setInitEparchyCode(workSheet.getInitEparchyCode());
		}
		if(isnotempty(workSheet.getInitEparchyName())){
			workSheetAbnormal.setInitEparchyName(workSheet.getInitEparchyName());
		}
		if(isnotempty(workSheet.getInitProvinceCode())){
			workSheetAbnormal.setInitProvinceCode(workSheet.getInitProvinceCode());
		}
		if(isnotempty(workSheet.getInitProvinceName())){
			workSheetAbnormal.setInitProvinceName(workSheet.getInitProvinceName());
		}
		if(isnotempty(workSheet.getInitGridCode())){
			workSheetAbnormal.setInitGridCode(workSheet.getInitGridCode());
		}
		if(isnotempty(workSheet.getInitGridName())){
			workSheetAbnormal.setInitGridName(workSheet.getInitGridName());
		}
		// The worksheet JSON is copied as the same text, not parsed.
		if(isnotempty(workSheet.getWorksheetData())){
			workSheetAbnormal.setWorksheetData(workSheet.getWorksheetData());
		}
		if(isnotempty(workSheet.getGmtCreate())){
			workSheetAbnormal.setGmtCreate(workSheet.getGmtCreate());
		}
		if(isnotempty(workSheet.getGmtModified())){
			workSheetAbnormal.setGmtModified(workSheet.getGmtModified());
		}
		if(isnotempty(workSheet.getXtptWorkSheetId())){
			workSheetAbnormal.setXtptWorkSheetId(workSheet.getXtptWorkSheetId());
		}
		if(isnotempty(workSheet.getYzServId())){
			workSheetAbnormal.setYzServId(workSheet.getYzServId());
		}
		
		return workSheetAbnormal;
	}
	
	/**
	 * True only for a non-null value that is not the empty string. null and "" give false, while "
	 * " or any non-String object such as a date gives true.
	 */
	private boolean isnotempty(Object parameter){
		if(!"".equals(parameter) && parameter!=null){
			return true;
		}else{
			return false;
		}
	}
	
}
