/*
 * Integration tests that run the order services against a full Spring Boot context and its
 * database, creating their own rows through the service beans and then reading them back through
 * list, statistics, update and delete methods. Each test derives its order numbers, user ids and
 * customer ids from System.nanoTime(), so counts such as "total is 3" only see rows made in that
 * run. The helpers order and business insert a customer order and a business order with fixed
 * values that later assertions depend on. One test also posts to the order provider through
 * HttpUtil before a lookup.
 */
package com.cydavio.scheduling.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.bpm.BpmBusinessRel;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.domain.bpm.FlowTaskRel;
import com.cydavio.scheduling.domain.vo.CustInfoTotalVo;
import com.cydavio.scheduling.domain.vo.CustInfoVo;
import com.cydavio.scheduling.service.busi.bpm.BpmBusinessRelServiceImpl;
import com.cydavio.scheduling.service.busi.bpm.BpmOrderRelServiceImpl;
import com.cydavio.scheduling.service.busi.bpm.FlowTaskRelServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderBusinessBusiServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderBusinessServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderCustServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderServiceImpl;
import com.cydavio.scheduling.service.util.HttpUtil;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The order queries and operations of OrderCustServiceImpl and OrderBusinessServiceImpl, and
 * the order / business-order / process-relation statements under them (OrderCust, OrderBusiness,
 * OrderWorkLink, BpmOrderRel, BpmBusinessRel mappers).
 */
@SpringBootTest
class OrderCustQueryTest
{
    /**
     * Milliseconds in a day (86,400,000). It is a long so products such as 20 * DAY
     * (1,728,000,000) are computed in long arithmetic, and larger multiples cannot wrap as int.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Concrete service implementations are injected, so the tests call their public methods
     * directly.
     */
    @Autowired
    OrderCustServiceImpl orderCustService;

    @Autowired
    OrderBusinessServiceImpl orderBusinessService;

    @Autowired
    OrderBusinessBusiServiceImpl orderBusinessBusiService;

    @Autowired
    WorkOrderServiceImpl workOrderService;

    @Autowired
    BpmOrderRelServiceImpl bpmOrderRelService;

    @Autowired
    BpmBusinessRelServiceImpl bpmBusinessRelService;

    @Autowired
    FlowTaskRelServiceImpl flowTaskRelService;

    /**
     * Three orders of one accepting user and customer: one overdue (ORD10012 20 days ago) with an
     * open work order of the user, one due tomorrow at node OrderStartRent and failed (01), one
     * finished today (05).
     */
    @Test
    void orderListsAndStatisticsOfUser() throws Exception
    {
        // One nanoTime value keys the run: the user is n, the customer "C"+n, and the three orders
        // take numbers n+1, n+2 and n+3.
        long n = System.nanoTime();
        String user = String.valueOf(n);
        String cust = "C" + n;
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // State "03" with the ORD10012 attribute 20 days in the past, written into orderInfo by
        // order(). Twenty days is past the 15-day limit but not the 30-day one, which is why the
        // stats below expect timeOut15Num 1 and timeOut30Num 0.
        OrderCust overdue = order(n + 1, user, cust, "03", time.format(new Date(System.currentTimeMillis() - 20 * DAY)));
        // Fields set after order() has inserted the row only reach the database through
        // updateOrderCust.
        overdue.setDeveloperInfo("{\"name\":\"dev\"}");
        orderCustService.updateOrderCust(overdue);
        // No state and ORD10012 one day ahead, so this order is not overdue. Node OrderStartRent
        // and deal result "01" make it the single order that the error-progress and node queries
        // below return.
        OrderCust dueSoon = order(n + 2, user, cust, null, time.format(new Date(System.currentTimeMillis() + DAY)));
        dueSoon.setNodeCode("OrderStartRent");
        dueSoon.setIsDealResult("01");
        orderCustService.updateOrderCust(dueSoon);
        // State "05" with no ORD10012 attribute and a finish date of now, so it falls in both the
        // finish7Num and finish3Num windows.
        OrderCust finished = order(n + 3, user, cust, "05", null);
        finished.setFinishDate(new Date());
        orderCustService.updateOrderCust(finished);
        // The work order hangs on the overdue order and is dealt by the same user. findMineOrders
        // and checkedOrderNum each expect exactly one row because of it.
        WorkOrder check = new WorkOrder();
        check.setOrderNumber(overdue.getOrderNumber());
        check.setTaskCode("OrderDealCheckReturnResult");
        check.setDealUser(user);
        workOrderService.insertWorkSheet(check);

        JSONObject byCust = new JSONObject();
        byCust.put("custId", cust);
        // findCusOrders returns a JSON string with "total" and "rows". The rows are expected in an
        // order that puts the overdue order third.
        JSONObject all = JSON.parseObject(orderCustService.findCusOrders(byCust));
        assertEquals(3, all.getLongValue("total"));
        assertEquals("dev", all.getJSONArray("rows").getJSONObject(2).getString("developerInfo"));
        // Only two of the three orders are in progress; the finished "05" order is left out.
        assertEquals(2, JSON.parseObject(orderCustService.findCusOrdersProgress(byCust)).getLongValue("total"));
        JSONObject failed = JSON.parseObject(orderCustService.findCusOrdersErrorProgress(byCust));
        assertEquals(dueSoon.getOrderNumber(), failed.getJSONArray("rows").getJSONObject(0).getString("orderNumber"));
        assertEquals(1, failed.getLongValue("total"));
        List<OrderCust> completed = orderCustService.findCompleteOrders(byCust);
        assertEquals(1, completed.size());
        assertEquals(finished.getOrderNumber(), completed.get(0).getOrderNumber());
        JSONObject atNode = new JSONObject(byCust);
        atNode.put("nodeCode", "OrderStartRent");
        assertEquals(dueSoon.getOrderNumber(), orderCustService.findNodeOrders(atNode).get(0).getOrderNumber());
        assertEquals(1, orderCustService.findNodeOrdersCount(atNode));
        // This counter covers the whole table, not this user, so only a lower bound of the two
        // open orders made here can be asserted.
        assertTrue((Integer) orderCustService.selectStateOrderNumService().get("dealWithNum") >= 2);

        JSONObject mine = new JSONObject();
        mine.put("userId", user);
        // PageInfo is raw here, so the row must be cast. Its orderInfo is expected to read "1",
        // not the ORD10012 JSON that order() stored.
        PageInfo minePage = orderCustService.findMineOrders(mine);
        assertEquals(1, minePage.getList().size());
        assertEquals("1", ((OrderCust) minePage.getList().get(0)).getOrderInfo());
        assertEquals(1, orderCustService.selectMineOrderNum(mine));

        OrderCust byUser = new OrderCust();
        byUser.setInitUserId(user);
        // All three orders were accepted now by order(), so the current month counts 3. currentMon
        // is the current month as a yyyyMM number, so the expected BigDecimal is built from the
        // same pattern applied to today. The value is read through Number because only its integer
        // value matters.
        Map<String, BigDecimal> months = orderCustService.findSixMonthOrderCount(byUser);
        assertEquals(3, ((Number) months.get("currentMonNum")).intValue());
        assertEquals(new BigDecimal(new SimpleDateFormat("yyyyMM").format(new Date())), months.get("currentMon"));

        // Worked counts: two orders are open (overdue and dueSoon). Only overdue is timed out, and
        // at 20 days it is past 15 but not 30. The finished order ended today, so it falls in both
        // the 7-day and 3-day windows.
        CustInfoVo stats = orderCustService.findCustOrderByUserId(user);
        assertEquals(2, stats.getProcNum());
        assertEquals(2L, stats.getMonthNum());
        assertEquals(1L, stats.getTimeOutNum());
        assertEquals(1L, stats.getTimeOut15Num());
        assertEquals(0L, stats.getTimeOut30Num());
        assertEquals(1L, stats.getFinish7Num());
        assertEquals(1L, stats.getFinish3Num());
        // One total row is expected for the user, with the same split as above; checked = 1 comes
        // from the OrderDealCheckReturnResult work order.
        List<CustInfoTotalVo> totals = orderCustService.findOrderCustForTotal(user);
        assertEquals(1, totals.size());
        CustInfoTotalVo total = totals.get(0);
        assertEquals(1L, total.getFinishOrderNum());
        assertEquals(2L, total.getProcessOrderNum());
        assertEquals(1L, total.getTimeOutOrderNum());
        assertEquals(1L, total.getCompletedOrderNum());
        assertEquals(1L, total.getCheckedOrderNum());

        // An unknown user yields a CustInfoVo whose fields are null rather than a null result, and
        // an empty total list.
        assertNull(orderCustService.findCustOrderByUserId("none" + n).getProcNum());
        assertTrue(orderCustService.findOrderCustForTotal("none" + n).isEmpty());
        // byCust is reused, so the customer id is overwritten in place to check that an unknown
        // customer gives total 0.
        byCust.put("custId", "none" + n);
        assertEquals(0, JSON.parseObject(orderCustService.findCusOrders(byCust)).getLongValue("total"));
    }

    @Test
    void pauseUpdateAndSaveFromProcess()
    {
        // The order starts in state "03", so that state is what UNLOCK must restore.
        long n = System.nanoTime();
        OrderCust order = order(n, "u" + n, "C" + n, "03", null);
        String orderNumber = order.getOrderNumber();
        // Two goods attributes share the same startDate. Only the first, 2_0000113, is expected to
        // change after updateOrderData; the second stays as stored.
        order.setGoodsInfo("[{\"products\":[{\"attrs\":[{\"code\":\"2_0000113\",\"startDate\":\"20200101\"},"
                + "{\"code\":\"2_0000114\",\"startDate\":\"20200101\"}]}]}]");
        orderCustService.updateOrderCust(order);

        // LOCK moves the order to state "06" with its state name, and UNLOCK is expected to give
        // back the earlier "03". The state name is read again, so it must be stored or derived
        // with the state.
        assertEquals("1", orderCustService.pauseOrUnPauseOrder("LOCK", orderNumber).get("resultCode"));
        assertEquals("06", orderCustService.findByOrderId(orderNumber).getOrderState());
        assertEquals("挂起", orderCustService.findByOrderId(orderNumber).getOrderStateName());
        orderCustService.pauseOrUnPauseOrder("UNLOCK", orderNumber);
        assertEquals("03", orderCustService.findByOrderId(orderNumber).getOrderState());
        // An order number starting with "-" cannot match any nanoTime-based order, so this gives
        // the not-found answer with resultCode "0".
        Map unknown = orderCustService.pauseOrUnPauseOrder("LOCK", "-" + n);
        assertEquals("0", unknown.get("resultCode"));
        assertEquals("当前订单不存在！", unknown.get("resultMsg"));

        assertEquals("1", orderCustService.updateOrderData(orderNumber).get("resultCode"));
        String goods = orderCustService.findByOrderId(orderNumber).getGoodsInfo();
        assertEquals("test1111", JSONPath.eval(JSON.parse(goods), "$[0].products[0].attrs[0].startDate"));
        assertEquals("20200101", JSONPath.eval(JSON.parse(goods), "$[0].products[0].attrs[1].startDate"));

        // Each MainOrder field is itself a JSON string inside the outer JSON, hence the double
        // escaping. saveCustOrderFromProcess is expected to store each string as is: goods to
        // goodsInfo, contactInfo, custManager, projectManager, and order to orderInfo.
        JSONObject info = JSON.parseObject("{\"convertData\":{\"MainOrder\":{\"goods\":\"[{\\\"code\\\":\\\"g2\\\"}]\","
                + "\"contactInfo\":\"{\\\"name\\\":\\\"c2\\\"}\",\"custManager\":\"{\\\"name\\\":\\\"m2\\\"}\","
                + "\"projectManager\":\"{\\\"name\\\":\\\"p2\\\"}\",\"order\":\"{\\\"bizType\\\":\\\"1001\\\"}\"}}}");
        orderCustService.saveCustOrderFromProcess(info, orderNumber);
        // selectOrderCustByOrderId is a separate lookup from findByOrderId, so this checks that
        // the saved columns are visible through it as well.
        OrderCust saved = orderCustService.selectOrderCustByOrderId(orderNumber);
        assertEquals("[{\"code\":\"g2\"}]", saved.getGoodsInfo());
        assertEquals("{\"name\":\"c2\"}", saved.getContactInfo());
        assertEquals("{\"name\":\"m2\"}", saved.getCustManager());
        assertEquals("{\"name\":\"p2\"}", saved.getProjectManager());
        assertEquals("{\"bizType\":\"1001\"}", saved.getOrderInfo());
    }

    /**
     * The order data a special run writes at its end, called on their own (outside the engine's
     * transaction): the order, its business order and its work order take the work order's data.
     */
    @Test
    void specialRunDataIsWritten()
    {
        // The business order takes trade id n+1, which is how its state is read back at the end.
        long n = System.nanoTime();
        OrderCust order = order(n, "u" + n, "C" + n, "03", null);
        business(order.getOrderNumber(), String.valueOf(n + 1), "S" + n);
        WorkOrder sheet = new WorkOrder();
        sheet.setOrderNumber(order.getOrderNumber());
        sheet.setTradeTypeCode("1047");
        sheet.setWorksheetData("{\"order\":{\"bizType\":\"1047\",\"orderId\":\"" + n + "\"}}");
        workOrderService.insertWorkSheet(sheet);

        // updateOrderCustData copies the work order's worksheetData into the order's receiveData.
        orderCustService.updateOrderCustData(order, sheet);
        assertEquals(sheet.getWorksheetData(), orderCustService.findByOrderId(order.getOrderNumber()).getReceiveData());
        // The op-type variant writes the given state "07" to both the order and its business
        // order, so both rows are checked.
        orderCustService.updateOrderCustDataByOpType(order, sheet, "07");
        assertEquals("07", orderCustService.findByOrderId(order.getOrderNumber()).getOrderState());
        assertEquals("07", orderBusinessService.selectCusTradeByTradeId(String.valueOf(n + 1)).getOrderState());
    }

    /**
     * The plain order-row statements as OrderCustServiceImpl offers them.
     */
    @Test
    void orderRecords()
    {
        // Only one order is made first, so the filter by customer "C"+n finds exactly one row
        // until the second order is added.
        long n = System.nanoTime();
        OrderCust order = order(n, "u" + n, "C" + n, "03", null);
        // Two flow entries; selectFlowDateRelatedDocuments is expected to return one document per
        // entry, each with a flowKeyName added.
        order.setFlowData("[{\"flowKey\":\"OrderAudit\"},{\"flowKey\":\"OrderSigned\"}]");
        orderCustService.updateOrderCust(order);

        assertEquals(order.getOrderNumber(), orderCustService.selectOrderCustById(order.getId()).getOrderNumber());
        assertEquals(order.getId(), orderCustService.findByOrderCustId(order.getOrderNumber()).getId());
        OrderCust filter = new OrderCust();
        filter.setCustId("C" + n);
        assertEquals(1, orderCustService.selectOrderCustList(filter).size());
        // At least the row inserted here exists, so the max id cannot be null.
        assertNotNull(orderCustService.getMaxOrderCustId());
        JSONArray documents = orderCustService.selectFlowDateRelatedDocuments(order.getId());
        assertEquals(2, documents.size());
        assertTrue(documents.getJSONObject(0).containsKey("flowKeyName"));
        assertNull(orderCustService.findByOrderId("-" + n));

        // A second order for the same customer, so the delete-by-id and delete-by-ids paths each
        // remove exactly one row and leave the filter empty.
        OrderCust second = order(n + 1, "u" + n, "C" + n, "03", null);
        assertEquals(1, orderCustService.deleteOrderCustById(order.getId()));
        assertEquals(1, orderCustService.deleteOrderCustByIds(new Long[] {second.getId()}));
        assertTrue(orderCustService.selectOrderCustList(filter).isEmpty());
    }

    /**
     * Business orders of one order: records, progress per business order, and the link view with
     * the link the open work order sits in (flow_task_rel OrderStartRent of the order's process).
     */
    @Test
    void businessOrdersProgressAndLinks()
    {
        // The order number n is shared by the order, both business orders, the process relation's
        // custOrderNum and, through "B"+n and "T"+n, the flow task link. This lets the views join
        // them.
        long n = System.nanoTime();
        String orderNumber = String.valueOf(n);
        OrderCust order = order(n, "u" + n, "C" + n, "03", null);
        // Trade type 1047 and order source "2" are the inputs the link view below is expected to
        // turn into four link codes.
        order.setTradeTypeCode("1047");
        order.setOrderSource("2");
        order.setOrderInfo("{\"attrs\":[]}");
        order.setAcceptInfo("{}");
        orderCustService.updateOrderCust(order);
        OrderBusiness first = business(orderNumber, String.valueOf(n + 1), "S1" + n);
        OrderBusiness second = business(orderNumber, String.valueOf(n + 2), "S2" + n);
        // The open work order sits only on the first business order (trade n+1), so only that one
        // shows a progress step.
        WorkOrder open = new WorkOrder();
        open.setOrderNumber(orderNumber);
        open.setTradeNumber(first.getTradeId());
        open.setTaskCode("T" + n);
        open.setTaskName("起租任务");
        workOrderService.insertWorkSheet(open);
        BpmOrderRel process = new BpmOrderRel();
        process.setCustOrderNum(n);
        process.setType("01");
        process.setBpmCode("B" + n);
        bpmOrderRelService.insertBpmOrderRel(process);
        // Maps flow code OrderStartRent to task "T"+n in process "B"+n. This is how the open work
        // order's task is tied to a link of the order's process.
        FlowTaskRel rel = new FlowTaskRel();
        rel.setFlowCode("OrderStartRent");
        rel.setTaskCode("T" + n);
        rel.setBpmCode("B" + n);
        flowTaskRelService.insertFlowTaskRel(rel);

        assertEquals(first.getTradeId(), orderBusinessService.selectCusTradeById(first.getId()).getTradeId());
        assertEquals(first.getId(), orderBusinessService.selectCusTradeByTradeId(first.getTradeId()).getId());
        OrderBusiness filter = new OrderBusiness();
        filter.setOrderNumber(orderNumber);
        assertEquals(2, orderBusinessService.selectCusTradeList(filter).size());
        // updateCusTrade persists the changed state name, which selectCustTradeByOrderId must then
        // return.
        first.setOrderStateName("处理中");
        orderBusinessService.updateCusTrade(first);
        JSONObject byOrder = new JSONObject();
        byOrder.put("orderNumber", orderNumber);
        assertEquals("处理中", orderBusinessService.selectCustTradeByOrderId(byOrder).get(0).getOrderStateName());

        // One progress entry per business order. aAddress comes from goods attribute 2_0000211,
        // which business() sets to "A地址". The second entry has no work order and so an empty step
        // list.
        JSONArray progress = orderCustService.selectOrderCustByProgressedList(byOrder);
        assertEquals(2, progress.size());
        assertEquals("A地址", progress.getJSONObject(0).getString("aAddress"));
        List<Map<String, Object>> steps = (List<Map<String, Object>>) progress.getJSONObject(0).get("progressedList");
        assertEquals(1, steps.size());
        assertEquals("T" + n, steps.get(0).get("taskCode"));
        assertTrue(((List<?>) progress.getJSONObject(1).get("progressedList")).isEmpty());

        // The link view lists the process links in order, the current sequence, and counts per
        // link. Both business orders were made with flow code OrderStartRent, and a single count
        // entry of 2 is expected.
        Map<String, Object> links = orderBusinessService.selectOrderBusinessTradeTypeCodeNumber(byOrder);
        List<Object> codes = ((List<Map<String, Object>>) links.get("link")).stream().map(m -> m.get("code")).collect(Collectors.toList());
        assertEquals(List.of("OrderCollection", "OrderPreAudit", "OrderStartRent", "OrderArchive"), codes);
        assertEquals(7, links.get("currentSequence"));
        List<Map<String, Object>> numbers = (List<Map<String, Object>>) links.get("number");
        assertEquals(1, numbers.size());
        assertEquals(2, ((Number) numbers.get(0).get("number")).intValue());
        // For an unknown order number, both lists are empty and currentSequence is absent rather
        // than zero.
        byOrder.put("orderNumber", "-" + n);
        Map<String, Object> none = orderBusinessService.selectOrderBusinessTradeTypeCodeNumber(byOrder);
        assertTrue(((List<?>) none.get("link")).isEmpty() && ((List<?>) none.get("number")).isEmpty());
        assertNull(none.get("currentSequence"));

        // updateCustTradeOrderId moves the second business order to another order number; reading
        // it back by id shows the new value.
        second.setOrderNumber(orderNumber + "x");
        assertEquals(1, orderBusinessService.updateCustTradeOrderId(second));
        assertEquals(orderNumber + "x", orderBusinessService.selectCusTradeById(second.getId()).getOrderNumber());
        assertEquals(1, orderBusinessService.deleteCusTradeById(first.getId()));
        assertEquals(1, orderBusinessService.deleteCusTradeByIds(new Long[] {second.getId()}));
        assertNull(orderBusinessService.selectCusTradeById(second.getId()));
    }

    /**
     * A main process relation (01) with one sub-process relation (02) that carries one business
     * order: the sub-process instance under the main one, and the business orders of each relation.
     */
    @Test
    void processRelationsOfOrder()
    {
        // Trade ids n+1 and n+2 under order number n; only the first is linked to a relation at
        // first.
        long n = System.nanoTime();
        String orderNumber = String.valueOf(n);
        OrderBusiness first = business(orderNumber, String.valueOf(n + 1), "S1" + n);
        business(orderNumber, String.valueOf(n + 2), "S2" + n);
        BpmOrderRel main = new BpmOrderRel();
        main.setCustOrderNum(n);
        main.setType("01");
        main.setBpmInstId("m" + n);
        // insertBpmOrderRel returns the new relation id, which the sub-relation uses as its
        // superOrderNum.
        Long mainId = bpmOrderRelService.insertBpmOrderRel(main);
        BpmOrderRel sub = new BpmOrderRel();
        sub.setCustOrderNum(n);
        sub.setType("02");
        sub.setSuperOrderNum(mainId);
        sub.setParentBpmId("m" + n);
        sub.setBpmInstId("s" + n);
        Long subId = bpmOrderRelService.insertBpmOrderRel(sub);
        // Links the sub-relation to business order n+1 through its custTradeId.
        BpmBusinessRel member = new BpmBusinessRel();
        member.setSvrOrderId(subId);
        member.setCustTradeId(n + 1);
        bpmBusinessRelService.insertBpmBusinessRel(member);

        // Only the sub-process instance under the main relation is listed. The sub-relation has
        // nothing below it, so its list is empty.
        assertEquals(List.of("s" + n), bpmOrderRelService.selectProcessInstIdBySuperBpmOrderRelId(mainId));
        assertTrue(bpmOrderRelService.selectProcessInstIdBySuperBpmOrderRelId(subId).isEmpty());
        assertEquals("s" + n, bpmOrderRelService.selectBpmOrderRelById(subId).getBpmInstId());
        BpmOrderRel byOrder = new BpmOrderRel();
        byOrder.setCustOrderNum(n);
        assertEquals(2, bpmOrderRelService.selectBpmOrderRelList(byOrder).size());
        sub.setState("完成");
        bpmOrderRelService.updateBpmOrderRel(sub);
        assertEquals("完成", bpmOrderRelService.selectBpmOrderRelById(subId).getState());

        assertEquals(member.getCustTradeId(), bpmBusinessRelService.selectBpmBusinessRelById(member.getId()).getCustTradeId());
        BpmBusinessRel bySub = new BpmBusinessRel();
        bySub.setSvrOrderId(subId);
        assertEquals(1, bpmBusinessRelService.selectBpmBusinessRelList(bySub).size());
        // For the sub-relation only the linked business order is returned. For the main relation
        // both business orders of the order are expected, although no link row names it.
        assertEquals(List.of(first.getTradeId()), tradeIds(orderBusinessService.findBySrvOrderId(subId)));
        assertEquals(2, orderBusinessService.findBySrvOrderId(mainId).size());
        // Registers the first business order with the order provider, with this order as its root,
        // before the lookup by relation id.
        HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/orderProvider/update?orderId=" + first.getTradeId(),
                "{\"order\":{\"orderId\":\"" + first.getTradeId() + "\",\"rootOrderId\":\"" + orderNumber + "\"},\"customer\":{},\"accept\":{}}");
        assertEquals(first.getTradeId(), orderBusinessBusiService.selectOrderBusinessByBORId(subId).getTradeId());
        // Re-pointing the link row to n+2 changes what findBySrvOrderId returns for the same
        // relation, since the result follows the link.
        member.setCustTradeId(n + 2);
        bpmBusinessRelService.updateBpmBusinessRel(member);
        assertEquals(List.of(String.valueOf(n + 2)), tradeIds(orderBusinessService.findBySrvOrderId(subId)));
        assertTrue(orderBusinessService.findBySrvOrderId(-n).isEmpty());

        // A second link row with no trade id, made only so that the delete-by-ids path removes
        // exactly one row.
        BpmBusinessRel other = new BpmBusinessRel();
        other.setSvrOrderId(subId);
        bpmBusinessRelService.insertBpmBusinessRel(other);
        assertEquals(1, bpmBusinessRelService.deleteBpmBusinessRelById(member.getId()));
        assertEquals(1, bpmBusinessRelService.deleteBpmBusinessRelByIds(new Long[] {other.getId()}));
        assertTrue(bpmBusinessRelService.selectBpmBusinessRelList(bySub).isEmpty());
        assertEquals(1, bpmOrderRelService.deleteBpmOrderRelById(subId));
        assertEquals(1, bpmOrderRelService.deleteBpmOrderRelByIds(new Long[] {mainId}));
        assertNull(bpmOrderRelService.selectBpmOrderRelById(mainId));
    }

    /**
     * Keeps the list order, so the List.of comparisons also check the order of the results.
     */
    private static List<String> tradeIds(List<OrderBusiness> list)
    {
        return list.stream().map(OrderBusiness::getTradeId).collect(Collectors.toList());
    }

    /**
     * Inserts the order and returns the same object, whose id is read afterwards by the tests. The
     * ORD10012 attribute is written into orderInfo only when finishTime is given; otherwise
     * orderInfo stays unset. State may be null.
     */
    private OrderCust order(long orderNumber, String user, String cust, String state, String finishTime)
    {
        OrderCust o = new OrderCust();
        o.setOrderNumber(String.valueOf(orderNumber));
        o.setInitUserId(user);
        o.setCustId(cust);
        o.setCustName("客户" + cust);
        o.setOrderState(state);
        o.setAcceptDate(new Date());
        if (finishTime != null)
        {
            o.setOrderInfo("{\"attrs\":[{\"code\":\"ORD10012\",\"value\":\"" + finishTime + "\"}]}");
        }
        orderCustService.insertOrderCust(o);
        return o;
    }

    /**
     * Every business order gets trade type 1047, flow code OrderStartRent and goods attribute
     * 2_0000211 "A地址". The progress and link assertions rely on these values.
     */
    private OrderBusiness business(String orderNumber, String tradeId, String serialNumber)
    {
        OrderBusiness b = new OrderBusiness();
        b.setOrderNumber(orderNumber);
        b.setTradeId(tradeId);
        b.setSerialNumber(serialNumber);
        b.setTradeTypeCode("1047");
        b.setFlowCode("OrderStartRent");
        b.setGoodsInfo("{\"products\":[{\"attrs\":[{\"code\":\"2_0000211\",\"value\":\"A地址\"}]}]}");
        orderBusinessService.insertCusTrade(b);
        return b;
    }
}
