package com.cydavio.scheduling.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;

import java.util.List;
import java.util.Map;

/**
 * Test support for completing work orders: a single-goods order brought to a given task, its work
 * order at a task, a work order once it is done.
 */
abstract class WorkOrderFlows extends OrderFlows
{
    /**
     * Receives the single-goods order (accept province 51, no resource check) and completes its
     * first two tasks in the engine (OrderSigned, then OrderStartRent or OrderAutoStartRent), so
     * that its sub-process waits at the task after them; returns the order number.
     */
    String orderAfterRent(JSONObject order)
    {
        String orderNumber = receive(order, 1);
        String sub = subProcesses(orderNumber).get(0);
        complete(sub);
        complete(sub);
        return orderNumber;
    }

    /**
     * The sample order with one goods item, accept province 51, no resource check and the given
     * business type (1009 = fees change, which ends in the refund task WisChargeToJK).
     */
    static JSONObject singleGoodsOrder(String bizType)
    {
        JSONObject order = ProcessListenersTest.singleGoods("51", "1");
        // Only bizType differs from the sample order.
        JSONPath.set(order, "$.order.bizType", bizType);
        return order;
    }

    /**
     * The order's work order at the task, waiting up to 30 s for it.
     */
    Map<String, Object> sheetAt(String orderNumber, String taskCode)
    {
        // Polled, because the work order can appear some time after the engine reaches the task.
        // The size check then fails the test on a timeout or on a duplicate row.
        List<Map<String, Object>> sheets = waitFor(() -> jdbc.queryForList(
                "select * from work_order where order_number = ? and task_code = ?", orderNumber, taskCode), 1);
        assertEquals(1, sheets.size(), taskCode);
        return sheets.get(0);
    }

    /**
     * The work order once it has a deal result, waiting up to 30 s.
     */
    Map<String, Object> done(Object id)
    {
        // The same polling applies; a work order without a deal result counts as not found.
        List<Map<String, Object>> sheets = waitFor(() -> jdbc.queryForList(
                "select * from work_order where id = ? and deal_result is not null", id), 1);
        assertEquals(1, sheets.size(), "work order " + id + " not done");
        return sheets.get(0);
    }

    /**
     * The stored receive data of the order's business order.
     */
    JSONObject businessData(String orderNumber)
    {
        return JSON.parseObject(jdbc.queryForObject("select receive_data from order_business where order_number = ?",
                String.class, orderNumber));
    }
}
