/*
 * Finishes one worksheet on the system's behalf inside a single transaction. It loads the
 * worksheet and its member tasks, lets a task-code-specific dealer prepare and validate, and
 * copies the remark and an optional fact finish date into the customer order, trade rows and
 * worksheet data. It then completes the process task through BpmServiceImpl. Only when the engine
 * accepts are the worksheet, member tasks and submitted attribute items saved and the next task
 * looked up for the reply; failures after the first write mark the transaction rollback-only and
 * return an error instead of throwing.
 */
package com.cydavio.scheduling.service.busi.workorder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.WorksheetCompleteService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.common.util.DealResult;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.TaskDealerContext;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberItem;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberTask;
import com.cydavio.scheduling.mapper.WorkOrderMemberItemMapper;
import com.cydavio.scheduling.service.busi.bpm.BpmServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderBusinessServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderCustServiceImpl;
import com.cydavio.scheduling.service.busi.util.OrderUtil;
import com.cydavio.scheduling.service.busi.workorder.dealer.ITaskDealer;
import com.cydavio.scheduling.service.busi.workorder.dealer.TaskDealerFactory;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class WorkOrderCompleteServiceImpl implements WorksheetCompleteService {
    private static final Logger log = LoggerFactory.getLogger(WorkOrderCompleteServiceImpl.class);

    @Autowired
    WorkOrderServiceImpl workSheetService;
    @Autowired
    OrderBusinessServiceImpl custTradeService;
    @Autowired
    WorkOrderMemberTaskServiceImpl wsMemberTaskService;

    @Autowired
    BpmServiceImpl bpmService;
    @Autowired
    WorkOrderMemberItemMapper workOrderMemberItemMapper;

    @Autowired
    OrderCustServiceImpl    orderCustService;
    /**
     * Holds the same service type as custTradeService; this one lists the trades and
     * custTradeService updates them.
     */
    @Autowired
    OrderBusinessServiceImpl    tradeService;
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult endWorksheet(String worksheetId, String result, String remark,JSONArray data,JSONObject orderInfo) {
        // worksheetId must be numeric; otherwise Long.valueOf throws NumberFormatException before
        // anything is written.
        WorkOrder   worksheet =this.workSheetService.selectWorkSheetById(Long.valueOf(worksheetId));
        if(CommonUtil.isEmpty(worksheet)){
            log.error(String.format("系统任务结束，无对应的工单,worksheetID:%s,result:%s,remark:%s",worksheetId,result,remark));
            return AjaxResult.error("无对应工单");
        }
        // A non-empty dealResult means the worksheet was already finished, so a repeat call
        // returns an error instead of completing the process task twice.
        if(CommonUtil.isNotEmpty(worksheet.getDealResult())){
            log.error(String.format("系统任务结束，任务已经完成,worksheetID:%s,result:%s,remark:%s",worksheetId,result,remark));
            return AjaxResult.error("任务已完成");
        }
        WorkOrderMemberTask workOrderMemberTask=new WorkOrderMemberTask();
        workOrderMemberTask.setWorkOrderId(worksheet.getId());
        List<WorkOrderMemberTask> wsMemberTaskList = this.wsMemberTaskService.selectWsMemberTaskList(workOrderMemberTask);
        TaskDealerContext ctx =new TaskDealerContext(worksheet,worksheet.getTaskCode(),result);
        ctx.setWorkOrderMemberTasks(wsMemberTaskList);
        // The dealer is chosen by task code; its before-hook, validation, process JSON and
        // after-hook shape the rest of this method.
        ITaskDealer dealer =  TaskDealerFactory.getDealer(worksheet.getTaskCode());
        dealer.onBeforeCompleteTask(worksheet, result);
        Date now =new Date();
        // The customer order, looked up by the worksheet's order number, must exist and its
        // receiveData must hold an "order" object. Otherwise the next lines throw a
        // NullPointerException and the transaction rolls back.
        OrderCust   orderCust =  this.orderCustService.selectOrderCustByOrderId(worksheet.getOrderNumber());
        JSONObject receiveData = JSON.parseObject(orderCust.getReceiveData());
        JSONObject  custOrderInfo =JSON.parseObject(orderCust.getOrderInfo());
        // The remark is written as backInfo on every call, whether or not a fact finish date is
        // given.
        receiveData.getJSONObject("order").put("backInfo",remark);
        JSONObject worksheetData =JSON.parseObject(worksheet.getWorksheetData());
        // Runs only when orderInfo is supplied. Its factFinishDate, which is null if absent, is
        // copied into each trade of the order that has order info, into the worksheet's order
        // data, into receiveData and into the customer order info.
        if(orderInfo!=null&&!"".equals(orderInfo)){
            String factFinishDate =orderInfo.getString("factFinishDate");
            OrderBusiness orderTrade = new OrderBusiness ();
            orderTrade.setOrderNumber(worksheet.getOrderNumber());
            List<OrderBusiness> cusTradeList = this.tradeService.selectCusTradeList(orderTrade);
            cusTradeList.forEach(trade->{
                // Trades without order info are skipped and not updated.
                if(!StringUtils.isEmpty(trade.getOrderInfo())) {//将factFinishDate放入交易信息中
                    JSONObject tradeJson = JSON.parseObject(trade.getOrderInfo());
                    tradeJson.put("factFinishDate", factFinishDate);
                    trade.setOrderInfo(tradeJson.toJSONString());
                    trade.setGmtModified(now);
                    custTradeService.updateCustTradeOrderId(trade);
                }
            });
            worksheetData.getJSONObject("order").put("factFinishDate",factFinishDate);
            // This worksheet change stays in memory and is saved only in the success branch below.
            worksheet.setWorksheetData(worksheetData.toJSONString());
            receiveData.getJSONObject("order").put("factFinishDate",factFinishDate);
            custOrderInfo.put("factFinishDate",factFinishDate);
            orderCust.setOrderInfo(custOrderInfo.toJSONString());

        }
        orderCust.setReceiveData(receiveData.toJSONString());
        orderCust.setGmtModified(now);
        orderCust.setGmtCreate(null);
        // The customer row is saved before validation; a validation error returned below rolls
        // these writes back.
        this.orderCustService.updateOrderCustByOrderId(orderCust);
        String errorMsg =  dealer.validate(ctx);
        if(CommonUtil.isNotEmpty(errorMsg)) {
            // Returning normally would otherwise commit, because no exception is thrown; marking
            // the status rollback-only undoes the customer and trade updates above.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return AjaxResult.error(errorMsg);
        }
        //提交流程任务
        JSONObject  jsonObject =dealer.getProcessJson(ctx);
        // The worksheet's current handler is passed as the user completing the process task.
        String processUserId=worksheet.getDealUser();
        // Only code "200" in the process engine's reply counts as success; any other code returns
        // an error with its msg, skips every worksheet and member updates below and rolls back the
        // writes above.
        String dealResult =this.bpmService.completeTask(worksheet.getTaskInstId(), processUserId, jsonObject.toJSONString());
        JSONObject resultJson =JSONObject.parseObject(dealResult);
        JSONObject retObj =new JSONObject();
        retObj.put("result","处理成功");
        if(Constants.SUCCESS.equals(resultJson.getString("code"))){
            //流程成功执行下一步
            String   propGroupId =OrderUtil.getFlowId();
            //成员任务为空时属性不关联成员任务
            Long   wsMemberTaskId  =null;
            // All attribute items attach to the first member task only, or to none when the list
            // is empty.
            if(wsMemberTaskList!=null&&wsMemberTaskList.size()>0)
                wsMemberTaskId =wsMemberTaskList.get(0).getId();
            // One flow id is drawn per call and parsed as a Long, so every item from this
            // submission shares one prop group; for example, two groups with 3 and 2 attributes
            // give 5 rows with the same group. Each group must carry an attrInfoList array.
            if(CommonUtil.isNotEmpty(data)){
                for (int i = 0; i < data.size(); i++) {
                    JSONObject attrGroup = data.getJSONObject(i);
                    JSONArray attrInfoList = attrGroup.getJSONArray("attrInfoList");
                    for (int j = 0; j < attrInfoList.size(); j++) {
                        JSONObject attr = attrInfoList.getJSONObject(j);
                        WorkOrderMemberItem workOrderMemberItem= new WorkOrderMemberItem();
                        workOrderMemberItem.setWorkOrderMemberTaskId(wsMemberTaskId);
                        workOrderMemberItem.setPropGroup(Long.valueOf(propGroupId));
                        workOrderMemberItem.setAttrGroupId(attrGroup.getString("attrGrpId"));
                        workOrderMemberItem.setAttrGroupType(attrGroup.getString("attrGrpCode"));
                        workOrderMemberItem.setPropCode(attr.getString("code"));
                        workOrderMemberItem.setPropValue(attr.getString("value"));
                        workOrderMemberItemMapper.insertWsMemberItem(workOrderMemberItem);
                    }
                }
            }
            // The remark is stored both as the worksheet remark and as its fail reason. The mapped
            // deal result set next is what the check at the top uses to reject repeat calls.
            worksheet.setRemark(remark);
            worksheet.setFinishTime(now);
            //配置错误原因
            worksheet.setFailReason(remark);
            //选择的处理结果
            worksheet.setDealResult(DealResult.getName(result));
            worksheet.setDealUser(worksheet.getDealUser());
            //流程实例的处理人
            worksheet.setDealUserName("系统处理");
            this.workSheetService.updateWorkSheet(worksheet);
            // The after-hook runs once the worksheet update has been issued, inside the same
            // transaction.
            dealer.endTaskOnAfter(ctx);
            if(CommonUtil.isNotEmpty(wsMemberTaskList)){
                wsMemberTaskList.forEach(wsMemberTask->{
                    wsMemberTask.setRemark(remark);
                    wsMemberTask.setUpdateTime(now);
                    wsMemberTask.setFinishTime(now);
                    // Member tasks store the engine's raw reply text as their deal result, not the
                    // mapped name given to the worksheet, and record user id 1 as updater.
                    wsMemberTask.setDealResult(dealResult);
                    wsMemberTask.setUpdateUser(1L);
                    this.wsMemberTaskService.updateWsMemberTask(wsMemberTask);
                });
            }

            // The next task is read after completion; if no worksheet carries that task instance
            // id, the reply holds only the result message.
            String nextTaskId =this.bpmService.getNextTaskId(worksheet.getTaskInstId());
            //流程实例线上查询
            WorkOrder nextWorksheetQuery =new WorkOrder();
            nextWorksheetQuery.setTaskInstId(nextTaskId);
            List<WorkOrder>    nextWorksheetList =  this.workSheetService.selectWorkSheetList(nextWorksheetQuery);
            if(CommonUtil.isNotEmpty(nextWorksheetList)){
                WorkOrder  nextWorksheet = nextWorksheetList.get(0);
                retObj.put("taskName",nextWorksheet.getTaskName());
                // The key is spelled nestDealUserName, and callers must read it under that name.
                retObj.put("nestDealUserName",nextWorksheet.getDealUserName());

            }
            return AjaxResult.success(retObj);
        }
        // The error text combines the order number with the engine's msg field.
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        return AjaxResult.error("订单号:"+worksheet.getOrderNumber()+"处理失败,失败原因:"+resultJson.getString("msg"));
    }


}
