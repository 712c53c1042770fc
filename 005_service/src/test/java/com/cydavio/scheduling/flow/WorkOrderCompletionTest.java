/*
 * Drives sample orders through the process engine and checks what each way of finishing a work
 * order leaves in the work_order, member item, order_cust and order_business tables. Orders are
 * created and moved forward with the helpers inherited from WorkOrderFlows. Its sheetAt and done
 * poll for up to 30 s, so rows written after a listener or a background task runs are still seen.
 * Every test builds its own order, so tests share only the database and do not depend on each
 * other's order. A work order is finished through one of three entry points:
 * WorksheetCompleteService.endWorksheet for the system, WorkOrderServiceImpl.completeTask for a
 * person, or the BPMN exception handler for a returned task.
 */
package com.cydavio.scheduling.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.core.domain.entity.SysUser;
import com.cydavio.scheduling.busi.IWorkOrderMemberItemService;
import com.cydavio.scheduling.busi.WorksheetCompleteService;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberItem;
import com.cydavio.scheduling.service.busi.bpm.exception.BpmnEventException;
import com.cydavio.scheduling.service.busi.bpm.exception.GlobalBpmnEventExceptionHandler;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderServiceImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.activiti.engine.HistoryService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * System completion (WorksheetCompleteService.endWorksheet) with the task dealers configured in
 * tbl_code Taskdeal&lt;taskCode&gt;, AutoCompleteTaskRunnable for system tasks (type 03), a person's
 * completion (normal, simulation) after claiming, archiving after the last work order, a
 * task returned through GlobalBpmnEventExceptionHandler.
 */
@SpringBootTest
class WorkOrderCompletionTest extends WorkOrderFlows
{
    /**
     * Completes a work order as the system, given its id, a result and a remark, plus optional
     * form data and order fields.
     */
    @Autowired
    WorksheetCompleteService completeService;

    /**
     * Concrete service used both for claiming (pickUpTask) and for a person's completion
     * (completeTask).
     */
    @Autowired
    WorkOrderServiceImpl workOrderService;

    /**
     * Lets a test store a member item before completion, so that a dealer's required-property
     * check passes.
     */
    @Autowired
    IWorkOrderMemberItemService memberItemService;

    @Autowired
    GlobalBpmnEventExceptionHandler exceptionHandler;

    /**
     * Engine history, read to see the variables that a returned task was completed with.
     */
    @Autowired
    HistoryService historyService;

    /**
     * The order waits at OrderAudit, and completing that work order is expected to archive the
     * order.
     */
    @Test
    void systemCompletionOfLastWorkOrderArchivesOrder()
    {
        // orderAfterRent completes OrderSigned and the start-rent task in the engine, which leaves
        // OrderAudit as the waiting work order.
        String orderNumber = orderAfterRent(singleGoodsOrder("1001"));
        Object id = sheetAt(orderNumber, "OrderAudit").get("id");
        // One attribute group whose REC_10057 value is expected to be saved as a member item of
        // the work order.
        JSONArray data = JSON.parseArray("[{\"attrGrpId\":\"g1\",\"attrGrpCode\":\"A\",\"attrInfoList\":[{\"code\":\"REC_10057\",\"value\":\"2024-01-01\"}]}]");
        // Fields merged into the stored order data, and checked below under $.order.
        JSONObject orderInfo = JSON.parseObject("{\"factFinishDate\":\"2024-01-02\"}");

        // The second argument is the result ("1" is stored as 通过 below), and the third is the
        // remark, which ends up as $.order.backInfo.
        AjaxResult result = completeService.endWorksheet(String.valueOf(id), "1", "审核通过", data, orderInfo);
        // The message argument prints the whole answer if the code is not 200.
        assertEquals(200, result.get("code"), result.toString());
        // done waits until deal_result is filled, because the work order may be written after
        // endWorksheet returns.
        Map<String, Object> sheet = done(id);
        assertEquals("通过", sheet.get("deal_result"));
        assertEquals("系统处理", sheet.get("deal_user_name"));
        // Member items hang off a member task, so the value is reached through
        // work_order_member_task by the work order id.
        assertEquals("2024-01-01", jdbc.queryForObject("select i.prop_value from work_order_member_item i join work_order_member_task t"
                + " on i.work_order_member_task_id = t.id where t.work_order_id = ? and i.prop_code = 'REC_10057'", String.class, id));
        JSONObject stored = JSON.parseObject(jdbc.queryForObject("select receive_data from order_cust where order_number = ?", String.class, orderNumber));
        assertEquals("审核通过", JSONPath.eval(stored, "$.order.backInfo"));
        assertEquals("2024-01-02", JSONPath.eval(stored, "$.order.factFinishDate"));
        Map<String, Object> business = jdbc.queryForMap("select * from order_business where order_number = ?", orderNumber);
        // flow_data holds nested JSON stored as a string, so the worksheetId key appears there
        // with escaped quotes, and the literal searches for those backslash-quote sequences.
        assertTrue(((String) business.get("flow_data")).contains("\\\"worksheetId\\\":\\\"" + id + "\\\""), (String) business.get("flow_data"));
        // The order's flow code is now OrderArchive, so completing the audit was the last step of
        // its sub-process.
        assertEquals("OrderArchive", business.get("flow_code"));
        assertEquals("已竣工", jdbc.queryForObject("select order_state_name from order_cust where order_number = ?", String.class, orderNumber));

        // A second completion of the same work order is answered with a message; the code is not
        // checked.
        assertEquals("任务已完成", completeService.endWorksheet(String.valueOf(id), "1", null, null, null).get("msg"));
        // An id with no work order row gets its own message.
        assertEquals("无对应工单", completeService.endWorksheet("-1", "1", null, null, null).get("msg"));
    }

    /**
     * A work order whose engine task is already gone: the engine's refusal is returned and the
     * order data written before it is rolled back; an engine error reaches the caller as its
     * message, without the stack trace.
     */
    @Test
    void refusedCompletionLeavesOrderData()
    {
        String orderNumber = orderAfterRent(singleGoodsOrder("1001"));
        Object id = sheetAt(orderNumber, "OrderAudit").get("id");
        String sub = subProcesses(orderNumber).get(0);
        // The engine task id is kept before the task is completed, for the error check at the end.
        String taskId = task(sub).getId();
        // Completes OrderAudit directly in the engine, so the work order row still exists but its
        // task does not.
        complete(sub);

        // The assertions below show that order data written by endWorksheet is undone when the
        // engine refuses the completion.
        AjaxResult result = completeService.endWorksheet(String.valueOf(id), "1", "审核通过", null,
                JSON.parseObject("{\"factFinishDate\":\"2024-01-02\"}"));
        // Only the end of the message is compared, which is the engine's refusal text.
        assertTrue(String.valueOf(result.get("msg")).endsWith("您处理的任务已经处理!"), result.toString());
        JSONObject stored = JSON.parseObject(jdbc.queryForObject("select receive_data from order_cust where order_number = ?", String.class, orderNumber));
        // Neither the remark nor the field from orderInfo survives the refusal.
        assertNull(JSONPath.eval(stored, "$.order.backInfo"));
        assertNull(JSONPath.eval(stored, "$.order.factFinishDate"));

        // Completes the already-finished task again, with variables that are not valid JSON, so
        // the engine call fails; completeTask answers with a JSON string.
        JSONObject error = JSON.parseObject(bpmService.completeTask(taskId, "146", "{\"result\":"));
        assertEquals(500, error.getIntValue("code"));
        // Each frame of a printed Java stack trace starts with a tab and "at ", so the absence of
        // that text means only the message was passed on.
        assertFalse(error.getString("msg").contains("\tat "), error.getString("msg"));
    }

    @Test
    void personClaimsAndCompletesWorkOrders() throws Exception
    {
        // The sub-process now waits at OrderSigned.
        String orderNumber = receive(singleGoodsOrder("1001"), 1);
        Object signed = sheetAt(orderNumber, "OrderSigned").get("id");
        // Both userId and staffId are set; deal_user below comes out as the staffId string and
        // deal_user_name as the nick name.
        SysUser user = new SysUser();
        user.setUserId(200L);
        user.setStaffId("200");
        user.setUserName("config200");
        user.setNickName("配置处理人");
        // pickUpTask returns the number of work orders claimed, here one.
        assertEquals(1, workOrderService.pickUpTask("{\"workOrderId\":" + signed + "}", user));

        // simulation: completes the user's waiting work orders of the order, here the one claimed
        String simulation = "{\"type\":\"simulation\",\"orderNumber\":\"" + orderNumber + "\",\"result\":\"通过\","
                + "\"data\":{\"taskRemark\":\"已签约\",\"contract\":[{\"contractCode\":\"F-51-000-0002\"}]}}";
        // A simulation request names the order instead of work order ids.
        AjaxResult result = workOrderService.completeTask(simulation, user, null);
        assertEquals(200, result.get("code"), result.toString());
        Map<String, Object> sheet = done(signed);
        assertEquals("200", sheet.get("deal_user"));
        assertEquals("配置处理人", sheet.get("deal_user_name"));
        JSONObject business = businessData(orderNumber);
        // The contract was sent without an instanceId, so one is generated on completion and
        // copied onto the goods item.
        String contract = (String) JSONPath.eval(business, "$.contract[0].instanceId");
        assertTrue(contract.length() > 0);
        assertEquals(contract, JSONPath.eval(business, "$.goods[0].contractInstId"));

        // Completing OrderSigned opens the OrderStartRent work order.
        Object rent = sheetAt(orderNumber, "OrderStartRent").get("id");
        // flow is itself a JSON array serialised as a string inside data, which is why its quotes
        // are escaped twice.
        String normal = "{\"type\":\"normal\",\"result\":\"通过\",\"worksheetIds\":[" + rent + "],"
                + "\"data\":{\"taskRemark\":\"已启租\",\"flow\":\"[{\\\"code\\\":\\\"REC_10057\\\",\\\"value\\\":\\\"2024-01-01\\\"}]\"}}";
        result = workOrderService.completeTask(normal, user, null);
        assertEquals(200, result.get("code"), result.toString());
        // taskRemark is stored in the work order's remark column.
        assertEquals("已启租", done(rent).get("remark"));
        // Flow values are kept in flowData, under the task code as flowKey.
        assertTrue(JSONPath.eval(businessData(orderNumber), "$.flowData[flowKey='OrderStartRent'].flowValue").toString().contains("REC_10057"));
        // The next work order, OrderAudit, is opened with deal_user "1", not with the person who
        // finished the earlier ones.
        assertEquals("1", sheetAt(orderNumber, "OrderAudit").get("deal_user"));
    }

    /**
     * Signing with contracts and a discount whose instanceId is blank, with no stored entry at
     * their position: each gets an id, and the goods item carries the last ones.
     */
    @Test
    void signingGivesBlankContractIdsAnId() throws Exception
    {
        String orderNumber = receive(singleGoodsOrder("1001"), 1);
        Object signed = sheetAt(orderNumber, "OrderSigned").get("id");
        SysUser user = new SysUser();
        // Only userId is set on this user.
        user.setUserId(146L);
        // The first contract carries K1, while the second contract and the discount carry blank
        // instanceIds.
        String body = "{\"type\":\"normal\",\"result\":\"通过\",\"worksheetIds\":[" + signed + "],\"data\":{\"taskRemark\":\"已签约\","
                + "\"contract\":[{\"contractCode\":\"F-51-000-0004\",\"instanceId\":\"K1\"},{\"contractCode\":\"F-51-000-0005\",\"instanceId\":\"\"}],"
                + "\"discount\":[{\"discountCode\":\"D1\",\"instanceId\":\"\"}]}}";
        assertEquals(200, workOrderService.completeTask(body, user, null).get("code"));
        JSONObject business = businessData(orderNumber);
        // The second contract is the last one, so its new id is the one copied onto the goods
        // item.
        String second = (String) JSONPath.eval(business, "$.contract[1].instanceId");
        assertFalse(second.isEmpty());
        assertEquals(second, JSONPath.eval(business, "$.goods[0].contractInstId"));
        String discount = (String) JSONPath.eval(business, "$.discount[0].instanceId");
        assertFalse(discount.isEmpty());
        assertEquals(discount, JSONPath.eval(business, "$.goods[0].discountInstId"));
    }

    @Test
    void systemTaskCompletesItself()
    {
        JSONObject order = singleGoodsOrder("1001");
        // Adding ORD10002 with value ["1"] routes the order to OrderAutoStartRent instead of
        // OrderStartRent.
        order.getJSONObject("order").getJSONArray("attrs").add(JSON.parseObject("{\"code\":\"ORD10002\",\"value\":[\"1\"]}"));
        String orderNumber = receive(order, 1);
        // Completes OrderSigned in the engine; the test never completes the next task, which is a
        // system task.
        complete(subProcesses(orderNumber).get(0));

        // worksheet_typ 03 marks a system task, and done waits because that task is finished in
        // the background.
        Map<String, Object> sheet = done(sheetAt(orderNumber, "OrderAutoStartRent").get("id"));
        assertEquals("03", sheet.get("worksheet_typ"));
        assertEquals("系统处理", sheet.get("deal_user_name"));
        // The automatic start-rent value is expected to carry the date of the run in yyyy-MM-dd
        // form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(JSONPath.eval(businessData(orderNumber), "$.flowData[flowKey='OrderAutoStartRent'].flowValue").toString().contains(today));
        // sheetAt asserts that exactly one OrderAudit work order exists, which shows the flow went
        // on; the row it returns is not needed.
        sheetAt(orderNumber, "OrderAudit");
    }

    @Test
    void dealersOfTasksCheckAndRecord()
    {
        // NeedValidateDealer (resource check): the view's required property must be stored first
        String checked = receive(ProcessListenersTest.singleGoods("51", "2"), 1);
        Object check = sheetAt(checked, "OrderAPointResourceCheck").get("id");
        // Without the required property 2_0000191 stored, the dealer refuses with a message.
        assertEquals("资源编码必填!", completeService.endWorksheet(String.valueOf(check), "1", "无资源编码", null, null).get("msg"));
        // The refusal leaves the work order without a result and the order data without backInfo.
        assertNull(jdbc.queryForObject("select deal_result from work_order where id = ?", String.class, check));
        assertNull(JSONPath.eval(JSON.parseObject(jdbc.queryForObject("select receive_data from order_cust where order_number = ?",
                String.class, checked)), "$.order.backInfo"));
        WorkOrderMemberItem item = new WorkOrderMemberItem();
        // queryForObject needs exactly one member task for this work order and fails on none or
        // several.
        item.setWorkOrderMemberTaskId(jdbc.queryForObject("select id from work_order_member_task where work_order_id = ?", Long.class, check));
        item.setPropCode("2_0000191");
        item.setPropValue("R-001");
        memberItemService.insertWsMemberItem(item);
        // With the property stored, the same call succeeds.
        assertEquals(200, completeService.endWorksheet(String.valueOf(check), "1", null, null, null).get("code"));
        // The flow has moved on to OrderSigned.
        sheetAt(checked, "OrderSigned");

        // WisChargeToJKDealer (refund of a fees change order): a result other than 处理成功 is an abnormal
        String refunded = orderAfterRent(singleGoodsOrder("1009"));
        Object refund = sheetAt(refunded, "WisChargeToJK").get("id");
        // The refund work order still completes with code 200; the failed result is recorded as an
        // abnormal instead of being refused.
        assertEquals(200, completeService.endWorksheet(String.valueOf(refund), "退款失败", "账户已注销", null, null).get("code"));
        // queryForMap expects exactly one abnormal row for this work order.
        Map<String, Object> abnormal = jdbc.queryForMap("select * from work_order_abnormal where work_order_id = ?", refund);
        assertEquals("退款失败", abnormal.get("deal_result"));
        assertEquals(refunded, abnormal.get("order_number"));
    }

    @Test
    void returnedTaskGoesOnWithResultAndFormData()
    {
        String orderNumber = receive(singleGoodsOrder("1001"), 1);
        String sub = subProcesses(orderNumber).get(0);
        JSONObject data = new JSONObject();
        // taskId names the engine task that the handler goes on to complete.
        data.put("taskId", task(sub).getId());
        data.put("returnReason", "资料不全");

        // Calls the handler directly with the kind of exception that a return raises.
        AjaxResult result = exceptionHandler.bpmnEventException(new BpmnEventException(500, "打回", data));
        // The answer carries the exception's code and message as they were given.
        assertEquals(500, result.get("code"));
        assertEquals("打回", result.get("msg"));
        // The task is completed with result 打回重提; singleResult fails if the sub-process holds more
        // than one result variable.
        assertEquals("打回重提", historyService.createHistoricVariableInstanceQuery().processInstanceId(sub).variableName("result")
                .singleResult().getValue());
        // The returnReason from the exception data is passed on as a process variable.
        assertEquals("资料不全", historyService.createHistoricVariableInstanceQuery().processInstanceId(sub).variableName("returnReason")
                .singleResult().getValue());
        // Because the returned task went on, the next work order is OrderStartRent.
        sheetAt(orderNumber, "OrderStartRent");
    }
}
