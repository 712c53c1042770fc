/*
 * Integration tests that run in the Spring context: they create work orders, member tasks and
 * business orders through the service beans, then check what the query methods return. Each test
 * keys its rows by System.nanoTime() (as a user id, trade id, order or serial number), so the
 * exact counts it asserts are not disturbed by rows from other runs. The helpers build the rows.
 * sheet inserts a work order. tradeSheet inserts one and then updates it with trade and node
 * fields. businessOrder stores the order in the local table and also posts it over HTTP to the
 * order provider at Constants.ORDER_PROVIDER_URL.
 */
package com.cydavio.scheduling.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.entity.SysUser;
import com.cydavio.scene.domain.FlowViewSceneNode;
import com.cydavio.scheduling.busi.IWorkOrderService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberTask;
import com.cydavio.scheduling.service.busi.order.OrderBusinessServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderCustServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderMemberTaskServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderServiceImpl;
import com.cydavio.scheduling.service.util.HttpUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The work-order queries other programs call on IWorkOrderService / WorkOrderServiceImpl, over
 * work orders made here (WorkOrderMapper and WorkOrderMemberTaskMapper statements).
 */
@SpringBootTest
class WorkOrderQueryTest
{
    /**
     * One day in milliseconds, used to put limit dates before or after now.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Both the interface and the implementation are injected because several queries used here
     * (findWaitingOrders, selectWorkSheetById, updateWorkSheet and others) are called on
     * WorkOrderServiceImpl directly.
     */
    @Autowired
    IWorkOrderService workOrderService;

    @Autowired
    WorkOrderServiceImpl workOrderServiceImpl;

    @Autowired
    OrderBusinessServiceImpl orderBusinessService;

    @Autowired
    OrderCustServiceImpl orderCustService;

    @Autowired
    WorkOrderMemberTaskServiceImpl memberTaskService;

    @Test
    void dashboardCountsOfUser()
    {
        // A nanoTime user id means only the three sheets below belong to this user, so the counts
        // are exact.
        String user = String.valueOf(System.nanoTime());
        Date now = new Date();
        // t1 is open with its limit one day past, t2 is open with its limit two days ahead, and t3
        // is finished (dealResult and finishTime set) with its limit a day past.
        sheet(user, "t1", new Date(now.getTime() - DAY), null);
        sheet(user, "t2", new Date(now.getTime() + 2 * DAY), null);
        sheet(user, "t3", new Date(now.getTime() - DAY), "通过");

        // All three were created now, so three are new today. Only t1 and t2 are open, so two need
        // dealing. Only the open t1 is past its limit, so one is overtime.
        assertEquals(3, workOrderService.getNewToday(user).getIntValue("number"));
        assertEquals(2, workOrderService.getNeedDealt(user).getIntValue("number"));
        assertEquals(1, workOrderService.getOverTime(user).getIntValue("number"));
        assertEquals(2, workOrderService.getOvertimeWithinThreeDays(user).getIntValue("number"));
        // The daily series has 15 entries, and the last is today, labelled MM-dd.
        List<Map<String, String>> days = workOrderService.getEverydayNeedDealt(user);
        assertEquals(15, days.size());
        Map<String, String> today = days.get(14);
        assertEquals(new SimpleDateFormat("MM-dd").format(now), today.get("time"));
        // Values are read through String.valueOf, so the check holds whether the map holds a
        // string or a number at run time.
        assertEquals("3", String.valueOf(today.get("新增")));
        assertEquals("2", String.valueOf(today.get("待处理")));

        // A user id that no sheet carries must give zero counts rather than an error.
        String unknown = "none" + user;
        assertEquals(0, workOrderService.getNewToday(unknown).getIntValue("number"));
        assertEquals(0, workOrderService.getNeedDealt(unknown).getIntValue("number"));
    }

    @Test
    void waitingOrdersAndPickUp()
    {
        // The id is a long here because findWaitingOrders takes a long, while the sheets store it
        // as a string.
        long user = System.nanoTime();
        WorkOrder open = sheet(String.valueOf(user), "OrderAudit", new Date(), null);
        sheet(String.valueOf(user), "OrderSigned", new Date(), "通过");

        // findWaitingOrders answers a JSON string with code, total and rows. Only the open
        // OrderAudit sheet is expected, not the finished OrderSigned one.
        JSONObject waiting = JSON.parseObject(workOrderServiceImpl.findWaitingOrders(user, new JSONObject()));
        assertEquals(200, waiting.getIntValue("code"));
        assertEquals(1, waiting.getLongValue("total"));
        assertEquals(open.getId(), waiting.getJSONArray("rows").getJSONObject(0).getLong("id"));
        JSONObject today = new JSONObject();
        // With staistics set to "1", the total is still 1 because the open sheet was created just
        // now.
        today.put("staistics", "1");
        assertEquals(1, JSON.parseObject(workOrderServiceImpl.findWaitingOrders(user, today)).getLongValue("total"));

        SysUser other = new SysUser();
        // The picker's staff id is user + 1, so afterwards the waiting counts of the two ids can
        // be told apart.
        other.setStaffId(String.valueOf(user + 1));
        other.setUserName("picker");
        // pickUpTask takes a JSON string holding workOrderId, and the test expects 1 when the
        // sheet is reassigned.
        assertEquals(1, workOrderService.pickUpTask("{\"workOrderId\":" + open.getId() + "}", other));
        WorkOrder picked = workOrderServiceImpl.selectWorkSheetById(open.getId());
        assertEquals(other.getStaffId(), picked.getDealUser());
        assertEquals("picker", picked.getDealUserName());
        // After the pick-up the open sheet moves from user (now 0 waiting) to user + 1 (now 1
        // waiting).
        assertEquals(0, JSON.parseObject(workOrderServiceImpl.findWaitingOrders(user, new JSONObject())).getLongValue("total"));
        assertEquals(1, JSON.parseObject(workOrderServiceImpl.findWaitingOrders(user + 1, new JSONObject())).getLongValue("total"));

        // An id that matches no sheet reassigns nothing and returns 0.
        assertEquals(0, workOrderService.pickUpTask("{\"workOrderId\":-1}", other));
    }

    @Test
    void sheetsBySerialNumberServiceOrderAndPreTask()
    {
        long n = System.nanoTime();
        // These sheets have no user and no limit date. They are tied together only by the fields
        // set in the loop below.
        WorkOrder done = sheet(null, "OrderSigned", null, "通过");
        WorkOrder todo = sheet(null, "OrderAudit", null, null);
        for (WorkOrder w : new WorkOrder[] {done, todo})
        {
            w.setSvrOrderId(n);
            w.setSerialNumber("S" + n);
            w.setOrderNumber(String.valueOf(n));
            // insertWorkSheet in sheet does not set svrOrderId, serial number or order number, so
            // they are written by this update.
            workOrderServiceImpl.updateWorkSheet(w);
        }

        assertEquals(2, workOrderService.selectWorkSheetBySerialNumber("S" + n).size());
        assertEquals(todo.getId(), workOrderService.getTodoWorkSheetBySrvOrderId(String.valueOf(n)).getId());
        assertEquals("OrderAudit", workOrderService.getPreTaskCode(String.valueOf(n)));
        WorkOrder filter = new WorkOrder();
        filter.setOrderNumber(String.valueOf(n));
        assertEquals(2, workOrderService.selectWorkSheetList(filter).size());
        assertEquals(todo.getId(), workOrderServiceImpl.selectWorkSheetByOrderIdDesc(filter).get(0).getId());
        List<WorkOrder> todoList = workOrderServiceImpl.selectWorkSheetTodoList(filter);
        assertEquals(1, todoList.size());
        assertEquals(todo.getId(), todoList.get(0).getId());

        // Lookups that miss give an empty list or null, not an exception.
        assertTrue(workOrderService.selectWorkSheetBySerialNumber("S-" + n).isEmpty());
        assertNull(workOrderService.getTodoWorkSheetBySrvOrderId("-1"));
        assertNull(workOrderService.getPreTaskCode("-1"));
        assertNull(workOrderServiceImpl.selectWorkSheetById(-1L));

        // Single and array deletes each report one row, and afterwards the order-number filter
        // finds nothing.
        assertEquals(1, workOrderServiceImpl.deleteWorkSheetById(done.getId()));
        assertEquals(1, workOrderServiceImpl.deleteWorkSheetByIds(new Long[] {todo.getId()}));
        assertTrue(workOrderService.selectWorkSheetList(filter).isEmpty());
    }

    /**
     * updateOrderInfo hands the work order's data (with its flowData receipts) to the order store, and
     * getWorkSheetByTradeId reads it back to build the timeline: collection, one entry a work order
     * with its receipt buttons, archive when the business order is done (state 1).
     */
    @Test
    void timelineWithReceiptButtonsAndScheduleNodes()
    {
        long n = System.nanoTime();
        String tradeId = String.valueOf(n);
        // Order state "1" is what makes the timeline end with the archive entry.
        businessOrder(tradeId, String.valueOf(n + 1), "1001", "1");
        // check is a finished type "02" sheet on node N1. audit and rent are open type "01" sheets
        // on node N2.
        WorkOrder check = tradeSheet(tradeId, "OrderOssCheckReceive", "N1", "02", "通过");
        WorkOrder audit = tradeSheet(tradeId, "OrderAudit", "N2", "01", null);
        WorkOrder rent = tradeSheet(tradeId, "OrderStartRent", "N2", "01", null);

        JSONArray flowData = new JSONArray();
        // Receipts are matched to sheets by taskId, which is each sheet's taskInstId.
        flowData.add(JSON.parseObject("{\"taskId\":\"" + check.getTaskInstId() + "\",\"flowKey\":\"OrderOssCheckReceive\"}"));
        // audit's receipt carries dealResult 不通过, which the assertion below expects to show as the
        // 打回原因 button.
        flowData.add(JSON.parseObject("{\"taskId\":\"" + audit.getTaskInstId()
                + "\",\"flowKey\":\"OrderAudit\",\"data\":{\"flowValue\":[{\"code\":\"dealResult\",\"value\":\"不通过\"}]}}"));
        flowData.add(JSON.parseObject("{\"taskId\":\"" + rent.getTaskInstId() + "\",\"flowKey\":\"OrderStartRent\"}"));
        JSONObject data = orderData(tradeId, String.valueOf(n + 1), "1001", "1");
        data.put("flowData", flowData);
        // The order data, with its flowData, travels in the worksheetData of the sheet passed to
        // updateOrderInfo.
        audit.setWorksheetData(data.toJSONString());
        workOrderService.updateOrderInfo(audit);

        JSONArray timeline = workOrderService.getWorkSheetByTradeId(tradeId);
        // Five entries: collection, the three sheets in insert order, then archive.
        assertEquals(5, timeline.size());
        assertEquals("订单归集", timeline.getJSONObject(0).getString("taskName"));
        JSONObject checkEntry = timeline.getJSONObject(1);
        // The type "02" sheet is shown as dealt by oss2.0 and the type "01" sheets as 人工处理.
        assertEquals("oss2.0", checkEntry.getString("dealSystem"));
        assertEquals(1, checkEntry.getJSONArray("examineArray").size());
        assertEquals("核查回执1", checkEntry.getJSONArray("examineArray").getJSONObject(0).getString("buttonText"));
        JSONObject auditEntry = timeline.getJSONObject(2);
        assertEquals("人工处理", auditEntry.getString("dealName"));
        assertEquals("打回原因", auditEntry.getJSONArray("examineArray").getJSONObject(0).getString("buttonText"));
        assertEquals("起租回执1", timeline.getJSONObject(3).getJSONArray("examineArray").getJSONObject(0).getString("buttonText"));
        assertEquals("订单归档", timeline.getJSONObject(4).getString("taskName"));
        // unknown trade: only the collection entry, without dates
        JSONArray unknown = workOrderService.getWorkSheetByTradeId("-" + n);
        assertEquals(1, unknown.size());
        assertNull(unknown.getJSONObject(0).get("createTime"));

        // Schedule nodes group the sheets by nodeCode: N1 holds check and N2 holds audit and rent.
        // The node names are the nodeCode plus 名, set in tradeSheet.
        JSONArray nodes = workOrderServiceImpl.findOrderScheduleNodes(tradeId);
        assertEquals(2, nodes.size());
        assertEquals("N1名", nodes.getJSONObject(0).getString("nodeName"));
        JSONObject child = nodes.getJSONObject(0).getJSONArray("children").getJSONObject(0);
        assertEquals("接口处理", child.getString("orderType"));
        assertEquals("通过", child.getString("dealResult"));
        assertEquals("人工处理", nodes.getJSONObject(1).getJSONArray("children").getJSONObject(0).getString("orderType"));
        assertTrue(workOrderServiceImpl.findOrderScheduleNodes("-" + n).isEmpty());
    }

    /**
     * The scene of the business order (stand-in scene "newInstallView" for trade type 1001) with the
     * state each node gets from the trade's work orders; no scene for the trade type gives null.
     */
    @Test
    void pictureOfTradeFromScene()
    {
        long n = System.nanoTime();
        String tradeId = String.valueOf(n);
        String orderNumber = String.valueOf(n + 1);
        // Order state "0", unlike the timeline test.
        OrderBusiness business = businessOrder(tradeId, orderNumber, "1001", "0");
        OrderCust cust = new OrderCust();
        cust.setOrderNumber(orderNumber);
        cust.setOrderName("新装订单");
        cust.setOrderInfo("{\"attrs\":[]}");
        orderCustService.insertOrderCust(cust);
        // The order is posted to the provider under orderNumber as well, alongside the tradeId
        // post inside businessOrder.
        HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/orderProvider/update?orderId=" + orderNumber,
                "{\"order\":{\"attrs\":[]},\"customer\":{}}");
        // The first scene node's sheet is finished, the second's is open, and the third has no
        // sheet. The expected states are therefore 已完成, 处理中 and 未开始.
        tradeSheet(tradeId, "OrderAudit", "N1", "01", "通过");
        tradeSheet(tradeId, "OrderResourceCheck", "N2", "01", null);

        // JSON.toJSON turns the returned nodes into a JSONArray so that each node's state can be
        // read by key.
        JSONArray nodes = (JSONArray) JSON.toJSON(workOrderServiceImpl.getWorkSheetPictureByTradeId(business));
        assertEquals(3, nodes.size());
        assertEquals("已完成", nodes.getJSONObject(0).getString("state"));
        assertEquals("处理中", nodes.getJSONObject(1).getString("state"));
        assertEquals("未开始", nodes.getJSONObject(2).getString("state"));

        // A trade type with no scene makes the method return null rather than an empty list.
        business.setTradeTypeCode("0000");
        List<FlowViewSceneNode> none = workOrderServiceImpl.getWorkSheetPictureByTradeId(business);
        assertNull(none);
    }

    /**
     * The member tasks of a work order (one a business order of its process), as completion reads
     * and closes them.
     */
    @Test
    void memberTasksOfWorkOrder()
    {
        // The owning sheet only supplies a workOrderId that the two member tasks share.
        WorkOrder w = sheet("1", "OrderAudit", null, null);
        WorkOrderMemberTask first = memberTask(w.getId());
        WorkOrderMemberTask second = memberTask(w.getId());
        WorkOrderMemberTask byWorkOrder = new WorkOrderMemberTask();
        byWorkOrder.setWorkOrderId(w.getId());
        assertEquals(2, memberTaskService.selectWsMemberTaskList(byWorkOrder).size());
        first.setDealResult("通过");
        first.setFinishTime(new Date());
        first.setUpdateUser(146L);
        // The update reports one row, and the read-back shows the result and updateUser written.
        assertEquals(1, memberTaskService.updateWsMemberTask(first));
        WorkOrderMemberTask read = memberTaskService.selectWsMemberTaskById(first.getId());
        assertEquals("通过", read.getDealResult());
        assertEquals(146L, read.getUpdateUser());
        assertNull(memberTaskService.selectWsMemberTaskById(-1L));

        // Both delete forms report one row, leaving the work order with no member tasks.
        assertEquals(1, memberTaskService.deleteWsMemberTaskById(first.getId()));
        assertEquals(1, memberTaskService.deleteWsMemberTaskByIds(new Long[] {second.getId()}));
        assertTrue(memberTaskService.selectWsMemberTaskList(byWorkOrder).isEmpty());
    }

    /**
     * Inserts a member task of the given work order and returns it. Callers read getId() from it
     * afterwards.
     */
    private WorkOrderMemberTask memberTask(Long workOrderId)
    {
        WorkOrderMemberTask task = new WorkOrderMemberTask();
        task.setWorkOrderId(workOrderId);
        // A nanoTime value keeps srvOrderUserId distinct between the two tasks of one test.
        task.setSrvOrderUserId(System.nanoTime());
        task.setGmtCreate(new Date());
        memberTaskService.insertWsMemberTask(task);
        return task;
    }

    /**
     * Inserts a work order with taskName equal to taskCode and a unique taskInstId. A non-null
     * dealResult also sets finishTime, which the tests treat as finished; a null one leaves the
     * sheet open.
     */
    private WorkOrder sheet(String user, String taskCode, Date limitDate, String dealResult)
    {
        WorkOrder w = new WorkOrder();
        w.setGmtCreate(new Date());
        w.setDealUser(user);
        w.setTaskCode(taskCode);
        w.setTaskName(taskCode);
        w.setTaskInstId("ti" + System.nanoTime());
        w.setLimitDate(limitDate);
        w.setDealResult(dealResult);
        if (dealResult != null)
        {
            w.setFinishTime(new Date());
        }
        workOrderServiceImpl.insertWorkSheet(w);
        return w;
    }

    /**
     * Builds a sheet with user "1" and no limit, then updates it with trade number, node code,
     * node name and worksheet type.
     */
    private WorkOrder tradeSheet(String tradeId, String taskCode, String nodeCode, String type, String dealResult)
    {
        WorkOrder w = sheet("1", taskCode, null, dealResult);
        w.setTradeNumber(tradeId);
        w.setNodeCode(nodeCode);
        w.setNodeName(nodeCode + "名");
        w.setWorksheetTyp(type);
        workOrderServiceImpl.updateWorkSheet(w);
        return w;
    }

    /**
     * A business order both in the local table and at the order provider, so the program finds it
     * whichever way query_local points.
     */
    private OrderBusiness businessOrder(String tradeId, String orderNumber, String tradeType, String state)
    {
        JSONObject data = orderData(tradeId, orderNumber, tradeType, state);
        OrderBusiness b = new OrderBusiness();
        b.setTradeId(tradeId);
        b.setOrderNumber(orderNumber);
        b.setTradeTypeCode(tradeType);
        b.setGoodsCateId("cate1");
        b.setGoodsCode("goods1");
        b.setOrderState(state);
        b.setAcceptDate(new Date());
        b.setReceiveData(data.toJSONString());
        // The local row and the provider copy (posted under tradeId) carry the same JSON, as the
        // Javadoc above requires.
        orderBusinessService.insertCusTrade(b);
        HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/orderProvider/update?orderId=" + tradeId, data.toJSONString());
        return b;
    }

    /**
     * Builds the order JSON with today's date in yyyy-MM-dd, empty attrs, customer and accept, and
     * the same goods values cate1 and goods1 that businessOrder stores locally.
     */
    private JSONObject orderData(String tradeId, String orderNumber, String tradeType, String state)
    {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return JSON.parseObject("{\"order\":{\"orderId\":\"" + tradeId + "\",\"rootOrderId\":\"" + orderNumber
                + "\",\"bizType\":\"" + tradeType + "\",\"status\":\"" + state + "\",\"orderDate\":\"" + date
                + "\",\"goodsCatagories\":\"cate1\",\"goodsCodes\":\"goods1\",\"attrs\":[]},\"customer\":{},\"accept\":{}}");
    }
}
