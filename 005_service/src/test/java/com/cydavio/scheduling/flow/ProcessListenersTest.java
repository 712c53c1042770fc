/*
 * Spring Boot tests that run the sample order through receive, then check the sub-process
 * behaviour through the engine services and the database: the work order made when a task starts,
 * task assignees, the gateway's first task, nested rule groups, which provinces reach OrderAudit,
 * process ends and archiving, and the main process waiting for every sub-process. Most tests build
 * a one-goods order with singleGoods, let receive wait for the asynchronous start, then step each
 * sub-process with complete and read tasks, variables and history back. Orders come from
 * newOrderNumber, so queries by order number see only the current test's rows; stub_operator_log
 * counts are global and are compared as deltas.
 */
package com.cydavio.scheduling.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.scheduling.busi.IWorkOrderService;
import com.cydavio.scheduling.service.busi.bpm.uel.UelExpressionParseService;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;

import org.activiti.engine.HistoryService;
import org.activiti.engine.RuntimeService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The listeners, delegates, assignee expressions and conditions of the sub-process: join,
 * work order on task start, assignees, gateway rule, conditions, auto-passing
 * receive task, end listeners, engine event audit.
 */
@SpringBootTest
class ProcessListenersTest extends OrderFlows
{
    @Autowired
    RuntimeService runtimeService;

    @Autowired
    HistoryService historyService;

    @Autowired
    PlatformTransactionManager transactionManager;

    @Autowired
    UelExpressionParseService uelExpressionParseService;

    @Autowired
    IWorkOrderService workOrderService;

    /**
     * The sample order with its first goods only, the given accept province and open type
     * (ORD10005).
     */
    static JSONObject singleGoods(String province, String openType)
    {
        // Each call takes a new order number, so tests can call this repeatedly without their rows
        // clashing.
        JSONObject order = order(newOrderNumber());
        // Removing index 1 leaves only the first goods, so receive can wait for a single work
        // order and a single sub-process.
        order.getJSONArray("goods").remove(1);
        JSONPath.set(order, "$.accept.provinceCode", province);
        // The value of the first order attribute becomes a one-element array; the tests vary it
        // between "1" and "2" to steer the gateway.
        JSONPath.set(order, "$.order.attrs[0].value", new String[] {openType});
        return order;
    }

    @Test
    void taskStartCreatesWorkOrderWithConfiguredHandler()
    {
        // Open type "2" with province 51 starts the sub-process at OrderAPointResourceCheck, and
        // waiting for one work order means the task-start handling has already run.
        String orderNumber = receive(singleGoods("51", "2"), 1);
        Map<String, Object> sheet = workOrders(orderNumber, 1).get(0);
        assertEquals("OrderAPointResourceCheck", sheet.get("task_code"));
        // The engine task stays unassigned while the work order carries dealer 200, so the dealer
        // is set on the work order alone.
        assertNull(task(subProcesses(orderNumber).get(0)).getAssignee());
        assertEquals("200", sheet.get("deal_user"));
        assertEquals("配置处理人", sheet.get("deal_user_name"));
        Date limit = jdbc.queryForObject("select limit_date from work_order where id = ?", Date.class, sheet.get("id"));
        // Integer division truncates: a limit 24 hours after creation, read a few seconds later,
        // gives 23, so both 23 and 24 are accepted.
        long hours = (limit.getTime() - System.currentTimeMillis()) / 3600000;
        assertTrue(hours >= 23 && hours <= 24, String.valueOf(hours));
        assertEquals("OrderResourceCheck", sheet.get("node_code"));
        // The trade number is the order number with its last three digits set to 000, e.g.
        // 1234567001 becomes 1234567000.
        assertEquals(orderNumber.substring(0, orderNumber.length() - 3) + "000", sheet.get("trade_number"));
        assertEquals(orderNumber, JSONPath.eval(JSON.parseObject((String) sheet.get("worksheet_data")), "$.order.orderId"));
        // Each new work order gets exactly one deal-log row and one member-task row.
        assertEquals(1, jdbc.queryForObject("select count(*) from work_order_deal_log where work_order_id = ?", Integer.class, sheet.get("id")));
        assertEquals(1, jdbc.queryForObject("select count(*) from work_order_member_task where work_order_id = ?", Integer.class, sheet.get("id")));

        // a task without a definition still gets its work order
        JSONObject task = JSON.parseObject("{\"taskCode\":\"OrderUndefined\",\"taskInstId\":\"u" + orderNumber + "\",\"taskName\":\"未定义任务\","
                + "\"processUser\":\"146\"}");
        // createWorkSheet is called directly with the existing sheet's svr_order_id and a task
        // code that has no definition; the "u" prefix keeps the task instance id apart from real
        // engine ids.
        assertEquals(200, JSON.parseObject(workOrderService.createWorkSheet(((Number) sheet.get("svr_order_id")).longValue(), task)).getIntValue("code"));
        assertEquals(1, jdbc.queryForObject("select count(*) from work_order where task_inst_id = ?", Integer.class, "u" + orderNumber));
    }

    @Test
    void assigneeExpressionsResolveTaskUsers()
    {
        // Open type "1" starts at OrderSigned; each complete passes the current task with result
        // 通过, so the next task's assignee is resolved in turn.
        String sub = subProcesses(receive(singleGoods("51", "1"), 1)).get(0);
        assertEquals("OrderSigned", task(sub).getTaskDefinitionKey());
        assertEquals("146", task(sub).getAssignee());
        complete(sub);
        assertEquals("OrderStartRent", task(sub).getTaskDefinitionKey());
        // Each task gets a different assignee: 146, then 200, then 1.
        assertEquals("200", task(sub).getAssignee());
        complete(sub);
        assertEquals("OrderAudit", task(sub).getTaskDefinitionKey());
        assertEquals("1", task(sub).getAssignee());
    }

    @Test
    void gatewayRuleChoosesFirstTask()
    {
        String direct = subProcesses(receive(singleGoods("51", "1"), 1)).get(0);
        // The gateway's choice is kept in the checkResult process variable, so the variable and
        // the first task are checked together for each open type.
        assertEquals("无需核查直开", runtimeService.getVariable(direct, "checkResult"));
        assertEquals("OrderSigned", task(direct).getTaskDefinitionKey());

        String check = subProcesses(receive(singleGoods("51", "2"), 1)).get(0);
        assertEquals("先核查再开通", runtimeService.getVariable(check, "checkResult"));
        assertEquals("OrderAPointResourceCheck", task(check).getTaskDefinitionKey());
    }

    /**
     * Rule texts: a nested group joins the leaves at its own place.
     */
    @Test
    void ruleGroupsJoinAtTheirPlace()
    {
        // With a = 1 and b = 2, leafA (order.a = 1) holds and leafB (order.b = 1) does not.
        JSONObject data = JSON.parseObject("{\"order\":{\"a\":\"1\",\"b\":\"2\"}}");
        String leafA = "{\"param1\":[\"var_config\",\"order\",\"a\"],\"param4\":\"=\",\"param5\":[\"cons_tree\",\"x\",\"1\"]}";
        String leafB = "{\"param1\":[\"var_config\",\"order\",\"b\"],\"param4\":\"=\",\"param5\":[\"cons_tree\",\"x\",\"1\"]}";
        // The rule reads (leafA or leafB) and leafA, which is true.
        JSONObject rule = JSON.parseObject("{\"conditon\":\"and\",\"request\":[{\"conditon\":\"or\",\"request\":[" + leafA + "," + leafB
                + "]}," + leafA + "]}");
        assertTrue(uelExpressionParseService.parseExpressionPoc(data, rule, new StringBuffer()));
        // Now the rule is (leafA or leafB) and leafB; flattened without the group it would read
        // leafA or leafB and leafB, true under the usual precedence of and, so a false result
        // shows the group is evaluated at its own place.
        rule.getJSONArray("request").set(1, JSON.parseObject(leafB));
        assertFalse(uelExpressionParseService.parseExpressionPoc(data, rule, new StringBuffer()));
    }

    @Test
    void provinceOnSkipListEndsWithoutAudit()
    {
        // With province 11, two completions end the sub-process, and history shows OrderAudit
        // never started; with province 51 the third task is OrderAudit.
        String sub = subProcesses(receive(singleGoods("11", "1"), 1)).get(0);
        complete(sub);
        complete(sub);
        assertEquals(0, runtimeService.createProcessInstanceQuery().processInstanceId(sub).count());
        assertEquals(0, historyService.createHistoricActivityInstanceQuery().processInstanceId(sub).activityId("OrderAudit").count());
    }

    @Test
    void receiveTaskPassesOnItsOwn()
    {
        String sub = subProcesses(receive(singleGoods("51", "1"), 1)).get(0);
        // OrderAutoReceive has an end time right after receive with no signal from the test;
        // singleResult needs exactly one such activity instance.
        assertTrue(historyService.createHistoricActivityInstanceQuery().processInstanceId(sub).activityId("OrderAutoReceive")
                .singleResult().getEndTime() != null);
    }

    @Test
    void subProcessEndArchivesOrder()
    {
        // With province 11 the two completions end the only sub-process, after which every
        // relation, main included, has state 完成.
        String orderNumber = receive(singleGoods("11", "1"), 1);
        String sub = subProcesses(orderNumber).get(0);
        complete(sub);
        complete(sub);
        for (Map<String, Object> relation : relations(orderNumber))
        {
            assertEquals("完成", relation.get("state"));
        }
        // The business order ends with order_state 1, flow OrderArchive and a finish date, and the
        // customer order shows 已竣工 at 订单归档.
        Map<String, Object> business = jdbc.queryForMap("select * from order_business where order_number = ?", orderNumber);
        assertEquals("1", business.get("order_state"));
        assertEquals("OrderArchive", business.get("flow_code"));
        assertTrue(business.get("finish_date") != null);
        Map<String, Object> stored = jdbc.queryForMap("select * from order_cust where order_number = ?", orderNumber);
        assertEquals("已竣工", stored.get("order_state_name"));
        assertEquals("订单归档", stored.get("node_name"));
    }

    @Test
    void mainProcessWaitsForAllSubProcesses()
    {
        // The full sample has two goods, so receive waits for two work orders and there are two
        // sub-processes; province 11 lets each end after two completions.
        JSONObject order = order(newOrderNumber());
        JSONPath.set(order, "$.accept.provinceCode", "11");
        String orderNumber = receive(order, 2);
        List<String> subs = subProcesses(orderNumber);
        // relations is ordered by id with the main relation first, so index 0 holds the main
        // instance.
        String main = (String) relations(orderNumber).get(0).get("bpm_inst_id");
        complete(subs.get(0));
        complete(subs.get(0));
        // With one sub-process ended, the main process still has an execution waiting at
        // allTaskComplete.
        assertEquals(1, runtimeService.createExecutionQuery().processInstanceId(main).activityId("allTaskComplete").count());
        complete(subs.get(1));
        complete(subs.get(1));
        // Ending the second sub-process releases allTaskComplete and the main process ends.
        assertEquals(0, runtimeService.createProcessInstanceQuery().processInstanceId(main).count());
    }

    /**
     * The last tasks of both sub-processes completed in overlapping transactions: the second one
     * to end fails on the engine's lock while the first is uncommitted, and its retry ends the
     * main process.
     */
    @Test
    void subProcessesEndingTogetherEndTheMainProcess() throws Exception
    {
        JSONObject order = order(newOrderNumber());
        JSONPath.set(order, "$.accept.provinceCode", "11");
        String orderNumber = receive(order, 2);
        List<String> subs = subProcesses(orderNumber);
        String main = (String) relations(orderNumber).get(0).get("bpm_inst_id");
        // Both sub-processes are brought to their last task, so the next completion of each ends
        // it.
        complete(subs.get(0));
        complete(subs.get(1));
        CountDownLatch firstEnded = new CountDownLatch(1);
        // The first completion runs on another thread inside a transaction kept open 2 s after the
        // task completes, so its end of sub-process 0 is uncommitted when the main thread ends
        // sub-process 1.
        CompletableFuture<Void> first = CompletableFuture.runAsync(() -> new TransactionTemplate(transactionManager).executeWithoutResult(status -> {
            complete(subs.get(0));
            firstEnded.countDown();
            try
            {
                Thread.sleep(2000);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
        }));
        // The latch makes the second completion start only after the first task is completed,
        // though not yet committed.
        firstEnded.await();
        boolean failedOnce = false;
        try
        {
            // complete throws IllegalStateException on any non-200 reply; that failure is noted
            // and retried once the first transaction has committed.
            complete(subs.get(1));
        }
        catch (IllegalStateException e)
        {
            failedOnce = true;
        }
        // get blocks until the first transaction has committed and rethrows its failure, if any.
        first.get();
        if (failedOnce)
        {
            complete(subs.get(1));
        }
        assertEquals(0, runtimeService.createProcessInstanceQuery().processInstanceId(subs.get(1)).count());
        // Whichever path was taken, both sub-processes end and so the main process ends.
        assertEquals(0, runtimeService.createProcessInstanceQuery().processInstanceId(main).count());
    }

    @Test
    void engineEventsWriteOperationLog()
    {
        // Counts taken before receive make the later checks independent of rows left by other
        // tests.
        int started = logs("流程启动通知");
        int tasks = logs("任务启动通知");
        String sub = subProcesses(receive(singleGoods("51", "1"), 1)).get(0);
        // Receive starts at least two processes, the main one and one sub-process, hence at least
        // two more start rows; the sub-process's first task adds a task-start row.
        assertTrue(logs("流程启动通知") >= started + 2);
        assertTrue(logs("任务启动通知") >= tasks + 1);
        int ended = logs("任务结束通知");
        complete(sub);
        // Completing OrderSigned adds at least one task-end row.
        assertTrue(logs("任务结束通知") >= ended + 1);
    }

    int logs(String title)
    {
        return jdbc.queryForObject("select count(*) from stub_operator_log where title = ?", Integer.class, title);
    }
}
