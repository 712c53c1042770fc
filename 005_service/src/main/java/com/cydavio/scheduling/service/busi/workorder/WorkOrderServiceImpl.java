/*
 * Manages work orders (worksheets) for a BPM-driven order flow: it creates a worksheet when the
 * process engine opens a task, completes worksheets through the engine, and builds list,
 * statistics and timeline views. Creation reads the service order relation, business order and
 * customer order, fills the sheet, applies any special-processing data, inserts it, then sends
 * RocketMQ messages, writes a deal log, adds helper-member rows, updates order state and may queue
 * automatic completion. Completion validates each sheet, runs a task dealer chosen by task code
 * around the engine call, then stamps the sheet and its member tasks. Worksheet data is a JSON
 * string whose flowData array is extended and synced either to the order center or to the local
 * business order, depending on the query_local code entry.
 */
package com.cydavio.scheduling.service.busi.workorder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.SendResult;
import com.aliyun.openservices.ons.api.bean.ProducerBean;
import com.cydavio.activity.api.BpmTaskDefineDealService;
import com.cydavio.activity.api.InterfaceConfDealService;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.core.domain.entity.SysUser;
import com.cydavio.common.core.page.PageHelper;
import com.cydavio.common.core.page.TableDataInfo;
import com.cydavio.common.utils.uuid.IdUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scene.api.FlowSceneViewService;
import com.cydavio.scene.domain.FlowViewSceneMatching;
import com.cydavio.scene.domain.FlowViewSceneNode;
import com.cydavio.scene.service.IFlowViewSceneMatchingService;
import com.cydavio.scheduling.busi.IOrderStateService;
import com.cydavio.scheduling.busi.ITblCodeService;
import com.cydavio.scheduling.busi.IWorkOrderDealLogService;
import com.cydavio.scheduling.busi.IWorkOrderService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.common.util.DateUtils;
import com.cydavio.scheduling.common.util.HttpUtil;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.TaskDealerContext;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.WorkOrderDealLog;
import com.cydavio.scheduling.domain.bpm.BpmBusinessRel;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberTask;
import com.cydavio.scheduling.domain.vo.mq.WorkOrderAttrVo;
import com.cydavio.scheduling.domain.vo.mq.WorkOrderMqVo;
import com.cydavio.scheduling.mapper.BpmBusinessRelMapper;
import com.cydavio.scheduling.mapper.BpmOrderRelMapper;
import com.cydavio.scheduling.mapper.OrderBusinessMapper;
import com.cydavio.scheduling.mapper.OrderCustMapper;
import com.cydavio.scheduling.mapper.OrderWorkLinkMapper;
import com.cydavio.scheduling.mapper.TblCodeMapper;
import com.cydavio.scheduling.mapper.WorkOrderMapper;
import com.cydavio.scheduling.mapper.WorkOrderMemberTaskMapper;
import com.cydavio.scheduling.service.busi.bpm.BpmServiceImpl;
import com.cydavio.scheduling.service.busi.message.DealOssMessg;
import com.cydavio.scheduling.service.busi.message.RocketMqProperties;
import com.cydavio.scheduling.service.busi.order.OrderBusinessBusiServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderCustBusiServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderCustServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.dealer.ITaskDealer;
import com.cydavio.scheduling.service.busi.workorder.dealer.TaskDealerFactory;
import com.cydavio.scheduling.service.busi.workorder.thread.AutoCompleteTaskRunnable;
import com.github.pagehelper.PageInfo;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;

@Service("workOrderServiceImpl")
@Transactional(readOnly = true)
public class WorkOrderServiceImpl implements IWorkOrderService {

    /**
     * Shared by all instances and used only for auto-completing system tasks. The
     * LinkedBlockingQueue is unbounded, so ThreadPoolExecutor keeps at most its 50 core threads
     * and queues every further task. The 1000 maximum is never used, and idle core threads are not
     * timed out.
     */
    static final ThreadPoolExecutor PROCESS_EXECUTOR = new ThreadPoolExecutor(50, 1000,
            60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    Logger log = LoggerFactory.getLogger(WorkOrderServiceImpl.class);

    public static final String receiveOrderTag = "receiveOrderTag";

    @Autowired
    BpmOrderRelMapper bpmOrderRelMapper;

    @Autowired
    OrderBusinessMapper cusTradeMapper;

    @Autowired
    WorkOrderMapper workOrderMapper;

    @Autowired
    OrderCustMapper orderCustMapper;

    @Autowired
    BpmBusinessRelMapper orderUserMapper;

    @Autowired
    WorkOrderMemberTaskMapper memberTaskMapper;

    @Autowired
    IOrderStateService orderStateService;

    @Autowired
    private OrderCustServiceImpl orderCustService;

    @Autowired
    TblCodeMapper tblCodeMapper;
    @Autowired
    DealOssMessg dealOssMessg;

    @Autowired
    private OrderWorkLinkMapper orderWorkLinkMapper;
    @Autowired
    WorkOrderCompleteServiceImpl workOrderCompleteServiceImpl;

    @Autowired
    private FlowSceneViewService flowSceneViewService;

    @Lazy
    @Autowired
    ProducerBean producer;
    @Autowired
    private RocketMqProperties rocketMqProperties;

    @Autowired
    WorkOrderMemberTaskServiceImpl wsMemberTaskService;

    @Autowired
    BpmServiceImpl bpmService;


    @Autowired
    OrderBusinessBusiServiceImpl orderBusinessBusiService;
    @Autowired
    OrderCustBusiServiceImpl orderCustBusiService;

    @Autowired
    IWorkOrderDealLogService workOrderDealLogService;

    @Autowired
    ITblCodeService tblCodeService;

    @Autowired
    CommonUtil commonUtil;

    @Autowired
    BpmTaskDefineDealService bpmTaskDefineDealService;

    @Autowired
    InterfaceConfDealService interfaceConfDealService;

    @Autowired
    private TransactionTemplate transactionTemplate;

    @Autowired
    IFlowViewSceneMatchingService flowViewSceneMatchingService;

    /**
     * 获得待办工单列表
     */
    public String findWaitingOrders(Long userId, JSONObject paramJson) {

        // The staistics flag picks one filter. "1" puts today's date (yyyy-MM-dd) into gmtCreate.
        // "2" and "4" put a limitDate cutoff string, made of a date plus the literal suffix "
        // 59:59:59", which the mapper query reads. "3" and any other value add no filter. A new
        // SimpleDateFormat is built on each call because that class is not thread-safe.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String flag = paramJson.getString("staistics");
        if ("1".equals(flag)) {
            paramJson.put("gmtCreate", dateFormat.format(new Date()));
        }
        if ("2".equals(flag)) {
            paramJson.put("limitDate", DateUtils.getDateBefore(new Date(), -3) + " 59:59:59");
        }
        if ("3".equals(flag)) {
        }
        if ("4".equals(flag)) {
            paramJson.put("limitDate", dateFormat.format(new Date()) + " 59:59:59");
        }
        // Paging settings are read from paramJson before the mapper query. The returned list is
        // wrapped in PageInfo so the table data carries the total count, and it is serialized to a
        // JSON string whose code and rows keys completeTask reads back.
        PageHelper.startPageByDefault(paramJson);
        List<WorkOrder> waitingOrders = workOrderMapper.findWaitingOrders(userId, paramJson);
        TableDataInfo dataInfo = PageHelper.getTableDataInfo(new PageInfo(waitingOrders));
        return JSON.toJSONString(dataInfo);
    }



    /**
     * 完成任务
     */
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult completeTask(String data, SysUser user, HttpServletRequest request) throws Exception {
        // The request body carries type ("normal" or "simulation"), result, worksheetIds and a
        // data object. data must be present, because taskRemark is read from it without a null
        // check, and taskRemark becomes the remark and failReason of every sheet completed in the
        // batch.
        JSONObject bodyJson = JSONObject.parseObject(data);
        String opType = bodyJson.getString("type");// 操作类型，正常操作：normal，获取下个任务集：simulation
        String dealResult = bodyJson.getString("result");
        JSONArray workSheetIds = bodyJson.getJSONArray("worksheetIds");
        JSONObject dealData = bodyJson.getJSONObject("data");
        String remark = bodyJson.getJSONObject("data").getString("taskRemark");
        boolean isUpdateInfo = false;

        log.info("completeTask--start:" + new Date().getTime());
        // 1：获得待办工单列表
        if ("simulation".equals(opType)) {
            // In simulation mode the ids of the user's waiting orders for the given orderNumber
            // are appended to any ids already in the request. Only rows from a successful listing
            // are used, and an id can end up in the array twice if the request already named it.
            JSONObject para = new JSONObject();
            para.put("orderNumber", bodyJson.getString("orderNumber"));
            String waitingOrders = findWaitingOrders(user.getUserId(), para);
            JSONObject workOrders = JSON.parseObject(waitingOrders);
            if (Constants.SUCCESS.equals(workOrders.getString("code"))) {
                JSONArray workOrderArr = workOrders.getJSONArray("rows");
                for (int i = 0; i < workOrderArr.size(); i++) {
                    JSONObject workOrderItem = workOrderArr.getJSONObject(i);
                    if (workSheetIds == null) {
                        workSheetIds = new JSONArray();
                    }
                    workSheetIds.add(workOrderItem.getString("id"));
                }
            }
        }
        log.info("completeTask--deal:" + new Date().getTime());
        // An absent or empty id list, after the simulation step, yields an error result and
        // nothing is processed.
        if (workSheetIds != null && workSheetIds.size() > 0) {
            String loginUserId = user.getUserId().toString();

            JSONObject retObj = new JSONObject();
            retObj.put("result", "处理成功");

            //批量处理工单
            int len = workSheetIds.size();
            // Sheets are processed in request order, each in full (validation, engine call,
            // stamping) before the next. The first failure stops the batch.
            for (int i = 0; i < len; i++) {
                Long worksheetId = workSheetIds.getLong(i);
                //2：从待办工单池获取有效待办事宜
                //3：工单是否存在
                //4：工单是否已经完成
                WorkOrder worksheet = selectWorkSheetById(worksheetId);
                // The missing, already-finished and blocked checks return an error result instead
                // of throwing. The transaction therefore commits, and sheets completed earlier in
                // this loop stay completed.
                if (CommonUtil.isEmpty(worksheet)) {
                    log.error("系统任务结束，无对应的工单endWorksheet,worksheetID:{},dealResult:{},remark:{}", worksheetId, dealResult, remark);
                    return AjaxResult.error("无对应工单");
                }
                // A non-blank dealResult is the marker of a finished sheet. It is the same field
                // set further down once the engine accepts the completion, so a sheet can be
                // completed only once.
                if (CommonUtil.isNotBlank(worksheet.getDealResult())) {
                    log.error("系统任务结束,任务已经完成endWorksheet,worksheetID:{},dealResult:{},remark:{}", worksheetId, dealResult, remark);
                    return AjaxResult.error("任务已完成");
                }
                //5：是否存在挂起、撤销等特殊流程
                if (hasExceptionBpmTask(worksheet.getOrderNumber(), worksheetId)) {
                    // Reached when another unfinished worksheet of a special trade type (urgent,
                    // postpone, lock, release, alter, cancel) exists on the same order. Normal
                    // tasks wait until that one is finished.
                    return AjaxResult.error("存在特殊处理流程任务未完成");
                }
                //6：查询协助人表

                WorkOrderMemberTask workOrderMemberTask = new WorkOrderMemberTask();
                // Member tasks are loaded by work order id so they can be closed with the same
                // result, remark and time as the sheet after the engine call succeeds.
                workOrderMemberTask.setWorkOrderId(worksheet.getId());
                List<WorkOrderMemberTask> memberTasks = wsMemberTaskService.selectWsMemberTaskList(workOrderMemberTask);

                TaskDealerContext ctx = new TaskDealerContext(worksheet, worksheet.getTaskCode(), dealResult);
                ctx.setWorkOrderMemberTasks(memberTasks);
                log.info("completeTask--deal1:" + new Date().getTime());

                log.info("completeTask--deal6:" + new Date().getTime());
                // 7：任务策略---不同任务的处理策略
                ITaskDealer dealer = TaskDealerFactory.getDealer(worksheet.getTaskCode());
                // The dealer is chosen by the sheet's task code. A non-empty validation message
                // aborts the batch with that message before anything is written for this sheet.
                String errorMsg = dealer.validate(ctx);
                if (CommonUtil.isNotEmpty(errorMsg)) {
                    return AjaxResult.error(errorMsg);
                }
                bodyJson.put("oldMainOrder", worksheet.getWorksheetData());

                // This overload receives the raw request string. completeBpmTestTask uses a
                // different overload that takes the parsed body.
                dealer.onBeforeCompleteTask(worksheet, data);


                // This runs before the engine call. The flow receipt is therefore already in
                // worksheet.worksheetData when updateWorkSheet saves the sheet below, and it is
                // synced to the order center (or the local business order) before the engine
                // result is known. Sheets with signing or start-rent task codes are skipped
                // inside.
                updateFlowData(worksheet, dealData, dealResult);

                //8：BPM结束任务
                JSONObject jsonObject = dealer.getProcessJson(ctx);
                try {
                    log.info("completeTask--deal2:" + new Date().getTime());
                    // The dealer builds the variable JSON sent to the engine with the task
                    // instance id and the login user. The reply is a JSON string whose code must
                    // equal Constants.SUCCESS.
                    String result = bpmService.completeTask(worksheet.getTaskInstId(), loginUserId, jsonObject.toJSONString());
                    JSONObject resultJson = JSONObject.parseObject(result);
                    // A non-success reply is thrown inside the try. The catch below then replaces
                    // its message, so the engine's msg text reaches only the stack trace printed
                    // there.
                    if (!Constants.SUCCESS.equals(resultJson.getString("code"))) {
                        throw new Exception("订单号:" + worksheet.getOrderNumber() + "处理失败,失败原因:" + resultJson.getString("msg"));
                    } else {
                        // 任务结束后才发送结单消息
                        sendTaskMQ(worksheet, "endTask", "/orderRentStart", isUpdateInfo);
                        //BPM结束任务成功，回调
                        dealer.endTaskOnAfter(ctx);

                        // Stamping happens only after the engine has accepted. One timestamp is
                        // shared by the sheet's finishTime and by every member task's updateTime
                        // and finishTime. The remark is stored both as remark and as failReason.
                        Date now = new Date();
                        worksheet.setRemark(remark);
                        worksheet.setFinishTime(now);
                        worksheet.setFailReason(remark);
                        worksheet.setDealResult(dealResult);
                        worksheet.setDealUser(loginUserId);
                        worksheet.setDealUserName(user.getNickName());
                        updateWorkSheet(worksheet);
                        log.info("completeTask--deal3:" + new Date().getTime());
                        // Each helper-member row found earlier gets the same result, remark and
                        // time, and is attributed to the current user id.
                        for (WorkOrderMemberTask task : memberTasks) {
                            task.setRemark(remark);
                            task.setUpdateTime(now);
                            task.setFinishTime(now);
                            task.setDealResult(dealResult);
                            task.setUpdateUser(user.getUserId());
                            wsMemberTaskService.updateWsMemberTask(task);
                        }
                        log.info("completeTask--deal4:" + new Date().getTime());

                        //根据返回的下个子任务信息
                        JSONObject nextTaskInfo = getNextTaskInfo(worksheet.getSvrOrderId());
                        // The next-task summary lists the still-open sheets of the same service
                        // order. In a batch it is overwritten on every sheet, so the response
                        // shows the summary from the last processed sheet.
                        if (CommonUtil.isNotEmpty(nextTaskInfo)) {
                            retObj.put("taskName", nextTaskInfo.getString("taskName"));
                            retObj.put("nestProcessUserName", nextTaskInfo.getString("nestProcessUserName"));
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the engine call, the MQ step, the dealer callback or the
                    // updates is rethrown as a checked Exception with a generic message. Because
                    // of rollbackFor, this rolls back this transaction's database writes.
                    e.printStackTrace();
                    throw new Exception("订单号:" + worksheet.getOrderNumber() + "处理失败,流程服务调用异常.");
                }


            }
            // A success result is returned only after every id was processed. result is a fixed
            // text, and taskName and nestProcessUserName appear only when a next-task summary was
            // built.
            return AjaxResult.success(retObj);
        } else {
            return AjaxResult.error("工单数据为空,请确认请求!");
        }
    }

    /**
     * 完成任务（测试接口）
     */
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult completeBpmTestTask(String data, SysUser user) throws Exception {
        JSONObject bodyJson = JSONObject.parseObject(data);
        String opType = bodyJson.getString("type");// 操作类型，正常操作：normal，获取下个任务集：simulation
        // A caller without a session gets a placeholder SysUser that has only a fixed user id.
        // loginUserId is then non-null, while the deal user name written to the sheet stays null.
        if (user == null) {
            user = new SysUser();
            user.setUserId(146L);
        }
        String dealResult = bodyJson.getString("result");
        JSONArray workSheetIds = bodyJson.getJSONArray("worksheetIds");
        JSONObject dealData = bodyJson.getJSONObject("data");
        // As in completeTask, data must be present, because its taskRemark is read without a null
        // check.
        String remark = bodyJson.getJSONObject("data").getString("taskRemark");
        boolean isUpdateInfo = false;


        log.info("completeBpmTestTask--start:" + new Date().getTime());
        // 1：获得待办工单列表
        if ("simulation".equals(opType)) {
            JSONObject para = new JSONObject();
            para.put("orderNumber", bodyJson.getString("orderNumber"));
            String waitingOrders = findWaitingOrders(user.getUserId(), para);
            JSONObject workOrders = JSON.parseObject(waitingOrders);
            if (Constants.SUCCESS.equals(workOrders.getString("code"))) {
                JSONArray workOrderArr = workOrders.getJSONArray("rows");
                for (int i = 0; i < workOrderArr.size(); i++) {
                    JSONObject workOrderItem = workOrderArr.getJSONObject(i);
                    if (workSheetIds == null) {
                        workSheetIds = new JSONArray();
                    }
                    workSheetIds.add(workOrderItem.getString("id"));
                }
            }
        }
        log.info("completeBpmTestTask--deal:" + new Date().getTime());
        if (workSheetIds != null && workSheetIds.size() > 0) {
            String loginUserId = user.getUserId().toString();

            JSONObject retObj = new JSONObject();
            retObj.put("result", "处理成功");

            //批量处理工单
            int len = workSheetIds.size();
            for (int i = 0; i < len; i++) {
                Long worksheetId = workSheetIds.getLong(i);
                //2：从待办工单池获取有效待办事宜
                //3：工单是否存在
                //4：工单是否已经完成
                WorkOrder worksheet = selectWorkSheetById(worksheetId);
                if (CommonUtil.isEmpty(worksheet)) {
                    log.error("系统任务结束，无对应的工单endWorksheet,worksheetID:{},dealResult:{},remark:{}", worksheetId, dealResult, remark);
                    return AjaxResult.error("无对应工单");
                }
                if (CommonUtil.isNotBlank(worksheet.getDealResult())) {
                    log.error("系统任务结束,任务已经完成endWorksheet,worksheetID:{},dealResult:{},remark:{}", worksheetId, dealResult, remark);
                    return AjaxResult.error("任务已完成");
                }
                //5：是否存在挂起、撤销等特殊流程
                if (hasExceptionBpmTask(worksheet.getOrderNumber(), worksheetId)) {
                    return AjaxResult.error("存在特殊处理流程任务未完成");
                }
                //6：查询协助人表

                WorkOrderMemberTask workOrderMemberTask = new WorkOrderMemberTask();
                workOrderMemberTask.setWorkOrderId(worksheet.getId());
                List<WorkOrderMemberTask> memberTasks = wsMemberTaskService.selectWsMemberTaskList(workOrderMemberTask);

                TaskDealerContext ctx = new TaskDealerContext(worksheet, worksheet.getTaskCode(), dealResult);
                ctx.setWorkOrderMemberTasks(memberTasks);
                log.info("completeBpmTestTask--deal1:" + new Date().getTime());
                // 处理特殊任务
                // 8: 如果是签订或者起租，更新需要的字段
                try {
                    // 更新的字段，如果更新失败，不能影响报竣
                    if ("签订".equals(dealResult)) {
                        // For the signing and start-rent results, worksheetData is changed in
                        // memory only, before the dealer runs. Failures are logged and swallowed
                        // so they do not block completion. The changes are persisted when
                        // updateWorkSheet saves the sheet after the engine call.
                        isUpdateInfo = true;
                        updateOrderSigned(dealData, worksheet);
                    } else if ("起租".equals(dealResult)) {
                        isUpdateInfo = true;
                        updateOrderStartRent(dealData, worksheet);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    log.warn("更新数据错误：{}", ex.getMessage());
                }
                log.info("completeBpmTestTask--deal5:" + new Date().getTime());


                log.info("completeBpmTestTask--deal6:" + new Date().getTime());
                // 7：任务策略---不同任务的处理策略
                ITaskDealer dealer = TaskDealerFactory.getDealer(worksheet.getTaskCode());
                String errorMsg = dealer.validate(ctx);
                if (CommonUtil.isNotEmpty(errorMsg)) {
                    return AjaxResult.error(errorMsg);
                }
                bodyJson.put("oldMainOrder", worksheet.getWorksheetData());

                // Here the dealer gets the parsed body, now carrying oldMainOrder (the sheet data
                // before completion), plus the order number and a null third argument. This is a
                // different entry point from the one used in completeTask.
                dealer.onBeforeCompleteTask(bodyJson, worksheet.getOrderNumber(), null);
                JSONObject jsonObject = dealer.getProcessJson(ctx);
                try {
                    log.info("completeBpmTestTask--deal2:" + new Date().getTime());
                    // Unlike completeTask, this path sends no endTask MQ message after the engine
                    // accepts. Only the dealer callback and the stamping follow.
                    String result = bpmService.completeTask(worksheet.getTaskInstId(), loginUserId, jsonObject.toJSONString());
                    JSONObject resultJson = JSONObject.parseObject(result);
                    if (!Constants.SUCCESS.equals(resultJson.getString("code"))) {
                        throw new Exception("订单号:" + worksheet.getOrderNumber() + "处理失败,失败原因:" + resultJson.getString("msg"));
                    } else {
                        //BPM结束任务成功，回调
                        dealer.endTaskOnAfter(ctx);

                        Date now = new Date();
                        worksheet.setRemark(remark);
                        worksheet.setFinishTime(now);
                        worksheet.setFailReason(remark);
                        worksheet.setDealResult(dealResult);
                        worksheet.setDealUser(loginUserId);
                        worksheet.setDealUserName(user.getNickName());
                        updateWorkSheet(worksheet);
                        log.info("completeBpmTestTask--deal3:" + new Date().getTime());
                        for (WorkOrderMemberTask task : memberTasks) {
                            task.setRemark(remark);
                            task.setUpdateTime(now);
                            task.setFinishTime(now);
                            task.setDealResult(dealResult);
                            task.setUpdateUser(user.getUserId());
                            wsMemberTaskService.updateWsMemberTask(task);
                        }
                        log.info("completeBpmTestTask--deal4:" + new Date().getTime());

                        //根据返回的下个子任务信息
                        JSONObject nextTaskInfo = getNextTaskInfo(worksheet.getSvrOrderId());
                        if (CommonUtil.isNotEmpty(nextTaskInfo)) {
                            retObj.put("taskName", nextTaskInfo.getString("taskName"));
                            retObj.put("nestProcessUserName", nextTaskInfo.getString("nestProcessUserName"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new Exception("订单号:" + worksheet.getOrderNumber() + "处理失败,流程服务调用异常.");
                }

                // Flow data is appended only for the pass and fail results, and only after
                // updateWorkSheet has already saved the sheet. The receipt therefore reaches the
                // order-center or local business-order sync, but not this sheet's stored row
                // during this call.
                if ("通过".equals(dealResult) || "不通过".equals(dealResult)) {
                    updateFlowData(worksheet, dealData, dealResult);
                }

            }
            return AjaxResult.success(retObj);
        } else {
            return AjaxResult.error("工单数据为空,请确认请求!");
        }
    }

    /**
     * Appends one receipt entry to worksheetData.flowData and syncs the whole worksheetData
     * through updateOrderInfo. It mutates the passed worksheet, so a later updateWorkSheet also
     * stores the appended entry. Sheets with the OrderSigned, OrderAutoStartRent and
     * OrderStartRent task codes are left untouched.
     */
    private void updateFlowData(WorkOrder worksheet, JSONObject dealData, String dealResult) {
        if (!("OrderSigned").equals(worksheet.getTaskCode()) && !("OrderAutoStartRent").equals(worksheet.getTaskCode()) && !("OrderStartRent").equals(worksheet.getTaskCode())) {
            JSONObject workSheetData = new JSONObject();
            // Blank sheet data starts from an empty object, so the result holds only the flowData
            // key.
            if (StringUtils.isNotBlank(worksheet.getWorksheetData())) {
                workSheetData = JSONObject.parseObject(worksheet.getWorksheetData());
            }

            JSONArray flowValue = new JSONArray();
            // Each key of dealData becomes one code/value pair, in the map's iteration order. For
            // example, {"a":1,"taskRemark":"x"} becomes
            // [{"code":"a","value":1},{"code":"taskRemark","value":"x"}]. dealData must not be
            // null.
            for (String key : dealData.keySet()) {
                JSONObject attr = new JSONObject();
                attr.put("code", key);
                attr.put("value", dealData.get(key));
                flowValue.add(attr);
            }
            // For the fail result (不通过), an extra dealResult pair is added. getWorkSheetByTradeId
            // looks this pair up later to label the button as a rejection reason.
            if ("不通过".equals(dealResult)) {
                JSONObject attr = new JSONObject();
                attr.put("code", "dealResult");
                attr.put("value", "不通过");
                flowValue.add(attr);
            }
            JSONObject receipt = new JSONObject();
            // flowValue is stored as a JSON string, not a nested array, so readers must parse it
            // again.
            receipt.put("flowValue", flowValue.toJSONString());
            receipt.put("flowDataId", worksheet.getId());
            receipt.put("orderId", worksheet.getTradeNumber());
            receipt.put("flowKey", worksheet.getTaskCode());
            receipt.put("taskId", worksheet.getTaskInstId());

            JSONArray flowData = new JSONArray();
            // Existing flowData is re-parsed from its string form, and the new receipt goes at the
            // end, after all earlier receipts.
            if (workSheetData.get("flowData") != null) {
                flowData = JSONArray.parseArray(workSheetData.get("flowData").toString());
            }
            flowData.add(receipt);
            workSheetData.put("flowData", flowData);
            worksheet.setWorksheetData(workSheetData.toString());
            updateOrderInfo(worksheet);
        }
    }


    /**
     * 是否存在其他未完成的特殊处理流程任务
     */
    private boolean hasExceptionBpmTask(String orderNumber, Long worksheetId) {
        // Lists all worksheets of the order and checks them in mapper order. The first unfinished
        // sheet whose trade type is a special one decides the result: false when it is the sheet
        // being completed, true otherwise. If no unfinished special sheet exists, the result is
        // false.
        WorkOrder workOrder = new WorkOrder();
        workOrder.setOrderNumber(orderNumber);
        List<WorkOrder> workOrders = workOrderMapper.selectWorkSheetList(workOrder);
        for (WorkOrder order : workOrders) {
            // This is a substring test on the comma-joined literal, not an exact match. Any trade
            // type code that appears inside the text counts as special, for example "LOCK" or a
            // fragment such as "ALT".
            if ("URGENT,POSTPONE,LOCK,RELEASE,ALTER,CANCEL".contains(order.getTradeTypeCode())) {
                if (CommonUtil.isEmpty(order.getDealResult())) {
                    if (worksheetId.equals(order.getId())) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取下一任务信息
     */
    private JSONObject getNextTaskInfo(long bpmOrderRelId) {
        // Collects the task names and deal user names of every still-open sheet (blank dealResult)
        // that shares the service order id. Each list is joined with commas.
        WorkOrder workOrder = new WorkOrder();
        workOrder.setSvrOrderId(bpmOrderRelId);
        JSONObject taskInfo = new JSONObject();
        String taskName = "";
        String nestProcessUserName = "";
        List<WorkOrder> workOrders = workOrderMapper.selectWorkSheetList(workOrder);
        for (WorkOrder order : workOrders) {
            if (CommonUtil.isBlank(order.getDealResult())) {
                // Each open sheet adds its value plus a trailing comma. Two open sheets A and B
                // give "A,B,", which is trimmed below to "A,B". With no open sheets, both values
                // stay empty strings.
                taskName += order.getTaskName() + ",";
                nestProcessUserName += order.getDealUserName() + ",";
            }
        }
        if (CommonUtil.isNotBlank(taskName)) {
            taskName = taskName.substring(0, (taskName.length() - 1));
        }
        if (CommonUtil.isNotBlank(nestProcessUserName)) {
            nestProcessUserName = nestProcessUserName.substring(0, (nestProcessUserName.length() - 1));
        }
        taskInfo.put("taskName", taskName);
        taskInfo.put("nestProcessUserName", nestProcessUserName);

        return taskInfo;
    }

    /**
     * 签订环节处理：
     * 为合同和优惠补全instanceId，并回写goods的contractInstId、discountInstId
     */
    public void updateOrderSigned(JSONObject bodyJson, WorkOrder worksheet) {
        // Gives every incoming contract and discount an instanceId and copies that id onto the
        // first goods entry as contractInstId or discountInstId. worksheetData must contain a
        // non-empty goods array. The result is only set on the passed worksheet and is not saved
        // here.
        JSONArray contractList = bodyJson.getJSONArray("contract");
        JSONArray discountList = bodyJson.getJSONArray("discount");
        JSONObject worksheetData = JSONObject.parseObject(worksheet.getWorksheetData());
        JSONArray newContractList = new JSONArray();
        JSONArray newDiscountList = new JSONArray();
        JSONArray goods = worksheetData.getJSONArray("goods");
        // goods[0] is parsed into a separate object, updated, and put back at index 0 on each
        // iteration. Entries after the first goods entry are never changed.
        JSONObject good = JSONObject.parseObject(goods.get(0).toString());
        if (contractList != null) {
            JSONArray worksheetDataContractList = new JSONArray();
            if (worksheetData.get("contract") != null) {
                worksheetDataContractList = worksheetData.getJSONArray("contract");
            }
            for (int i = 0; i < contractList.size(); i++) {
                Object object = contractList.get(i);
                JSONObject contract = JSONObject.parseObject(object.toString());
                // If the instanceId key is absent, a fresh UUID is the default. If the stored
                // contract at the same index has an instanceId, that stored id is used instead, so
                // resubmitting keeps earlier ids. A key that is present but blank keeps its blank
                // value unless a stored id replaces it.
                String instanceId = contract.get("instanceId") == null ? IdUtils.simpleUUID() : contract.getString("instanceId");
                if (StringUtils.isBlank(contract.getString("instanceId"))) {
                    if (worksheetDataContractList.size() > i && worksheetDataContractList.get(i) != null) {
                        JSONObject jsonObject = JSONObject.parseObject(worksheetDataContractList.get(i).toString());
                        if (jsonObject.get("instanceId") != null) {
                            instanceId = jsonObject.getString("instanceId");
                        }
                    }
                    contract.put("instanceId", instanceId);
                }
                // Every contract overwrites contractInstId, so with several contracts the goods
                // entry ends up holding the id of the last one.
                good.put("contractInstId", instanceId);
                goods.remove(0);
                goods.add(0, good);
                worksheetData.put("goods", goods);
                newContractList.add(contract);
            }
            // An empty incoming list leaves the stored contract list unchanged. A non-empty list
            // replaces it completely with the processed copies.
            if (!newContractList.isEmpty()) {
                worksheetData.put("contract", newContractList);
            }
        }
        if (discountList != null) {
            JSONArray worksheetDataDiscountList = new JSONArray();
            if (worksheetData.get("discount") != null) {
                worksheetDataDiscountList = worksheetData.getJSONArray("discount");
            }
            for (int i = 0; i < discountList.size(); i++) {
                Object object = discountList.get(i);
                JSONObject discount = JSONObject.parseObject(object.toString());
                // Same id rule as for contracts: absent key gives a new UUID, a stored discount id
                // at the same index is preferred, and the last discount's id ends up in
                // discountInstId.
                String instanceId = discount.get("instanceId") == null ? IdUtils.simpleUUID() : discount.getString("instanceId");
                if (StringUtils.isBlank(discount.getString("instanceId"))) {
                    if (worksheetDataDiscountList.size() > i && worksheetDataDiscountList.get(i) != null) {
                        JSONObject jsonObject = JSONObject.parseObject(worksheetDataDiscountList.get(i).toString());
                        if (jsonObject.get("instanceId") != null) {
                            instanceId = jsonObject.getString("instanceId");
                        }
                    }
                    discount.put("instanceId", instanceId);
                }
                good.put("discountInstId", instanceId);
                goods.remove(0);
                goods.add(0, good);
                worksheetData.put("goods", goods);
                newDiscountList.add(discount);
            }
            // As with contracts, an empty incoming discount list keeps the stored discounts.
            if (!newDiscountList.isEmpty()) {
                worksheetData.put("discount", newDiscountList);
            }
        }
        worksheet.setWorksheetData(worksheetData.toString());
    }

    /**
     * 起租环节处理：将起租流程数据追加到工单数据的flowData
     */
    public void updateOrderStartRent(JSONObject bodyJson, WorkOrder workOrder) {
        // Appends one start-rent entry to worksheetData.flowData in memory. The sheet data must
        // parse to a JSON object, and a missing or empty flowData array starts a new one.
        JSONObject worksheetDataObj = JSONObject.parseObject(workOrder.getWorksheetData());
        JSONArray flowData = worksheetDataObj.getJSONArray("flowData");
        if(CommonUtil.isEmpty(flowData)){
            flowData = new JSONArray();
        }
        JSONObject flow = new JSONObject();
        flow.put("orderId",workOrder.getOrderNumber());
        flow.put("workOrderId",workOrder.getId());
        flow.put("taskId",workOrder.getTaskInstId());
        flow.put("flowKey",workOrder.getTaskCode());
        flow.put("flowDataId",workOrder.getId());
        // The flow field of the request is stored as the entry's flowValue string as given.
        // workOrderId and flowDataId both hold the sheet id.
        flow.put("flowValue",bodyJson.getString("flow"));
        flowData.add(flow);
        worksheetDataObj.put("flowData", flowData);
        workOrder.setWorksheetData(worksheetDataObj.toJSONString());
    }

    /**
     * 查询订单调度环节步骤
     */
    public JSONArray findOrderScheduleNodes(String tradeId) {
        // Builds one entry per node returned by the grouping query. Each entry holds nodeName and,
        // when the node has sheets, a children array with one summary per sheet. A node without
        // sheets still appears, but without a children key.
        JSONArray resultArray = new JSONArray();
        List<Map<String, Object>> groupList = workOrderMapper.groupByNodes(tradeId);
        if (groupList != null && groupList.size() > 0) {
            for (Map<String, Object> map : groupList) {
                JSONObject resultJson = new JSONObject();
                resultJson.put("nodeName", map.get("node_name"));
                String nodeCode = String.valueOf(map.get("node_code"));
                // This issues one extra query per node, filtered by trade id and node code.
                List<WorkOrder> sheets = workOrderMapper.findOrderScheduleNodes(tradeId, nodeCode);
                if (sheets != null && sheets.size() > 0) {
                    JSONArray childrenArray = new JSONArray();
                    for (WorkOrder sheet : sheets) {
                        JSONObject childObj = new JSONObject();
                        childObj.put("remark", sheet.getRemark());
                        childObj.put("orderId", sheet.getOrderNumber());
                        childObj.put("taskName", sheet.getTaskName());
                        childObj.put("dealResult", sheet.getDealResult());
                        String workSheetType = sheet.getWorksheetTyp();
                        // Sheets whose type equals Constants.TASK_TYPE_INTF are labelled as
                        // interface processing. Every other type, including null, is labelled as
                        // manual processing.
                        childObj.put("orderType", Constants.TASK_TYPE_INTF.equals(workSheetType) ? "接口处理" : "人工处理");
                        String completetime = "";
                        // The finish time is formatted only when present. Unfinished sheets get an
                        // empty string.
                        if (CommonUtil.isNotEmpty(sheet.getFinishTime())) {
                            completetime = CommonUtil.formatDate(sheet.getFinishTime(), "yyyy-MM-dd HH:mm:ss");
                        }
                        childObj.put("finishTime", completetime);
                        childObj.put("processUserName", sheet.getDealUserName());
                        childrenArray.add(childObj);
                    }
                    resultJson.put("children", childrenArray);
                }
                resultArray.add(resultJson);
            }
        }
        return resultArray;
    }


    /**
     * 生成工单 业务接口调用
     *
     * @param srvOrderId
     * @param taskJson
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String createWorkSheet(Long srvOrderId, JSONObject taskJson) {
        //查询服务订单信息
        BpmOrderRel bpmOrderRel = bpmOrderRelMapper.selectBpmOrderRelById(srvOrderId);
        // The service order relation id must exist. Otherwise an error result is returned as a
        // JSON string and nothing is inserted.
        if (bpmOrderRel == null) {
            return JSON.toJSONString(AjaxResult.error("未找到有效定单"));
        }
        //----------------开始-初始化工单---------------
        //业务订单
        OrderBusiness orderBusiness = orderBusinessBusiService.selectOrderBusinessByBORId(srvOrderId);
        //客户信息表
        OrderCust orderCust = orderCustBusiService.getOrderCustByOrderNumber(String.valueOf(bpmOrderRel.getCustOrderNum()));
        // dbOrderCust is read straight from the table by order number. It supplies
        // specialProcData, which decides below whether the sheet becomes a special-processing
        // sheet.
        OrderCust dbOrderCust = orderCustMapper.selectOrderCustByOrderId(orderCust.getOrderNumber());
        //工单
        WorkOrder sheet = new WorkOrder();
        // 任务代码，流程服务传入
        String taskCode = taskJson.getString("taskCode");
        // The task definition is looked up by task code together with the relation's BPM code. Its
        // taskType, and optional sendName, drive the sheet type, the MQ send, the deal log and
        // automatic completion.
        String bpmCode = bpmOrderRel.getBpmCode();
        JSONObject json = new JSONObject();
        json.put("taskCode", taskCode);
        json.put("bpmCode", bpmCode);
        log.info("入参" + json.toJSONString());
        // 任务对应配置信息
        String bpmTaskDefine = bpmTaskDefineDealService.getBpmTaskDefine(json.toJSONString());
        log.info("出参" + bpmTaskDefine);
        JSONObject taskDefine = JSONObject.parseObject(bpmTaskDefine);
        // 无任务定义时按空定义生成工单: 不发接口消息, 不自动结单
        if (taskDefine == null) {
            // Without a definition, an empty JSON object is used. The sheet is still created, but
            // sendName and taskType are null: no interface MQ is sent and autoCompleteTask does
            // nothing.
            taskDefine = new JSONObject();
        }
        //任务定义关键属性填充
        fulfillSheet(sheet, orderBusiness, orderCust, srvOrderId, taskJson);
        //生成工单data属性和环节信息
        String orderType = bpmOrderRel.getType();
        // Order types 01 and 11 take node and goods from the business order and the data from the
        // customer order's receiveData. Types 02, 03, 22 and 33 take node from the linkList table
        // and the data from the business order. Any other type leaves node and data unset.
        if ("01".equals(orderType) || "11".equals(orderType)) {
            sheet.setNodeCode(orderBusiness.getFlowCode());
            sheet.setNodeName(orderBusiness.getFlowName());
            sheet.setGoodsName(orderBusiness.getGoodsName());
            sheet.setWorksheetData(orderCust.getReceiveData());
        } else if ("02".equals(orderType) || "03".equals(orderType) || "22".equals(orderType) || "33".equals(orderType)) {
            procSheetDataJson(srvOrderId, sheet, orderCust, orderBusiness);
        }
        // 工单类型
        //01=人工工单, 02=接口工单, 03=系统工单
        if (taskDefine != null) {
            // This overwrites the empty placeholder set in fulfillSheet. With an empty definition
            // it becomes null.
            sheet.setWorksheetTyp(taskDefine.getString("taskType"));
        }
        // 特殊处理（加急、延期、变更、取消等）时按特殊处理数据重组工单数据
        String opType = null;
        // specialProcData is a JSON string whose opType field names the special operation (for
        // example URGENT, POSTPONE, ALTER or CANCEL). A blank value means a normal sheet.
        String specialProcData = dbOrderCust.getSpecialProcData();
        if (CommonUtil.isNotEmpty(specialProcData)) {
            JSONObject jsonObject = JSONObject.parseObject(specialProcData);
            opType = jsonObject.getString("opType");
        }
        // Special processing runs after the order-type branch, so it wins. The merged customer
        // receiveData replaces whatever data that branch set, and the trade type code becomes the
        // opType.
        if (CommonUtil.isNotEmpty(opType)) {
            orderCust = handleOrderCustData(orderCust, dbOrderCust, opType);
            sheet.setTradeTypeCode(opType);
            sheet.setTradeTypeName("特殊处理");
            sheet.setWorksheetData(orderCust.getReceiveData());
        }
        // The insert must come first, because the MQ step, the deal log and the member rows below
        // all use the sheet id it assigns.
        workOrderMapper.insertWorkSheet(sheet);
        //工单生成后需要发送MQ消息
        String interfaceConf = interfaceConfDealService.getInterfaceConfByServCode(taskDefine.getString("sendName"));
        // The interface configuration is looked up by the definition's sendName. Its oprCode,
        // oprName, oprDesc and reqBodyMapping feed the MQ tag and the deal log.
        JSONObject wsCode = JSONObject.parseObject(interfaceConf);
        sendMQMessageByOrderType(taskDefine, sheet, taskCode, wsCode);
        // A deal log row is written for every created sheet, whether or not an MQ message was
        // sent.
        insertOrderLog(sheet, taskDefine, orderBusiness, wsCode);
        generOrderMembers(srvOrderId, sheet);
        //更新订单状态
        if (CommonUtil.isNotEmpty(srvOrderId)) {
            // The create MQ message and the order state update run only when a service order id
            // was passed.
            updateOrderState(srvOrderId.toString(), taskJson, taskDefine, sheet);
        }
        // This is the last step, after all inserts. A sheet whose definition has taskType 03 is
        // handed to the background pool for automatic completion, which can run before this
        // transaction commits.
        autoCompleteTask(String.valueOf(sheet.getId()),taskDefine);
        return JSON.toJSONString(AjaxResult.success("成功!"));
    }

    /**
     * 记录mq日志
     *
     * @param sheet
     * @param taskDefine
     */
    @Transactional(rollbackFor = Exception.class)
    public void insertOrderLog(WorkOrder sheet, JSONObject taskDefine, OrderBusiness orderBusiness, JSONObject wsCode) {

        // When the definition has a sendName, the log is typed as an interface task and records
        // the sheet data that was sent. Otherwise it keeps the definition's task type and records
        // the sheet's dealResult, which is still null for a freshly created sheet.
        String taskType = taskDefine.getString("taskType");
        String sendInfo = null;
        if (CommonUtil.isNotBlank(taskDefine.getString("sendName"))) {
            taskType = Constants.TASK_TYPE_INTF;
            sendInfo = sheet.getWorksheetData();
        } else {
            //不是接口。存储结单结果，以免挂起后原来的处理人无法查看之前的方案
            sendInfo = sheet.getDealResult();
        }
        //当工单的taskInstId为空时，从worksheetData中获取taskInstId
        String taskInstId = sheet.getTaskInstId();
        // With no task instance id on the sheet, the id is read from the taskInstId field of
        // worksheetData. That field must then hold a JSON object.
        if (StringUtils.isEmpty(taskInstId)) {
            JSONObject jsonObj = JSON.parseObject(sheet.getWorksheetData());
            taskInstId = jsonObj.getString("taskInstId");
        }
        WorkOrderDealLog workOrderDealLog = new WorkOrderDealLog();
        workOrderDealLog.setInterfaceCode(taskDefine.getString("sendName"));
        // Interface name, interaction object and MQ tag are filled only when interface
        // configuration was found. The tag is built the same way as in sendMQMessageByOrderType,
        // so the log and the sent message match.
        if (wsCode != null) {
            workOrderDealLog.setInterfaceName(wsCode.getString("oprName"));
            workOrderDealLog.setInteractiveObject(wsCode.getString("oprDesc"));
            workOrderDealLog.setMqTag(Constants.MQ_TAG_BEFORE + wsCode.getString("oprCode"));
        }
        workOrderDealLog.setOrderNumber(sheet.getOrderNumber());
        workOrderDealLog.setSerialNumber(sheet.getSerialNumber());
        workOrderDealLog.setFlowCode(sheet.getNodeCode());
        workOrderDealLog.setFlowName(sheet.getNodeName());
        workOrderDealLog.setProductName(sheet.getGoodsName());
        workOrderDealLog.setWorkOrderId(sheet.getId());
        workOrderDealLog.setTaskCode(sheet.getTaskCode());
        workOrderDealLog.setTaskName(sheet.getTaskName());
        workOrderDealLog.setWorksheetTyp(taskType);
        workOrderDealLog.setSendInfo(sendInfo);
        // A new log starts with deal count 1.
        workOrderDealLog.setDealCount(1);
        workOrderDealLog.setGmtCreate(new Date());
        workOrderDealLog.setDealUserId(sheet.getDealUser());
        workOrderDealLog.setDealUserName(sheet.getDealUserName());
        workOrderDealLog.setTaskInstId(taskInstId);
        workOrderDealLogService.insertWordOrderDealLog(workOrderDealLog);

    }

    /**
     * 更新订单状态
     */
    public void updateOrderState(String srvOrderId, JSONObject taskJson, JSONObject taskDefine, WorkOrder workOrder) {
        // The create MQ message goes out first, then the order's flow node is set to the sheet's
        // node with state "0". taskJson and taskDefine are not read here.
        sendTaskMQ(workOrder, "create", "/orderRentStart", false);
        JSONObject para = new JSONObject();
        para.put("flowCode", workOrder.getNodeCode());
        para.put("flowName", workOrder.getNodeName());
        para.put("stateCode", "0");
        para.put("stateName", "处理中");
        para.put("orderId", workOrder.getTradeNumber());
        orderStateService.updateFlowAndState(para);
    }

    /**
     * 发送任务MQ消息
     */
    public void sendTaskMQ(WorkOrder workOrder, String tag, String url, boolean isUpdate) {
        // Sends a lifecycle message (create or endTask) describing the sheet, unless the
        // query_local entry switches remote calls off. Every failure, including missing order
        // data, is caught and only printed, so callers are never interrupted.
        try {
            TblCode tblCode = tblCodeService.selectTblCodeById("query_local");
            boolean queryLocal = false;
            // Remote mode applies only when the query_local row is missing or its extString1 is
            // exactly "no". Any other value, including null, means local only. The same rule
            // appears in sendMQMessageByOrderType and updateOrderInfo.
            if (CommonUtil.isNotEmpty(tblCode) && !"no".equals(tblCode.getExtString1())) {
                //非no,仅本地查询
                queryLocal = true;
            }
            if (!queryLocal) {
                JSONObject workOrderData = JSON.parseObject(workOrder.getWorksheetData());
                // worksheetData must contain an order object. goodsCodes is read from it, and its
                // absence ends in the catch below.
                JSONObject orderObj = workOrderData.getJSONObject("order");
                JSONObject para = new JSONObject();
                para.put("ORDER_ID", workOrder.getOrderNumber());
                para.put("tags", tag);
                para.put("CUST_NAME", workOrder.getCustName());
                para.put("GOODS_CODE", orderObj.getString("goodsCodes"));
                para.put("GOODS_NAMES", workOrder.getGoodsName());
                para.put("PROVINCE_CODE", workOrder.getInitProvinceCode());
                para.put("EPARCHY_CODE", workOrder.getInitEparchyCode());
                para.put("PROVINCE_NAME", workOrder.getInitProvinceName());
                para.put("EPARCHY_NAME", workOrder.getInitEparchyName());
                para.put("FLOWID", workOrder.getTaskInstId());
                para.put("ALL_DEALMAN_CODES", workOrder.getDealUser());
                para.put("ASSIGNEE", "");
                para.put("URL", url);
                para.put("ATTRS", new JSONArray());
                // The tag passed in is both the RocketMQ tag and the tags field of the body, so
                // consumers can filter by either.
                invokeMQMessage(tag, para.toJSONString());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改业务订单的receiveData, 不增加事务
     *
     * @param workOrder
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED, rollbackFor = Exception.class)
    public void updateCustTradeReceiveData(WorkOrder workOrder) {
        // Local-mode sync: the business order found by the sheet's trade number gets the sheet's
        // worksheetData as its receiveData.
        OrderBusiness orderBusiness = cusTradeMapper.selectCusTradeByTradeId(workOrder.getTradeNumber());
        orderBusiness.setReceiveData(workOrder.getWorksheetData());
        cusTradeMapper.updateCustTrade(orderBusiness);
    }

    /**
     * 系统任务自动结单
     * @param workOrderId
     */
    private void autoCompleteTask(String workOrderId,JSONObject taskDefine) {
        // Only system tasks (taskType "03") are completed automatically. The runnable receives
        // just the sheet id and runs on the shared pool, outside the calling thread.
        log.info("autoCompleteTask----workOrderId:"+workOrderId+"   taskDefine:"+taskDefine.toJSONString());
        String taskType = taskDefine.getString("taskType");
        // 如果是系统任务，自动结工单
        if ("03".equals(taskType)) {
            PROCESS_EXECUTOR.execute(new AutoCompleteTaskRunnable(workOrderId));
        }
    }


    /**
     * 生成 工单协助人员关系表
     *
     * @param srvOrderId
     */
    private void generOrderMembers(Long srvOrderId, WorkOrder sheet) {
        //查询订单协助人员
        List<BpmBusinessRel> orderUsers = orderUserMapper.findBySrvOrderId(srvOrderId);
        // When the service order has no helper users, no member rows are created and completeTask
        // later finds none to close.
        if (orderUsers == null || orderUsers.isEmpty()) {
            return;
        }
        //生成工单协助人员
        for (BpmBusinessRel orderUser : orderUsers) {
            // One member task row is inserted per helper user of the service order, linking the
            // new sheet id to that user's relation id.
            WorkOrderMemberTask memberTask = new WorkOrderMemberTask();
            memberTask.setGmtCreate(new Date());
            memberTask.setCreateTime(new Date());
            memberTask.setGmtModified(new Date());
            memberTask.setWorkOrderId(sheet.getId());
            memberTask.setSrvOrderUserId(orderUser.getId());
            memberTaskMapper.insertWsMemberTask(memberTask);
        }
    }

    /**
     * Sends the interface message for a newly created sheet. An empty SendResult comes back when
     * the definition or interface configuration is empty, when local mode is on, or when the
     * definition has no sendName.
     */
    private SendResult sendMQMessageByOrderType(JSONObject taskDefine, WorkOrder sheet, String taskCode, JSONObject wsCode) {
        SendResult sendResult = new SendResult();
        if (CommonUtil.isEmpty(taskDefine) || CommonUtil.isEmpty(wsCode)) {
            return sendResult;
        }
        TblCode tblCode = tblCodeService.selectTblCodeById("query_local");
        boolean queryLocal = false;
        if (CommonUtil.isNotEmpty(tblCode) && !"no".equals(tblCode.getExtString1())) {
            //非no,仅本地查询
            queryLocal = true;
        }
        if (!queryLocal) {
            taskDefine.getString("taskType");
            String body = wsCode.getString("reqBodyMapping");
            //配置了sendName的任务发送mq
            if (CommonUtil.isNotBlank(taskDefine.getString("sendName"))) {
                // The message body wraps the interface's reqBodyMapping as a single orderdata
                // attribute, together with the task instance id and order number.
                String mqJson = createMq(sheet.getTaskInstId(), sheet.getOrderNumber(), body);
                // The tag is Constants.MQ_TAG_BEFORE followed by the interface's oprCode, the same
                // value insertOrderLog stores as mqTag.
                String sendName = Constants.MQ_TAG_BEFORE + wsCode.getString("oprCode");
                log.info(taskCode + " 需要发送tag为 " + sendName + " 的mq消息");
                // invokeMQMessage returns null when sending fails, so sendResult can be null from
                // here on.
                sendResult = invokeMQMessage(sendName, mqJson);

                log.info("{}MQ Send MES Result :{}", taskCode, sendResult);
            }
        }
        return sendResult;
    }

    /**
     * Builds the MQ payload: order id, task instance id and an attrs list holding one orderdata
     * attribute whose value is the given body string.
     */
    private String createMq(String taskInstId, String orderId, String body) {
        WorkOrderMqVo vo = new WorkOrderMqVo();
        WorkOrderAttrVo attr = new WorkOrderAttrVo();
        List<WorkOrderAttrVo> list = new ArrayList<>();
        // The attribute object is added to the list before its fields are set. This works because
        // the list holds a reference to the same object.
        list.add(attr);
        vo.setAttrs(list);
        attr.setCode("orderdata");
        attr.setValue(body);
        vo.setTaskInstId(taskInstId);
        vo.setOrderId(orderId);
        return JSON.toJSONString(vo);
    }

    /**
     * 调用MQ消息
     *
     * @param sendName 消息名称
     * @param body     消息内容
     */
    public SendResult invokeMQMessage(String sendName, String body) {
        // Sends to the configured topic, using sendName as the tag. Any exception is logged and
        // null is returned, so callers get null for failures and a result otherwise. body must not
        // be null.
        SendResult result = null;
        try {
            // String.getBytes() without a charset uses the JVM's default encoding, so consumers
            // must decode with the same one.
            Message msg = new Message(//
                    // Message 所属的 Topic
                    rocketMqProperties.getTopic(),
                    // Message Tag,对消息进行再归类，方便 Consumer 指定过滤条件
                    sendName,
                    // Message Body 可以是任何二进制形式的数据，
                    // 需要 Producer 与 Consumer 协商好一致的序列化和反序列化方式
                    body.getBytes());

            // 发送消息，只要不抛异常就是成功
            result = producer.send(msg);

        } catch (Exception e) {
            log.error("发送MQ消息异常", e);
        }
        return result;
    }


    /**
     * 任务必要字段填充
     *
     * @param sheet
     * @param orderBusiness
     * @param orderCust
     * @param srvOrderId
     * @param taskJson
     */
    private void fulfillSheet(WorkOrder sheet, OrderBusiness orderBusiness, OrderCust orderCust, Long srvOrderId, JSONObject taskJson) {
        // One timestamp is shared by the create, modified and process start times. Order, customer
        // manager, initiator, region and sales unit fields come from the business order, while
        // order source comes from the customer order.
        Date dateTime = new Date();
        sheet.setGmtCreate(dateTime);
        sheet.setCreateTime(dateTime);
        sheet.setGmtModified(dateTime);
        sheet.setProcessStartTime(dateTime);
        sheet.setSvrOrderId(srvOrderId);
        sheet.setOrderNumber(orderBusiness.getOrderNumber());
        sheet.setCustId(orderBusiness.getCustId());
        sheet.setCustName(orderBusiness.getCustName());
        sheet.setTradeTypeCode(orderBusiness.getTradeTypeCode());
        sheet.setTradeTypeName(orderBusiness.getTradeTypeName());
        sheet.setCustMgrId(orderBusiness.getCustMgrId());
        sheet.setCustMgrCode(orderBusiness.getCustMgrCode());
        sheet.setCustMgrName(orderBusiness.getCustMgrName());
        sheet.setInitUserId(orderBusiness.getInitUserId());
        sheet.setInitUserCode(orderBusiness.getInitUserCode());
        sheet.setInitUserName(orderBusiness.getInitUserName());
        sheet.setInitEparchyCode(orderBusiness.getInitEparchyCode());
        sheet.setInitEparchyName(orderBusiness.getInitEparchyName());
        sheet.setInitProvinceCode(orderBusiness.getInitProvinceCode());
        sheet.setInitProvinceName(orderBusiness.getInitProvinceName());
        sheet.setInitGridCode(orderBusiness.getInitGridCode());
        sheet.setInitGridName(orderBusiness.getInitGridName());
        sheet.setInitOrgCode(orderBusiness.getInitOrgCode());
        sheet.setInitOrgName(orderBusiness.getInitOrgName());
        sheet.setOrderSource(orderCust.getOrderSource());
        sheet.setOrderSourceName(orderCust.getOrderSourceName());
        sheet.setYzFlowNo(orderBusiness.getYzFlowNo());
        sheet.setYzServId(orderBusiness.getYzServId());
        sheet.setOrgLevelLine(orderBusiness.getOrgLevelLine());
        sheet.setGridLevelLine(orderBusiness.getGridLevelLine());
        sheet.setSaleUnit(orderBusiness.getSaleUnit());
        sheet.setSaleUnitName(orderBusiness.getSaleUnitName());
        // Task code, name, instance id, handler and predecessor come from the engine's task JSON.
        // The limit date is parsed from its dealLimitTime text.
        sheet.setTaskCode(taskJson.getString("taskCode"));
        sheet.setTaskName(taskJson.getString("taskName"));
        sheet.setTaskInstId(taskJson.getString("taskInstId"));
        sheet.setDealUser(taskJson.getString("processUser"));
        sheet.setDealUserName(taskJson.getString("processUserName"));
        sheet.setLimitDate(CommonUtil.parseDateFormat(taskJson.getString("dealLimitTime")));
        sheet.setPreTaskInstId(taskJson.getString("preTaskInstId"));
        // An empty type is a placeholder that createWorkSheet overwrites from the task definition.
        sheet.setWorksheetTyp("");
    }

    /**
     * 生成data属性
     */
    private void procSheetDataJson(Long srvOrderId, WorkOrder sheet, OrderCust orderCust, OrderBusiness orderBusiness) {
        // Fills node, data and goods fields for order types 02, 03, 22 and 33. The node is found
        // in the linkList code row, whose extString1 is a JSON array of objects with task,
        // linkCode and linkName.
        JSONObject para = new JSONObject();
        para.put("taskCode", sheet.getTaskCode());
        //保存环节编码和名称
        TblCode tblCodes = tblCodeMapper.selectTblCodeById("linkList");
        JSONArray jsonArray = JSONArray.parseArray(tblCodes.getExtString1());
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // Every entry whose task equals the sheet's task code sets the node, so with
            // duplicates the last match wins. Every entry must have a task value.
            if (jsonObject.getString("task").equals(sheet.getTaskCode())) {
                sheet.setNodeCode(jsonObject.getString("linkCode"));
                sheet.setNodeName(jsonObject.getString("linkName"));
            }
        }
        //保存业务订单的data内容
        sheet.setWorksheetData(orderBusiness.getReceiveData());
        // These types take worksheet data, trade number, goods and serial number from the business
        // order. This differs from types 01 and 11, which use the customer order's data.
        sheet.setTradeNumber(orderBusiness.getTradeId());
        sheet.setGoodsName(orderBusiness.getGoodsName());
        sheet.setGoodsCateId(orderBusiness.getGoodsCateId());
        sheet.setSerialNumber(orderBusiness.getSerialNumber());
        sheet.setGoodsCateName(orderBusiness.getGoodsCateName());
    }

    /**
     * 填充dataJson内容
     */
    private void fulfillDataJson(JSONObject dataJson, JSONArray goodsJson, List<OrderBusiness> trades) {
        // Goods from every trade are accumulated into goodsJson. The other keys hold single
        // objects, so with several trades the values of the last trade are the ones left in
        // dataJson.
        for (OrderBusiness trade : trades) {
            goodsJson.addAll(JSONArray.parseArray(trade.getGoodsInfo()));
            dataJson.put("users", JSONArray.parseArray(trade.getUserInfo()));
            dataJson.put("contactInfo", JSONObject.parseObject(trade.getContactInfo()));
            dataJson.put("accept", JSONObject.parseObject(trade.getAcceptInfo()));
            dataJson.put("customer", JSONObject.parseObject(trade.getCustInfo()));
            dataJson.put("order", JSONObject.parseObject(trade.getOrderInfo()));
            dataJson.put("operator", JSONObject.parseObject(trade.getActorInfo()));

            dataJson.put("responsible", JSONObject.parseObject(trade.getResponsibleInfo()));
            dataJson.put("developer", JSONObject.parseObject(trade.getDeveloperInfo()));
            dataJson.put("assureInfo", JSONObject.parseObject(trade.getAssureInfo()));
            dataJson.put("agentInfo", JSONObject.parseObject(trade.getAgentInfo()));
            dataJson.put("custManager", JSONObject.parseObject(trade.getCustManager()));
            dataJson.put("projectManager", JSONObject.parseObject(trade.getProjectManager()));
        }
    }

    private void setDataJson() {
    }

    /**
     * 查询工单
     *
     * @param id 工单主键
     * @return 工单
     */
    public WorkOrder selectWorkSheetById(Long id) {
        // Loads the sheet and adds the current order state from the customer order with the same
        // order number. If either record is missing, the sheet is returned as is (or null).
        WorkOrder workOrder = workOrderMapper.selectWorkSheetById(id);
        if (workOrder != null) {
            OrderCust dbOrderCust = orderCustBusiService.getOrderCustByOrderNumber(workOrder.getOrderNumber());
            if (dbOrderCust != null) {
                workOrder.setOrderState(dbOrderCust.getOrderState());
            }
        }
        return workOrder;
    }

    /**
     * 查询工单列表
     */
    public List<WorkOrder> selectWorkSheetList(WorkOrder workOrder) {
        return workOrderMapper.selectWorkSheetList(workOrder);
    }

    /**
     * 获取前续任务代码
     *
     * @param bpmOrderRelId
     * @return
     */
    public String getPreTaskCode(String bpmOrderRelId) {
        // Returns the task code of the sheet the mapper reports as the predecessor for the service
        // order relation, or null when there is none.
        WorkOrder workOrder = workOrderMapper.getPreTaskCodeByBORID(bpmOrderRelId);
        if (CommonUtil.isNotEmpty(workOrder)) {
            return workOrder.getTaskCode();
        }
        return null;
    }

    /**
     * 拣出待办工单
     *
     * @param user
     * @param para
     */
    @Transactional(rollbackFor = Exception.class)
    public int pickUpTask(String para, SysUser user) {
        // Assigns the sheet to the caller, storing the staff id as deal user and the user name as
        // display name. Any failure, including an unknown id, is logged and returns 0, so the
        // transaction is not marked for rollback. On success, the updated row count is returned.
        try {
            int retInt = 0;
            JSONObject paraObj = JSON.parseObject(para);
            WorkOrder workOrder = workOrderMapper.selectWorkSheetById(paraObj.getLong("workOrderId"));
            workOrder.setDealUser(user.getStaffId());
            workOrder.setDealUserName(user.getUserName());
            retInt = workOrderMapper.updateWorkSheet(workOrder);
            return retInt;
        } catch (Exception e) {
            log.error("拣出错误：{}", e.getMessage());
            return 0;
        }
    }

    /**
     * 同步订单中心信息
     */
    @Transactional(rollbackFor = Exception.class)
    public void updateOrderInfo(WorkOrder workOrder) {
        try
        {
            // Pushes the sheet's worksheetData either to the order center or to the local business
            // order. Failures are printed, never rethrown, so completion continues even if the
            // sync fails.
            TblCode tblCode = tblCodeService.selectTblCodeById("query_local");
            boolean queryLocal = false;
            if (CommonUtil.isNotEmpty(tblCode) && !"no".equals(tblCode.getExtString1())) {
                //非no,仅本地查询
                queryLocal = true;
            }
            if(!queryLocal)
            {
                String path = "/provider/orderProvider/update";
                String paramStr = "?orderId="+workOrder.getTradeNumber();
                // The remote call addresses the order provider's update path with the trade number
                // as orderId and sends the sheet data as content. A status of "0" in the reply
                // counts as success. Any other reply is only logged.
                String response  = HttpUtil.dealCon(Constants.ORDER_PROVIDER_URL + path + paramStr,workOrder.getWorksheetData());
                JSONObject responseJson = JSONObject.parseObject(response);
                if("0".equals(responseJson.getString("status")))
                {
                    log.info("同步订单中心，参数worksheetData:{}，返回值:{}",workOrder.getWorksheetData(),response);
                }else{
                    log.info("同步订单中心失败，返回值:"+response);
                }
            }else
            {
                // In local mode the business order's receiveData is overwritten directly with the
                // sheet data.
                updateCustTradeReceiveData(workOrder);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 新增工单
     *
     * @param workOrder 工单
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int insertWorkSheet(WorkOrder workOrder) {
        // The create time is set just before the insert. Other timestamps are left as the caller
        // set them.
        workOrder.setCreateTime(com.cydavio.common.utils.DateUtils.getNowDate());
        return workOrderMapper.insertWorkSheet(workOrder);
    }

    /**
     * 修改工单
     */
    @Transactional(rollbackFor = Exception.class)
    public int updateWorkSheet(WorkOrder workOrder) {
        return workOrderMapper.updateWorkSheet(workOrder);
    }

    /**
     * 批量删除工单
     *
     * @param ids 需要删除的工单主键
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteWorkSheetByIds(Long[] ids) {
        return workOrderMapper.deleteWorkSheetByIds(ids);
    }

    /**
     * 删除工单信息
     *
     * @param id 工单主键
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteWorkSheetById(Long id) {
        return workOrderMapper.deleteWorkSheetById(id);
    }


    /**
     * 查询待办工单列表
     *
     * @param workOrder 工单
     * @return 工单集合
     */

    public List<WorkOrder> selectWorkSheetTodoList(WorkOrder workOrder) {
        return workOrderMapper.selectWorkSheetTodoList(workOrder);
    }

    /**
     * Returns today's new sheets for the user, with their share of all new sheets today, formatted
     * with two decimals. For example, 3 of 12 gives "0.25".
     */
    public JSONObject getNewToday(String userId) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateTime = dateFormat.format(new Date());
        Integer newTodayNum = workOrderMapper.getNewTodayNum(userId, dateTime);
        Integer newTodayAllNum = workOrderMapper.getNewTodayNum(null, dateTime);
        JSONObject object = new JSONObject();
        object.put("name", "今日新增");
        object.put("number", newTodayNum);
        DecimalFormat df = new DecimalFormat("0.00");
        // This is float division of the two counts, so a total of zero yields a non-finite value
        // instead of an exception. The same holds for the other statistics methods below.
        float proportion = (float) newTodayNum / newTodayAllNum;
        object.put("proportion", df.format(proportion));
        return object;
    }

    /**
     * Counts overdue sheets for the user and for everyone, relative to a date computed by
     * DateUtils.getDateBefore with -3. The user count gets the " 59:59:59" suffix on its cutoff
     * and the total does not.
     */
    public JSONObject getOvertimeWithinThreeDays(String userId) {
        String dateTime = DateUtils.getDateBefore(new Date(), -3);
        Integer overtimeNum = workOrderMapper.getOvertime(userId, dateTime + " 59:59:59");
        Integer overtimeAllNum = workOrderMapper.getOvertime(null, dateTime);
        JSONObject object = new JSONObject();
        object.put("name", "3日内超时任务");
        object.put("number", overtimeNum);
        DecimalFormat df = new DecimalFormat("0.00");
        float proportion = (float) overtimeNum / overtimeAllNum;
        object.put("proportion", df.format(proportion));
        return object;
    }

    /**
     * The share of all unfinished sheets that belong to the user, formatted like getNewToday.
     */
    public JSONObject getNeedDealt(String userId) {
        Integer needDealtNum = workOrderMapper.getNeedDealtNum(userId);
        Integer needDealtAllNum = workOrderMapper.getNeedDealtNum(null);
        JSONObject object = new JSONObject();
        object.put("name", "未完成任务");
        object.put("number", needDealtNum);
        DecimalFormat df = new DecimalFormat("0.00");
        float proportion = (float) needDealtNum / needDealtAllNum;
        object.put("proportion", df.format(proportion));
        return object;
    }

    /**
     * Like getOvertimeWithinThreeDays, but the cutoff is today's date. Again only the user count
     * gets the " 59:59:59" suffix.
     */
    public JSONObject getOverTime(String userId) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateTime = dateFormat.format(new Date());
        Integer overtimeNum = workOrderMapper.getOvertime(userId, dateTime + " 59:59:59");
        Integer overtimeAllNum = workOrderMapper.getOvertime(null, dateTime);
        JSONObject object = new JSONObject();
        object.put("name", "已超时任务");
        object.put("number", overtimeNum);
        DecimalFormat df = new DecimalFormat("0.00");
        float proportion = (float) overtimeNum / overtimeAllNum;
        object.put("proportion", df.format(proportion));
        return object;
    }

    public List<Map<String, String>> getEverydayNeedDealt(String userId) {
        return workOrderMapper.getEverydayNeedDealt(userId);
    }

    /**
     * Builds the order timeline: a synthetic collection step first, then one entry per sheet of
     * the trade with its receipt buttons, and a synthetic archive step last when the order state
     * is "1".
     */
    public JSONArray getWorkSheetByTradeId(String tradeId) {
        List<WorkOrder> workOrders = workOrderMapper.selectWorkSheetByTradeId(tradeId);

        JSONArray array = new JSONArray();

        OrderBusiness orderBusiness = orderBusinessBusiService.selectOrderBusinessByOBId(tradeId);

        //封装订单归集环节
        JSONObject collectionFlow = JSON.parseObject("{\"createTime\":\"2021-03-27 02:58:37\",\"dealGroup\":\"\",\"dealName\":\"系统处理\",\"dealSystem\":\"订单中心\",\"dealUser\":\"1\",\"dealUserName\":\"系统处理\",\"examineArray\":[],\"finishTime\":\"2021-03-27 02:58:39\",\"limitTime\":\"\",\"ndpoint\":\"--\",\"taskClassification\":\"订单归集\",\"taskEndMethod\":\"归集\",\"taskName\":\"订单归集\",\"worksheetTyp\":\"02\"}");
        // The collection step's create and finish times are replaced with the business order's
        // accept date, or with the formatted result of null when no business order exists.
        Date acceptDate = orderBusiness == null ? null : orderBusiness.getAcceptDate();
        collectionFlow.put("createTime", CommonUtil.formatDate(acceptDate, "yyyy-MM-dd"));
        collectionFlow.put("finishTime", CommonUtil.formatDate(acceptDate, "yyyy-MM-dd"));

        array.add(collectionFlow);


        // Receipts come from the business order's receiveData.flowData, the array updateFlowData
        // and updateOrderInfo keep extended. Without a business order, or without flowData, every
        // sheet gets an empty button list.
        JSONArray orderBusinessFlowData = new JSONArray();
        if (orderBusiness != null) {
            JSONObject receiveData = new JSONObject();
            if (StringUtils.isNotBlank(orderBusiness.getReceiveData())) {
                receiveData = JSONObject.parseObject(orderBusiness.getReceiveData());
            }
            if (receiveData.get("flowData") != null) {
                orderBusinessFlowData = JSONArray.parseArray(receiveData.get("flowData").toString());

            }
        }
        String finishDate = null;
        for(WorkOrder workOrder : workOrders){
            // finishDate keeps the value from the last sheet in the loop. The archive step uses
            // it, and it stays null when the trade has no sheets.
            finishDate = CommonUtil.formatDate(workOrder.getFinishTime(), "yyyy-MM-dd");
            JSONObject workJson = new JSONObject();
            workJson.put("dealSystem", CommonUtil.killNull(workOrder.getOrderSourceName()));
            workJson.put("taskClassification", CommonUtil.killNull(workOrder.getTaskName()));
            workJson.put("taskName", CommonUtil.killNull(workOrder.getTaskName()));
            workJson.put("worksheetTyp", CommonUtil.killNull(workOrder.getWorksheetTyp()));
            // Only type "01" is shown as manual processing. Every other type, including null, is
            // shown as system processing.
            workJson.put("dealName", "01".equals(workOrder.getWorksheetTyp()) ? "人工处理" : "系统处理");
            workJson.put("dealUser", CommonUtil.killNull(workOrder.getDealUser()));
            workJson.put("dealUserName", CommonUtil.killNull(workOrder.getDealUserName()));
            workJson.put("dealGroup", CommonUtil.killNull(workOrder.getInitOrgName()));
            workJson.put("createTime", CommonUtil.killNull(CommonUtil.formatDate(workOrder.getCreateTime(), "yyyy-MM-dd hh:mm:ss")));
            workJson.put("limitTime", CommonUtil.killNull(CommonUtil.formatDate(workOrder.getLimitDate(), "yyyy-MM-dd hh:mm:ss")));
            workJson.put("finishTime", CommonUtil.killNull(CommonUtil.formatDate(workOrder.getFinishTime(), "yyyy-MM-dd hh:mm:ss")));
            workJson.put("taskEndMethod", CommonUtil.killNull(workOrder.getDealResult()));

            // Task codes containing "YZ" are checked before those containing "Oss", so a code
            // containing both is shown under the first system.
            if (CommonUtil.killNull(workOrder.getTaskCode()).contains("YZ")) {
                workJson.put("isYzs", "1");
                workJson.put("dealSystem", "一站式系统");
                workJson.put("ndpoint", "一站式系统");
            } else if (CommonUtil.killNull(workOrder.getTaskCode()).contains("Oss")) {
                workJson.put("isOss", "1");
                workJson.put("dealSystem", "oss2.0");
                workJson.put("ndpoint", "集团网管");
            } else {
                // The second put replaces the first, so dealSystem ends up as the fixed
                // order-center label for these sheets.
                workJson.put("dealSystem", CommonUtil.killNull(workOrder.getOrderSourceName()));
                workJson.put("dealSystem", "订单中心");
                workJson.put("ndpoint", "--");
            }

            JSONArray examineArray = new JSONArray();
            for (Object object : orderBusinessFlowData) {
                if (object != null) {
                    JSONObject flowObject = JSONObject.parseObject(object.toString());
                    // A receipt belongs to a sheet only when its taskId equals the sheet's task
                    // instance id. Receipts without a taskId, and sheets without an instance id,
                    // match nothing.
                    if (flowObject.get("taskId") == null || workOrder.getTaskInstId() == null || !workOrder.getTaskInstId().toString().equals(flowObject.getString("taskId"))) {
                        continue;
                    }
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.add(flowObject);
                    // Each matching receipt is wrapped in a one-element array and turned into
                    // buttons by its flowKey: check receipts, open receipts, and start-rent
                    // receipts each use their own receipt type.
                    if (Constants.receiptFlowKey.OrderOssCheckReceive.equals(flowObject.get("flowKey")) || Constants.receiptFlowKey.OrderYZCheckReceive.equals(flowObject.get("flowKey"))) {
                        examineArray.addAll(orderBusinessBusiService.getReceiptButton(jsonArray, Constants.receiptType.CHECK));
                    } else if (Constants.receiptFlowKey.OrderOssReceive.equals(flowObject.get("flowKey")) || Constants.receiptFlowKey.OrderOssIncludeCheckReceive.equals(flowObject.get("flowKey")) || Constants.receiptFlowKey.OrderYZOpenReceive.equals(flowObject.get("flowKey")) ||
                            Constants.receiptFlowKey.OrderOssReceive_cancek.equals(flowObject.get("flowKey")) || Constants.receiptFlowKey.OrderOssReceive_transfer.equals(flowObject.get("flowKey"))) {
                        examineArray.addAll(orderBusinessBusiService.getReceiptButton(jsonArray, Constants.receiptType.OPEN));
                    } else if (Constants.receiptFlowKey.OrderStartRent.equals(flowObject.get("flowKey")) || Constants.receiptFlowKey.OrderAutoStartRent.equals(flowObject.get("flowKey")) || Constants.receiptFlowKey.OrderYZOpenStartRentResult.equals(flowObject.get("flowKey"))) {
                        examineArray.addAll(orderBusinessBusiService.getReceiptButton(jsonArray, Constants.receiptType.START_RENT));
                    } else {
                        // Any other flowKey gets a generic button carrying the whole receipt as
                        // parameters. Its text depends on the dealResult found at data.flowValue,
                        // which the JSONPath lookup reads.
                        String buttonText = "回执";
                        if ("不通过".equals(JSONPath.eval(flowObject, "data.flowValue[code='dealResult'].value[0]"))) {
                            buttonText = "打回原因";
                        } else if ("异常".equals(JSONPath.eval(flowObject, "data.flowValue[code='dealResult'].value[0]")) && JSONPath.eval(flowObject, "data.flowValue") == null) {
                            buttonText = "异常原因";
                        }
                        JSONObject json = new JSONObject();
                        json.put("buttonText", buttonText);
                        json.put("id", "DD_WORK_ORDER_FLOW_DATA");
                        json.put("buttonFun", "flow");
                        json.put("buttonParams", flowObject);
                        examineArray.add(json);
                    }
                }
            }
            workJson.put("examineArray", examineArray);
            array.add(workJson);
        }

        // The archive step is added only for order state "1". It uses the last sheet's finish date
        // as both create and finish time.
        if(orderBusiness != null && "1".equals(orderBusiness.getOrderState())){
            //封装订单归档环节
            JSONObject orderArchiveFlow = JSON.parseObject("{\"createTime\":\"\",\"dealGroup\":\"\",\"dealName\":\"系统处理\",\"dealSystem\":\"订单中心\",\"dealUser\":\"1\",\"dealUserName\":\"系统处理\",\"examineArray\":[],\"finishTime\":\"\",\"limitTime\":\"\",\"ndpoint\":\"--\",\"taskClassification\":\"订单归档\",\"taskEndMethod\":\"归档\",\"taskName\":\"订单归档\",\"worksheetTyp\":\"02\"}");
            orderArchiveFlow.put("createTime", finishDate);
            orderArchiveFlow.put("finishTime", finishDate);
            array.add(orderArchiveFlow);
        }
        return array;
    }

    public List<WorkOrder> selectWorkSheetBySerialNumber(String serialNumber) {
       return workOrderMapper.selectWorkSheetBySerialNumber(serialNumber);
    }

    public WorkOrder getTodoWorkSheetBySrvOrderId(String srvOrderId) {

        // The first row of the mapper's to-do list for the service order, or null when there is
        // none.
        List<WorkOrder> workOrders = workOrderMapper.getTodoWorkSheetBySrvOrderId(srvOrderId);
        if(CommonUtil.isNotEmpty(workOrders)){
            return workOrders.get(0);
        }
        return null;
    }

    /**
     * Finds the flow-view scene for the order's goods category, product, trade type, order name
     * and source, and renders its template with a summary of the trade's sheets. Returns null when
     * no scene matches. With several matches, only the first is used.
     */
    public List<FlowViewSceneNode> getWorkSheetPictureByTradeId(OrderBusiness orderBusiness){
        OrderCust orderCust = orderCustBusiService.getOrderCustByOrderNumber(orderBusiness.getOrderNumber());
        JSONObject linkParam = new JSONObject();
        linkParam.put("tradeTypeCode",orderBusiness.getTradeTypeCode());
        List<WorkOrder> workOrderList = workOrderMapper.selectWorkSheetByTradeId(orderBusiness.getTradeId());
        FlowViewSceneMatching paramFlowViewSceneMatching = new FlowViewSceneMatching();
        paramFlowViewSceneMatching.setGoodsNodeId(orderBusiness.getGoodsCateId());
        paramFlowViewSceneMatching.setProductId(orderBusiness.getGoodsCode());
        paramFlowViewSceneMatching.setTradeTypeCode(orderBusiness.getTradeTypeCode());
        paramFlowViewSceneMatching.setServiceOfferId(null);
        paramFlowViewSceneMatching.setOrderName(orderCust.getOrderName());
        paramFlowViewSceneMatching.setOrderSource(orderCust.getOrderSource());
        paramFlowViewSceneMatching.setPublishArea(null);
        List<FlowViewSceneMatching> sceneMatchings = flowViewSceneMatchingService.selectFlowViewSceneMatchingList(paramFlowViewSceneMatching);
        if(sceneMatchings == null || sceneMatchings.isEmpty()){
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        JSONArray workOrders = new JSONArray();
        // Each sheet adds id, task code and name, handler, organisation and times, so the template
        // can mark reached and finished tasks.
        for(WorkOrder workOrder : workOrderList){
            JSONObject workJson = new JSONObject();
            workJson.put("id",workOrder.getId());
            workJson.put("taskCode",workOrder.getTaskCode());
            workJson.put("taskName", CommonUtil.killNull(workOrder.getTaskName()));
            workJson.put("dealUser", CommonUtil.killNull(workOrder.getDealUser()));
            workJson.put("dealUserName", CommonUtil.killNull(workOrder.getDealUserName()));
            workJson.put("dealGroup", CommonUtil.killNull(workOrder.getInitOrgName()));
            workJson.put("createTime", CommonUtil.killNull(CommonUtil.formatDate(workOrder.getCreateTime(), "yyyy-MM-dd hh:mm:ss")));
            workJson.put("finishTime", CommonUtil.killNull(CommonUtil.formatDate(workOrder.getFinishTime(), "yyyy-MM-dd hh:mm:ss")));
            workOrders.add(workJson);
        }
        jsonObject.put("workOrders",workOrders);

        return flowSceneViewService.getTemplateByCode(sceneMatchings.get(0).getSceneCode(),jsonObject.toJSONString());
    }

    /**
     * 处理客户订单
     * @param orderCust
     * @param dbOrderCust
     * @param opType
     * @return
     */
    public OrderCust handleOrderCustData(OrderCust orderCust, OrderCust dbOrderCust, String opType) {
        // Merges specialProcData into the given customer order's receiveData and returns the same
        // object. URGENT and POSTPONE merge attributes, ALTER runs the three contrast helpers, and
        // CANCEL adds a cancel-reason attribute. Other op types, or a null customer order, leave
        // it unchanged.
        if(CommonUtil.isNotEmpty(orderCust))
        {
            // 加急和延期
            if ("URGENT".equals(opType) || "POSTPONE".equals(opType)) {
                String specialProcData = dbOrderCust.getSpecialProcData();
                String receiveData = orderCust.getReceiveData();
                if (CommonUtil.isNotEmpty(specialProcData)) {
                    JSONObject jsonObject = JSONObject.parseObject(specialProcData);
                    JSONObject receiveDataJson = JSONObject.parseObject(receiveData);
                    JSONObject businessData = jsonObject.getJSONObject("businessData");
                    // businessData must be present in specialProcData. Only
                    // goods[0].products[0].attrs and order.attrs are merged.
                    JSONArray goods = businessData.getJSONArray("goods");
                    JSONObject order = businessData.getJSONObject("order");
                    if (CommonUtil.isNotEmpty(goods)) {
                        JSONObject goodsJSONObject = goods.getJSONObject(0);
                        JSONArray products = goodsJSONObject.getJSONArray("products");
                        if (CommonUtil.isNotEmpty(products)) {
                            JSONObject productsObj = products.getJSONObject(0);
                            JSONArray attrs = productsObj.getJSONArray("attrs");
                            if (CommonUtil.isNotEmpty(attrs)) {
                                // The existing codes are captured once before the loop. An
                                // incoming attribute whose code already exists overwrites the
                                // value of every existing entry with that code. A new code is
                                // appended, so two incoming entries with the same new code are
                                // both appended.
                                JSONArray eval = (JSONArray) JSONPath.eval(receiveDataJson, "goods[0].products[0].attrs.code");
                                JSONArray attrsArray = (JSONArray) JSONPath.eval(receiveDataJson, "goods[0].products[0].attrs");
                                for (int i =0;i<attrs.size();i++) {
                                    JSONObject attrObj = attrs.getJSONObject(i);
                                    String value = attrObj.getString("value");
                                    String code = attrObj.getString("code");
                                    if(eval.contains(code))
                                    {
                                        for(int j =0;j<attrsArray.size();j++)
                                        {
                                            JSONObject existingAttr = attrsArray.getJSONObject(j);
                                            if(existingAttr.getString("code").equals(code))
                                            {
                                                existingAttr.put("value",value);
                                            }
                                        }
                                    }else
                                    {
                                        attrsArray.add(attrObj);
                                    }
                                }
                                // The merged array is written back to the same path. attrsArray is
                                // the live array inside receiveDataJson, so the changes are
                                // already there and the write only makes the result explicit.
                                JSONPath.set(receiveDataJson,"goods[0].products[0].attrs",attrsArray);
                            }
                        }
                    }
                    if (CommonUtil.isNotEmpty(order)) {
                        JSONArray attrs = order.getJSONArray("attrs");
                        JSONObject receiveOrder = receiveDataJson.getJSONObject("order");
                        JSONArray receiveAttrs = receiveOrder.getJSONArray("attrs");
                        // When order data is present in businessData, receiveData must contain an
                        // order object with an attrs array, since both are read without null
                        // checks.
                        JSONArray eval = (JSONArray) JSONPath.eval(receiveAttrs,"code");
                        if (CommonUtil.isNotEmpty(attrs)) {
                            for (int i =0;i<attrs.size();i++) {
                                JSONObject attr = attrs.getJSONObject(i);
                                if(eval.contains(attr.getString("code")))
                                {
                                    String code = attr.getString("code");
                                    String value = attr.getString("value");
                                    for(int j =0;j<receiveAttrs.size();j++)
                                    {
                                        JSONObject existingAttr = receiveAttrs.getJSONObject(j);
                                        if(existingAttr.getString("code").equals(code))
                                        {
                                            existingAttr.put("value",value);
                                        }
                                    }
                                }else
                                {
                                    receiveAttrs.add(attr);
                                }
                            }
                        }
                        JSONPath.set(receiveDataJson,"order.attrs",receiveAttrs);
                    }
                    // The customer order's receiveData is replaced only when specialProcData is
                    // non-empty. Otherwise the original string stays.
                    orderCust.setReceiveData(JSONObject.toJSONString(receiveDataJson));
                }
                // 变更
            } else if ("ALTER".equals(opType)) {
                //提交对比
                String specialProcData = dbOrderCust.getSpecialProcData();
                // The order attributes, the first contract and the first goods entry's product
                // attributes are each contrasted in turn, and each step rewrites receiveData.
                handleContrastOrderAttrs(specialProcData,orderCust);
                handleContrastContract(specialProcData,orderCust);
                handleContrastGoods(specialProcData,orderCust);
            } else if ("CANCEL".equals(opType)) {
                // 取消
                // 修改传入取消原因
                String specialProcData = dbOrderCust.getSpecialProcData();
                String receiveData = orderCust.getReceiveData();
                // Cancel needs both strings. The cancel reason is read from
                // flowProcessData.ORD10023 and appended as a new String attribute. Its start and
                // end dates are copied from the first existing order attribute, so order.attrs
                // must have at least one entry.
                if(CommonUtil.isNotEmpty(specialProcData)&&CommonUtil.isNotEmpty(receiveData))
                {
                    JSONObject specialProcDataJSON = JSONObject.parseObject(specialProcData);
                    JSONObject receiveDataJSON = JSONObject.parseObject(receiveData);
                    JSONObject order = receiveDataJSON.getJSONObject("order");
                    JSONObject flowProcessData = specialProcDataJSON.getJSONObject("flowProcessData");
                    String ord10023 = flowProcessData.getString("ORD10023");
                    JSONArray attrs = order.getJSONArray("attrs");
                    JSONObject attrsJSONObject = attrs.getJSONObject(0);
                    JSONObject attr = new JSONObject();
                    attr.put("code","ORD10023");
                    attr.put("value",ord10023);
                    attr.put("type","String");
                    attr.put("endDate",attrsJSONObject.getString("endDate"));
                    attr.put("startDate",attrsJSONObject.getString("startDate"));
                    attrs.add(attr);
                    JSONPath.set(receiveDataJSON,"order.attrs",attrs);
                    orderCust.setReceiveData(JSONObject.toJSONString(receiveDataJSON));
                }
            }
        }
        // The same instance that was passed in is returned, so callers may also rely on the
        // in-place change.
        return orderCust;
    }

    /**
     *
     * Order 变更的 对比特殊处理
     * @param specialProcData
     * @param orderCust
     */
    public void handleContrastOrderAttrs(String specialProcData,OrderCust orderCust) {
        // Updates order.attrs from businessData.order.attrs. Values change only when they differ,
        // and unknown codes are appended. When the current list is empty and the new one is not,
        // the new list replaces it. An empty new list changes nothing.
        if(CommonUtil.isNotEmpty(specialProcData)&&CommonUtil.isNotEmpty(orderCust))
        {
            JSONObject jsonObject = JSONObject.parseObject(specialProcData);
            String receiveData = orderCust.getReceiveData();
            if(CommonUtil.isNotEmpty(jsonObject)&&CommonUtil.isNotEmpty(receiveData))
            {
                JSONObject businessData = jsonObject.getJSONObject("businessData");
                JSONObject receiveDataJson = JSONObject.parseObject(receiveData);
                JSONObject order = receiveDataJson.getJSONObject("order");
                JSONObject orderNew = businessData.getJSONObject("order");
                if (CommonUtil.isNotEmpty(order) && CommonUtil.isNotEmpty(orderNew)) {
                    JSONArray attrs = order.getJSONArray("attrs");
                    JSONArray attrsNew = orderNew.getJSONArray("attrs");
                    if(CommonUtil.isNotEmpty(attrs)&&CommonUtil.isNotEmpty(attrsNew))
                    {
                        // Existing codes are collected once. Incoming duplicates of a new code are
                        // all appended, and every existing entry with a matching code receives the
                        // new value.
                        JSONArray eval = (JSONArray) JSONPath.eval(attrs,"code");
                        for(int i =0;i<attrsNew.size();i++)
                        {
                            JSONObject attrsJSONObject = attrsNew.getJSONObject(i);
                            String code = attrsJSONObject.getString("code");
                            String value = attrsJSONObject.getString("value");
                            if(eval.contains(code))
                            {
                                for(int j =0;j<attrs.size();j++)
                                {
                                    JSONObject existingAttr = attrs.getJSONObject(j);
                                    if(existingAttr.getString("code").equals(code)) {
                                        // The new value must not be null, since equals is called
                                        // on it.
                                        if(!value.equals(existingAttr.getString("value"))) {
                                            existingAttr.put("value",value);
                                        }
                                    }
                                }
                            }else
                            {
                                attrs.add(attrsJSONObject);
                            }
                        }
                        JSONPath.set(receiveDataJson,"order.attrs",attrs);
                        orderCust.setReceiveData(JSONObject.toJSONString(receiveDataJson));
                    }else if(CommonUtil.isEmpty(attrs)&&CommonUtil.isNotEmpty(attrsNew))
                    {
                        // With no current attributes, the incoming array is taken over as a whole.
                        JSONPath.set(receiveDataJson,"order.attrs",attrsNew);
                        orderCust.setReceiveData(JSONObject.toJSONString(receiveDataJson));
                    }
                }
            }
        }
    }

    /**
     * 对比Contract 的信息，如果更新，则更换
     * @param specialProcData
     * @param orderCust
     */
    public void handleContrastContract(String specialProcData,OrderCust orderCust) {
        // Only the first contract of each side is compared. When the contract codes differ, batch
        // code, name, contract code and attachments are copied onto the existing contract. When
        // there is no current contract, the new array is taken over.
        if(CommonUtil.isNotEmpty(orderCust))
        {
            String receiveData = orderCust.getReceiveData();
            if(CommonUtil.isNotEmpty(specialProcData)&&CommonUtil.isNotEmpty(receiveData))
            {
                JSONObject specialProcDataJSON = JSONObject.parseObject(specialProcData);
                JSONObject businessData = specialProcDataJSON.getJSONObject("businessData");
                JSONObject receiveDataJSON = JSONObject.parseObject(receiveData);
                if (CommonUtil.isNotEmpty(businessData) && CommonUtil.isNotEmpty(receiveDataJSON)) {
                    JSONArray contractNew = businessData.getJSONArray("contract");
                    JSONArray contract = receiveDataJSON.getJSONArray("contract");
                    if(CommonUtil.isNotEmpty(contractNew)&&CommonUtil.isNotEmpty(contract))
                    {
                        JSONObject existingContract = contract.getJSONObject(0);
                        JSONObject newContract = contractNew.getJSONObject(0);
                        // The existing contract must have a contractCode, since equals is called
                        // on it.
                        if(!existingContract.getString("contractCode").equals(newContract.getString("contractCode")))
                        {
                            existingContract.put("batchCode",newContract.getString("batchCode"));
                            existingContract.put("name",newContract.getString("name"));
                            existingContract.put("contractCode",newContract.getString("contractCode"));
                            existingContract.put("attachments",newContract.getJSONArray("attachments"));
                        }
                    }else if(CommonUtil.isNotEmpty(contractNew)&&CommonUtil.isEmpty(contract))
                    {
                        contract = contractNew;
                    }
                    // contract is written back and receiveData re-serialized even when nothing
                    // changed. If businessData has no contract, the current one (possibly null) is
                    // written back.
                    JSONPath.set(receiveDataJSON,"contract",contract);
                    orderCust.setReceiveData(JSONObject.toJSONString(receiveDataJSON));
                }
            }
        }
    }
    /**
     * 对比Goods 的信息，如果更新，则更换
     * @param specialProcData
     * @param orderCust
     */
    public void handleContrastGoods(String specialProcData,OrderCust orderCust) {
        // Updates goods[0].products[0].attrs from the same path in businessData, using the same
        // merge rule as handleContrastOrderAttrs. When the current attributes are empty and the
        // new ones are not, the new array replaces them.
        if(CommonUtil.isNotEmpty(orderCust))
        {
            String receiveData = orderCust.getReceiveData();
            if(CommonUtil.isNotEmpty(specialProcData)&&CommonUtil.isNotEmpty(receiveData))
            {
                JSONObject specialProcDataJSON = JSONObject.parseObject(specialProcData);
                JSONObject businessData = specialProcDataJSON.getJSONObject("businessData");
                JSONObject receiveDataJSON = JSONObject.parseObject(receiveData);
                if (CommonUtil.isNotEmpty(businessData) && CommonUtil.isNotEmpty(receiveDataJSON)) {
                    JSONArray goods = receiveDataJSON.getJSONArray("goods");
                    JSONArray goodsNew = businessData.getJSONArray("goods");
                    if(CommonUtil.isNotEmpty(goods)&&CommonUtil.isNotEmpty(goodsNew))
                    {
                        JSONObject goodsJSONObject= goods.getJSONObject(0);
                        JSONObject goodsJSONObjectNew = goodsNew.getJSONObject(0);
                        JSONArray products = goodsJSONObject.getJSONArray("products");
                        JSONArray productsNew = goodsJSONObjectNew.getJSONArray("products");
                        if(CommonUtil.isNotEmpty(products)&&CommonUtil.isNotEmpty(productsNew))
                        {
                            JSONObject productsObj = products.getJSONObject(0);
                            JSONObject productsObjNew = productsNew.getJSONObject(0);
                            JSONArray attrs = productsObj.getJSONArray("attrs");
                            JSONArray attrsNew = productsObjNew.getJSONArray("attrs");
                            if(CommonUtil.isNotEmpty(attrs)&&CommonUtil.isNotEmpty(attrsNew))
                            {
                                // The codes are collected once, so duplicates of a new code in the
                                // incoming list are all appended.
                                JSONArray eval = (JSONArray) JSONPath.eval(attrs,"code");
                                for(int i =0;i<attrsNew.size();i++)
                                {
                                    JSONObject attrObj = attrsNew.getJSONObject(i);
                                    String value = attrObj.getString("value");
                                    String code = attrObj.getString("code");
                                    if(eval.contains(code))
                                    {
                                        for(int j =0;j<attrs.size();j++)
                                        {
                                            JSONObject existingAttr = attrs.getJSONObject(j);
                                            if(existingAttr.getString("code").equals(code)) {
                                                if(!value.equals(existingAttr.getString("value"))) {
                                                    existingAttr.put("value",value);
                                                }
                                            }
                                        }
                                    }else
                                    {
                                        attrs.add(attrObj);
                                    }
                                }
                                JSONPath.set(receiveDataJSON,"goods[0].products[0].attrs",attrs);
                            }else if(CommonUtil.isEmpty(attrs)&&CommonUtil.isNotEmpty(attrsNew))
                            {
                                JSONPath.set(receiveDataJSON,"goods[0].products[0].attrs",attrsNew);
                            }
                        }
                    }
                    // receiveData is re-serialized whenever businessData and the current data are
                    // present, even if goods or products were missing and nothing was merged.
                    orderCust.setReceiveData(JSONObject.toJSONString(receiveDataJSON));
                }
            }
        }
    }

    /**
     * Delegates to the mapper. Filtering and the descending order come from the mapper query.
     */
    public List<WorkOrder> selectWorkSheetByOrderIdDesc(WorkOrder workOrder) {
        return workOrderMapper.selectWorkSheetByOrderIdDesc(workOrder);
    }
}
