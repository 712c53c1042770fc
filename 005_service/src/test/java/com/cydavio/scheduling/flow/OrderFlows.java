package com.cydavio.scheduling.flow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.scheduling.busi.IOrderReceiveService;
import com.cydavio.scheduling.service.busi.bpm.BpmServiceImpl;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.activiti.engine.TaskService;
import org.activiti.engine.task.Task;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.StreamUtils;

/**
 * Test support: the sample order (test resource order/sample-order.json) under a new order number,
 * handing it to receive, waiting for the asynchronous process start, completing engine tasks.
 */
abstract class OrderFlows
{
    @Autowired
    IOrderReceiveService orderReceiveService;

    @Autowired
    BpmServiceImpl bpmService;

    @Autowired
    TaskService taskService;

    @Autowired
    JdbcTemplate jdbc;

    /**
     * A new order number; the split gives its business orders the number with the last three
     * digits replaced, so those digits are left free.
     */
    static String newOrderNumber()
    {
        // Microseconds from nanoTime with "001" appended, e.g. nanoTime 123456789000 gives
        // "123456789001". Tests parse the number with Long.valueOf, so it must stay numeric.
        return System.nanoTime() / 1000 + "001";
    }

    /**
     * The sample order (two goods, accept province 51, ORD10005 = 1) under the given number.
     */
    static JSONObject order(String orderNumber)
    {
        try (InputStream in = OrderFlows.class.getResourceAsStream("/order/sample-order.json"))
        {
            JSONObject order = JSON.parseObject(StreamUtils.copyToString(in, StandardCharsets.UTF_8));
            // Only the order id changes; everything else comes from the sample as it is.
            JSONPath.set(order, "$.order.orderId", orderNumber);
            return order;
        }
        catch (Exception e)
        {
            // Any failure to read or parse the sample is rethrown unchecked, so callers need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hands the order to receive and waits until its process has made the given number of work
     * orders; returns the order number.
     */
    String receive(JSONObject order, int workOrders)
    {
        JSONObject result = JSON.parseObject(orderReceiveService.receive(order.toJSONString()));
        // Any code other than 200 fails here with the service's whole answer as the message.
        if (result.getIntValue("code") != 200)
        {
            throw new IllegalStateException(result.toJSONString());
        }
        String orderNumber = order.getJSONObject("order").getString("orderId");
        // The process starts asynchronously, so the work orders are awaited first.
        workOrders(orderNumber, workOrders);
        // the main relation gets its instance id only when its start returns, after the work orders
        waitFor(() -> jdbc.queryForList("select id from bpm_order_rel where cust_order_num = ? and type = '01' and bpm_inst_id is not null",
                Long.valueOf(orderNumber)), workOrders > 0 ? 1 : 0);
        // With workOrders 0 both waits return after one query.
        return orderNumber;
    }

    /**
     * The order's work orders, waiting up to 30 s until there are at least the given number.
     */
    List<Map<String, Object>> workOrders(String orderNumber, int atLeast)
    {
        // Ordered by id, so index 0 is the first work order made. After 30 s it returns whatever
        // rows exist, possibly fewer than atLeast, and never throws.
        return waitFor(() -> jdbc.queryForList("select * from work_order where order_number = ? order by id", orderNumber), atLeast);
    }

    /**
     * The order's process relations (bpm_order_rel), main first.
     */
    List<Map<String, Object>> relations(String orderNumber)
    {
        // cust_order_num is compared as a number. "Main first" holds because the main relation has
        // the lowest id.
        return jdbc.queryForList("select * from bpm_order_rel where cust_order_num = ? order by id", Long.valueOf(orderNumber));
    }

    /**
     * The order's sub-process instance ids, in split order.
     */
    List<String> subProcesses(String orderNumber)
    {
        // Every relation type other than '01' counts here.
        return jdbc.queryForList("select bpm_inst_id from bpm_order_rel where cust_order_num = ? and type <> '01' order by id",
                String.class, Long.valueOf(orderNumber));
    }

    /**
     * The open engine task of a process instance.
     */
    Task task(String processInstanceId)
    {
        // singleResult gives null when no task is open and throws when more than one is.
        return taskService.createTaskQuery().processInstanceId(processInstanceId).singleResult();
    }

    /**
     * Completes the open task of a process instance through BpmServiceImpl with result 通过 and
     * returns its task code.
     */
    String complete(String processInstanceId)
    {
        // With no open task this is null, and the next line fails on getId.
        Task task = task(processInstanceId);
        // The task is completed as user 146, the same user completeSheet uses.
        JSONObject result = JSON.parseObject(bpmService.completeTask(task.getId(), "146", "{\"result\":\"通过\"}"));
        if (result.getIntValue("code") != 200)
        {
            throw new IllegalStateException(result.toJSONString());
        }
        // The key comes from the task fetched before completion, not from the next task.
        return task.getTaskDefinitionKey();
    }

    /**
     * Polls rows until there are at least atLeast of them or 30 s pass. With atLeast 0 or less,
     * the first result is returned at once.
     */
    static <T extends List<?>> T waitFor(Supplier<T> rows, int atLeast)
    {
        long end = System.currentTimeMillis() + 30000;
        // The first query runs before any sleep, so a condition that already holds costs no wait.
        T found = rows.get();
        while (found.size() < atLeast && System.currentTimeMillis() < end)
        {
            try
            {
                // 200 ms between queries, about 150 queries within the 30 s.
                Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
                // Keeps the interrupt flag and returns the rows found so far instead of throwing.
                Thread.currentThread().interrupt();
                break;
            }
            found = rows.get();
        }
        return found;
    }
}
