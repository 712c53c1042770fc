/*
 * Spring Boot tests for special handling of an order that is already running: special builds the
 * request with an opType, business data and a fixed flowProcessData reason and passes it to
 * specialProcess, and the tests then follow the special run through the engine and the database.
 * The special run's relations have type 02, found by specialSub and specialSheets; tests complete
 * its sub-process twice to reach its end, and stored reads order_cust to see what the end did for
 * URGENT, ALTER, CANCEL, LOCK and an unknown opType. completeSheet completes a normal work order
 * as the work order service does, showing whether an open special work order holds it back, and
 * attr reads attribute values from stored JSON by code.
 */
package com.cydavio.scheduling.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.core.domain.entity.SysUser;
import com.cydavio.scheduling.service.busi.order.OrderCustServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderServiceImpl;

import java.util.List;
import java.util.Map;

import org.activiti.engine.RuntimeService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Special handling of a running order (IOrderReceiveService.specialProcess) and its end
 * (specialProcessEndListener at the end of the special sub-process).
 */
@SpringBootTest
class SpecialProcessTest extends OrderFlows
{
    @Autowired
    WorkOrderServiceImpl workOrderService;

    @Autowired
    OrderCustServiceImpl orderCustService;

    @Autowired
    RuntimeService runtimeService;

    @Test
    void urgentRunAppliesItsDataToRunningOrder() throws Exception
    {
        // Province 11 with open type 1 gives the short normal run; its first work order id is kept
        // to try completing it while the special run is open.
        String orderNumber = receive(ProcessListenersTest.singleGoods("11", "1"), 1);
        Object normalSheet = workOrders(orderNumber, 1).get(0).get("id");

        // The business data sets order attribute ORD10001 to 1 and the first product's attribute
        // 2_0000109 to 511.
        AjaxResult result = special(orderNumber, "URGENT", "{\"order\":{\"attrs\":[{\"code\":\"ORD10001\",\"value\":\"1\"}]},"
                + "\"goods\":[{\"products\":[{\"attrs\":[{\"code\":\"2_0000109\",\"value\":\"511\"}]}]}]}");
        assertEquals(200, result.get("code"));
        // special_proc_data on order_cust holds the request while the special run is open; its
        // opType is read back.
        assertEquals("URGENT", JSON.parseObject(stored(orderNumber).get("special_proc_data").toString()).getString("opType"));

        // The special run: a main process of its own and one sub-process per business order,
        // whose work order carries the opType and the order data with the change applied.
        String sub = specialSub(orderNumber);
        // Only work orders of type-02 relations are returned, so this is the special run's first
        // work order.
        Map<String, Object> sheet = specialSheets(orderNumber).get(0);
        assertEquals("OrderSigned", sheet.get("task_code"));
        assertEquals("特殊处理", sheet.get("trade_type_name"));
        // The special run's work order data already carries the changed ORD10001 value.
        assertEquals("1", attr(sheet.get("worksheet_data"), "order", "ORD10001"));

        // The open special work order holds back the order's normal work.
        assertEquals("存在特殊处理流程任务未完成", completeSheet(normalSheet).get("msg"));

        // Two completions end the special sub-process and run its end handling, checked below.
        complete(sub);
        complete(sub);
        assertEquals(0, runtimeService.createProcessInstanceQuery().processInstanceId(sub).count());
        Map<String, Object> order = stored(orderNumber);
        // After the end, receive_data carries both changes from the business data.
        assertEquals("1", attr(order.get("receive_data"), "order", "ORD10001"));
        assertEquals("511", attr(order.get("receive_data"), "goods[0].products[0]", "2_0000109"));
        // The end empties special_proc_data to an empty string, not null.
        assertEquals("", order.get("special_proc_data"));
        // The node is not moved to OrderArchive, so the special end does not archive the order.
        assertNotEquals("OrderArchive", order.get("node_code"));
        // The special main process ends without archiving; the normal run goes on.
        List<Map<String, Object>> relations = relations(orderNumber);
        // Four relations: the normal run's two come first by id and still run, while the special
        // run's two have ended.
        assertEquals(4, relations.size());
        for (int i = 0; i < 4; i++)
        {
            String instance = (String) relations.get(i).get("bpm_inst_id");
            assertEquals(i < 2 ? 1 : 0, runtimeService.createProcessInstanceQuery().processInstanceId(instance).count());
        }
    }

    @Test
    void alterAndCancelApplyTheirOwnChangesAtEnd() throws Exception
    {
        // ALTER: changed order and goods attribute values and a new contract replace the stored ones.
        String altered = receive(ProcessListenersTest.singleGoods("11", "1"), 1);
        // ALTER carries new ORD10001 and 2_0000109 values and a contract list; after the end,
        // stored receive_data holds all three.
        special(altered, "ALTER", "{\"order\":{\"attrs\":[{\"code\":\"ORD10001\",\"value\":\"1\"}]},"
                + "\"contract\":[{\"contractCode\":\"F-51-000-0002\",\"name\":\"补充协议\",\"batchCode\":\"B2\"}],"
                + "\"goods\":[{\"products\":[{\"attrs\":[{\"code\":\"2_0000109\",\"value\":\"511\"}]}]}]}");
        String sub = specialSub(altered);
        complete(sub);
        complete(sub);
        Object data = stored(altered).get("receive_data");
        assertEquals("1", attr(data, "order", "ORD10001"));
        assertEquals("511", attr(data, "goods[0].products[0]", "2_0000109"));
        // The stored contract list now starts with the contract from the request.
        assertEquals("F-51-000-0002", JSONPath.eval(JSON.parseObject((String) data), "$.contract[0].contractCode"));
        assertEquals("", stored(altered).get("special_proc_data"));

        // CANCEL: the reason (flowProcessData.ORD10023) joins the order data and the order and
        // its business order take businessData.order.status as 已竣工.
        String cancelled = receive(ProcessListenersTest.singleGoods("11", "1"), 1);
        // CANCEL sets order.status to 07; the reason comes from the flowProcessData that special
        // adds, ORD10023 = 客户要求.
        special(cancelled, "CANCEL", "{\"order\":{\"status\":\"07\"}}");
        // The reason is already in the special work order's data before the run ends.
        assertEquals("客户要求", attr(specialSheets(cancelled).get(0).get("worksheet_data"), "order", "ORD10023"));
        sub = specialSub(cancelled);
        complete(sub);
        complete(sub);
        Map<String, Object> order = stored(cancelled);
        // After the end, order_cust and order_business both take state 07 with name 已竣工.
        assertEquals("07", order.get("order_state"));
        assertEquals("已竣工", order.get("order_state_name"));
        assertEquals("客户要求", attr(order.get("receive_data"), "order", "ORD10023"));
        assertEquals("", order.get("special_proc_data"));
        Map<String, Object> business = jdbc.queryForMap("select * from order_business where order_number = ?", cancelled);
        assertEquals("07", business.get("order_state"));
        assertEquals("已竣工", business.get("order_state_name"));
    }

    @Test
    void alterGivesContractToOrderWithoutOne() throws Exception
    {
        // Contracts are removed at the top level and from the first goods, so the received order
        // has none.
        JSONObject order = ProcessListenersTest.singleGoods("11", "1");
        order.remove("contract");
        order.getJSONArray("goods").getJSONObject(0).remove("contract");
        String orderNumber = receive(order, 1);
        special(orderNumber, "ALTER", "{\"contract\":[{\"contractCode\":\"F-51-000-0003\",\"name\":\"新合同\"}]}");
        // waitFor polls up to 30 s until the special work order appears instead of reading once.
        List<Map<String, Object>> sheets = waitFor(() -> specialSheets(orderNumber), 1);
        assertEquals(1, sheets.size());
        // The new contract shows up in the special work order's data although the received order
        // had none.
        assertEquals("F-51-000-0003", JSONPath.eval(JSON.parseObject((String) sheets.get(0).get("worksheet_data")), "$.contract[0].contractCode"));
    }

    @Test
    void lockRunBlocksAndLeavesOrderDataWhilePauseSetsState() throws Exception
    {
        String orderNumber = receive(ProcessListenersTest.singleGoods("11", "1"), 1);
        Object normalSheet = workOrders(orderNumber, 1).get(0).get("id");
        Object receiveData = stored(orderNumber).get("receive_data");
        special(orderNumber, "LOCK", "{}");
        // LOCK with empty business data still starts a special run whose work order has trade type
        // LOCK, and it holds back the normal work order as URGENT does.
        assertEquals("LOCK", specialSheets(orderNumber).get(0).get("trade_type_code"));
        assertEquals("存在特殊处理流程任务未完成", completeSheet(normalSheet).get("msg"));
        // pauseOrUnPauseOrder with LOCK sets the stored state name to 挂起; with RELEASE below it
        // sets order_state to 03.
        orderCustService.pauseOrUnPauseOrder("LOCK", orderNumber);
        assertEquals("挂起", stored(orderNumber).get("order_state_name"));

        // The end listener has no branch for LOCK: order data and special data stay.
        String sub = specialSub(orderNumber);
        complete(sub);
        complete(sub);
        assertEquals(0, runtimeService.createProcessInstanceQuery().processInstanceId(sub).count());
        // After the LOCK run ends, receive_data is unchanged and special_proc_data still holds the
        // LOCK request.
        assertEquals(receiveData, stored(orderNumber).get("receive_data"));
        assertEquals("LOCK", JSON.parseObject(stored(orderNumber).get("special_proc_data").toString()).getString("opType"));
        orderCustService.pauseOrUnPauseOrder("RELEASE", orderNumber);
        assertEquals("03", stored(orderNumber).get("order_state"));
    }

    @Test
    void unknownOpTypeStartsSpecialRunThatBlocksNothing() throws Exception
    {
        // The normal run waits at OrderAudit, whose work order has no dealer of its own.
        String orderNumber = receive(ProcessListenersTest.singleGoods("51", "1"), 1);
        String normalSub = subProcesses(orderNumber).get(0);
        complete(normalSub);
        complete(normalSub);
        Map<String, Object> audit = workOrders(orderNumber, 3).get(2);
        assertEquals("OrderAudit", audit.get("task_code"));
        Object normalSheet = audit.get("id");
        // An unknown opType is still accepted with code 200 and starts a special run with trade
        // type FOO.
        assertEquals(200, special(orderNumber, "FOO", "{}").get("code"));
        assertEquals("FOO", specialSheets(orderNumber).get(0).get("trade_type_code"));
        // Unlike the URGENT and LOCK runs, the FOO run does not hold back the normal work order,
        // which completes with code 200.
        assertEquals(200, completeSheet(normalSheet).get("code"));
    }

    /**
     * Starts the special handling of the order with the given opType and business data.
     */
    AjaxResult special(String orderNumber, String opType, String businessData)
    {
        JSONObject data = new JSONObject();
        data.put("orderId", orderNumber);
        data.put("opType", opType);
        data.put("businessData", JSON.parseObject(businessData));
        // Every call adds the same ORD10023 reason, which the CANCEL checks rely on.
        data.put("flowProcessData", JSON.parseObject("{\"ORD10023\":\"客户要求\"}"));
        // The returned AjaxResult is read like a map for code and msg.
        return orderReceiveService.specialProcess(data.toJSONString());
    }

    Map<String, Object> stored(String orderNumber)
    {
        // queryForMap needs exactly one order_cust row for the number and throws otherwise.
        return jdbc.queryForMap("select * from order_cust where order_number = ?", orderNumber);
    }

    /**
     * The instance of the order's (single) special sub-process.
     */
    String specialSub(String orderNumber)
    {
        // queryForObject needs exactly one type-02 relation, so this holds only while the order
        // has a single special sub-process.
        return jdbc.queryForObject("select bpm_inst_id from bpm_order_rel where cust_order_num = ? and type = '02'", String.class,
                Long.valueOf(orderNumber));
    }

    List<Map<String, Object>> specialSheets(String orderNumber)
    {
        return jdbc.queryForList("select w.* from work_order w join bpm_order_rel r on r.id = w.svr_order_id"
                + " where r.cust_order_num = ? and r.type = '02' order by w.id", Long.valueOf(orderNumber));
    }

    /**
     * Completes a work order as the UI does (WorkOrderServiceImpl.completeTask, user 146).
     */
    AjaxResult completeSheet(Object sheetId) throws Exception
    {
        SysUser user = new SysUser();
        user.setUserId(146L);
        // The id goes into the body unquoted, so a numeric id becomes a JSON number in
        // worksheetIds; the result is 通过.
        String body = "{\"type\":\"normal\",\"result\":\"通过\",\"worksheetIds\":[" + sheetId + "],\"data\":{\"taskRemark\":\"ok\"}}";
        return workOrderService.completeTask(body, user, null);
    }

    /**
     * The value of the attribute with the given code under path.attrs of a JSON document.
     */
    static Object attr(Object json, String path, String code)
    {
        // The path forms a JSONPath filter, e.g. path order and code ORD10001 give
        // $.order.attrs[code='ORD10001'].value, which yields a list of matches.
        List<?> values = (List<?>) JSONPath.eval(JSON.parseObject((String) json), "$." + path + ".attrs[code='" + code + "'].value");
        // No match gives null; with several matches the first one wins.
        return values.isEmpty() ? null : values.get(0);
    }
}
