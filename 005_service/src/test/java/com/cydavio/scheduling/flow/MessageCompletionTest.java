/*
 * Drives work orders to completion from outside messages and checks the effects in the database.
 * An orderEndTask message first fails and then passes a task, an _IFC_ receipt copies an attribute
 * value into the stored work order, and DealOssMessg receives a gateway result, refuses its repeat
 * and answers a send. A separate consumer in its own group reads back the messages the program
 * itself publishes. Helpers from WorkOrderFlows build orders, find work orders by node and poll
 * queries until an expected count is reached.
 */
package com.cydavio.scheduling.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.aliyun.openservices.ons.api.Action;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.bean.ConsumerBean;
import com.aliyun.openservices.ons.api.bean.ProducerBean;
import com.aliyun.openservices.ons.api.bean.Subscription;
import com.cydavio.common.core.domain.entity.SysUser;
import com.cydavio.scheduling.busi.IWorkOrderDealLogService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.service.busi.message.DealOssMessg;
import com.cydavio.scheduling.service.busi.message.RocketMqProperties;
import com.cydavio.scheduling.service.busi.util.ResendMqUtil;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderServiceImpl;
import com.cydavio.scheduling.service.util.HttpUtil;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * Work orders completed by messages from outside: MQ tag orderEndTask, the _IFC_ receipt
 * tags, DealOssMessg; and the messages the program sends, read on the broker by a consumer
 * of this test's own group.
 */
@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class MessageCompletionTest extends WorkOrderFlows
{
    @Autowired
    ProducerBean producer;

    @Autowired
    RocketMqProperties rocketMqProperties;

    @Autowired
    DealOssMessg dealOssMessg;

    @Autowired
    WorkOrderServiceImpl workOrderService;

    @Autowired
    IWorkOrderDealLogService dealLogService;

    @Autowired
    ResendMqUtil resendMqUtil;

    static String body(Message message)
    {
        // Decodes as UTF-8, matching the encoding that send uses.
        return new String(message.getBody(), StandardCharsets.UTF_8);
    }

    void send(String tag, String body)
    {
        // Every test message goes to the program's own topic, so the program's consumer receives
        // it under the given tag.
        producer.send(new Message(rocketMqProperties.getTopic(), tag, body.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The deal log of the task, once it has the result (1 success, 0 failure; waiting up to 30 s).
     */
    Map<String, Object> dealLog(String taskInstId, int result)
    {
        // Only rows with the requested result are counted. The assertion then requires exactly
        // one, so a second log with the same result for the task fails the test.
        List<Map<String, Object>> logs = waitFor(() -> jdbc.queryForList(
                "select * from work_order_deal_log where task_inst_id = ? and result = ?", taskInstId, result), 1);
        assertEquals(1, logs.size(), "no deal log result " + result + " for " + taskInstId);
        return logs.get(0);
    }

    @Test
    void endTaskMessageCompletesWorkOrder(CapturedOutput output) throws Exception
    {
        String orderNumber = orderAfterRent(singleGoodsOrder("1001"));
        // The OrderAudit work order's task id is the one the end messages below name.
        Map<String, Object> sheet = sheetAt(orderNumber, "OrderAudit");
        String taskInstId = (String) sheet.get("task_inst_id");

        // Status 1 is handled as a failure. The data text is stored as the deal log's back_info
        // with result 0.
        send("orderEndTask", "{\"status\":1,\"taskInstId\":\"" + taskInstId + "\",\"data\":\"接口处理失败\"}");
        assertEquals("接口处理失败", dealLog(taskInstId, 0).get("back_info"));
        // The failed end leaves deal_result null, so the same work order can still be ended by the
        // next message.
        assertNull(jdbc.queryForObject("select deal_result from work_order where id = ?", String.class, sheet.get("id")));

        // Status 0 with an empty data array completes the task. The work order gets deal_result
        // 通过, a result-1 log is written, and the order reaches 已竣工.
        send("orderEndTask", "{\"status\":0,\"taskInstId\":\"" + taskInstId + "\",\"data\":[]}");
        assertEquals("通过", done(sheet.get("id")).get("deal_result"));
        dealLog(taskInstId, 1);
        assertEquals("已竣工", jdbc.queryForObject("select order_state_name from order_cust where order_number = ?", String.class, orderNumber));

        // A task id that no work order has is only logged. nanoTime keeps this body distinct from
        // output of earlier runs.
        String unknown = "{\"status\":0,\"taskInstId\":\"unknown" + System.nanoTime() + "\",\"data\":[]}";
        send("orderEndTask", unknown);
        // The lambda turns the output check into a list of zero or one element, so the count-based
        // waitFor can poll it.
        waitFor(() -> output.getAll().contains("workSheetId is null !" + unknown) ? List.of(1) : List.of(), 1);
        assertTrue(output.getAll().contains("workSheetId is null !" + unknown));
    }

    @Test
    void receiptMessageCopiedIntoWorkOrder()
    {
        JSONObject order = singleGoodsOrder("1001");
        // Gives the first product an attribute with this code and an array holding one empty
        // string, which the receipt then fills.
        JSONPath.arrayAdd(order, "$.goods[0].products[0].attrs", JSON.parseObject("{\"code\":\"2_0000100\",\"value\":[\"\"]}"));
        String orderNumber = receive(order, 1);
        Map<String, Object> sheet = sheetAt(orderNumber, "OrderSigned");
        String taskInstId = (String) sheet.get("task_inst_id");
        // The receipt data is JSON text nested down to SRV_ATTR_INFO. It carries one attribute
        // with the same code and the value OSS-1.
        String data = "{\"UNI_BSS_BODY\":{\"FINISH_ORDER_REQ\":{\"CST_ORD\":{\"SRV_ORD_LIST\":{\"SRV_ORD\":[{\"SRV_ORD_INFO\":"
                + "{\"SRV_ATTR_INFO\":[{\"ATTR_CODE\":\"2_0000100\",\"ATTR_VALUE\":\"OSS-1\"}]}}]}}}}}";

        JSONObject message = new JSONObject();
        message.put("status", 0);
        message.put("taskInstId", taskInstId);
        // data is put in as a string, so the message carries it as JSON text and back_info later
        // equals that text exactly.
        message.put("data", data);
        send("_IFC_orderOssReceive", message.toJSONString());
        assertEquals(data, dealLog(taskInstId, 1).get("back_info"));
        JSONObject stored = JSON.parseObject(jdbc.queryForObject("select worksheet_data from work_order where id = ?", String.class, sheet.get("id")));
        // The attribute is matched by its code, and the received value lands in the first element
        // of its value array.
        assertEquals("OSS-1", JSONPath.eval(stored, "$.goods[0].products[0].attrs[code='2_0000100'].value[0]"));
    }

    @Test
    void ossGatewayResultCompletesWorkOrder()
    {
        String orderNumber = orderAfterRent(singleGoodsOrder("1009"));
        // The message names this WisChargeToJK work order through worksheetId, and the order
        // through jsonStringBody.id.
        Object id = sheetAt(orderNumber, "WisChargeToJK").get("id");
        String message = "{\"tag\":\"orderOssReceive\",\"jsonStringBody\":{\"id\":\"" + orderNumber + "\"},\"worksheetId\":\"" + id + "\","
                + "\"result\":\"处理成功\",\"remark\":\"已退费\",\"data\":[],\"order\":{\"factFinishDate\":\"2024-01-03\"}}";

        // The first receipt returns success, the work order is done with deal_result taken from
        // the message's result field, and no abnormal row is written.
        assertEquals("success", dealOssMessg.recvMessg(message));
        assertEquals("处理成功", done(id).get("deal_result"));
        assertEquals(0, jdbc.queryForObject("select count(*) from work_order_abnormal where work_order_id = ?", Integer.class, id));
        // The same message a second time gets fail.
        assertEquals("fail", dealOssMessg.recvMessg(message));
        assertEquals("0000", dealOssMessg.sendMessg(message).getString("resultCode"));
        // Each call is logged in work_order_log under the order number and in call order: two
        // receipts, then the send.
        assertEquals(List.of("recvMessg", "recvMessg", "sendMessg"), jdbc.queryForList(
                "select service_name from work_order_log where busi_id = ? order by id", String.class, orderNumber));
    }

    /**
     * A consumer of this test's own group on the program's topic, adding what it reads of the tags
     * to the list; returns once it reads (a probe shows that its group is balanced).
     */
    ConsumerBean listen(String tags, List<Message> into)
    {
        Properties properties = rocketMqProperties.getMqProperties();
        // A group id of its own makes this consumer receive its own copy of each message, so the
        // program's consumer still gets every message too.
        properties.setProperty("ConsumerId", "GID_scheduling_sent_test");
        ConsumerBean consumer = new ConsumerBean();
        consumer.setProperties(properties);
        Subscription subscription = new Subscription();
        subscription.setTopic(rocketMqProperties.getTopic());
        // probe is added to the caller's tags so the readiness check below reads through the same
        // subscription.
        subscription.setExpression(tags + "||probe");
        consumer.setSubscriptionTable(Collections.singletonMap(subscription, (message, context) -> {
            // Runs on the consumer's threads, so the caller must pass a list that allows
            // concurrent adds.
            into.add(message);
            return Action.CommitMessage;
        }));
        consumer.start();
        // One probe body is used for the whole wait, so every copy sent matches the filter.
        String probe = "probe" + System.nanoTime();
        assertEquals(1, waitFor(() -> {
            // A new copy is sent on each poll. The wait ends with the first copy this consumer
            // reads, however many were sent before it.
            send("probe", probe);
            // limit(1) keeps the size at one even when several copies have arrived, matching the
            // count of 1 that waitFor and the assertion expect.
            return into.stream().filter(m -> probe.equals(body(m))).limit(1).collect(Collectors.toList());
        }, 1).size());
        return consumer;
    }

    @Test
    void programMessagesReachBroker() throws Exception
    {
        // Copy-on-write, because the consumer's threads add to the list while the test thread
        // streams over it.
        List<Message> received = new CopyOnWriteArrayList<>();
        ConsumerBean consumer = listen("endTask||create||_IFC_orderWisChargeRefund||resendTest", received);
        try
        {
            String orderNumber = receive(singleGoodsOrder("1009"), 1);
            // A second order is received only for its OrderAPointResourceCheck work order. Its
            // number is searched for in endTask bodies at the end.
            String refused = receive(ProcessListenersTest.singleGoods("51", "2"), 1);
            Object check = sheetAt(refused, "OrderAPointResourceCheck").get("id");
            // The first sub-process is completed before the OrderStartRent work order is read.
            complete(subProcesses(orderNumber).get(0));
            Map<String, Object> rent = sheetAt(orderNumber, "OrderStartRent");
            // with query_local "no" the order and the business order (the work order's data) are read
            // from the order center; there a business order's orderId is its own, rootOrderId the order's,
            // and the order's goods carry their business order's orderId
            JSONObject business = JSON.parseObject((String) rent.get("worksheet_data"));
            JSONPath.set(business, "$.order.orderId", rent.get("trade_number"));
            JSONPath.set(business, "$.order.rootOrderId", orderNumber);
            // The local work order gets the same edited data that the order center is given below.
            jdbc.update("update work_order set worksheet_data = ? where id = ?", business.toJSONString(), rent.get("id"));
            // Both POSTs hand the order center the edited business order and order, each under its
            // own id. The replies are not checked.
            HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/orderProvider/update?orderId=" + rent.get("trade_number"),
                    business.toJSONString());
            JSONObject order = JSON.parseObject(jdbc.queryForObject("select receive_data from order_cust where order_number = ?", String.class, orderNumber));
            JSONPath.set(order, "$.goods[0].orderId", rent.get("trade_number"));
            HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/orderProvider/update?orderId=" + orderNumber, order.toJSONString());
            SysUser user = new SysUser();
            user.setUserId(200L);
            // Completes the OrderStartRent work order with result 通过 and an empty flow list.
            String body = "{\"type\":\"normal\",\"result\":\"通过\",\"worksheetIds\":[" + rent.get("id") + "],\"data\":{\"flow\":\"[]\"}}";
            // query_local is switched off only for the completions below. The finally block sets
            // it back, so later tests read local data again even after a failure.
            jdbc.update("update tbl_code set ext_string1 = 'no' where code_id = 'query_local'");
            try
            {
                // a completion refused by the dealer's check sends no endTask
                assertEquals("资源编码必填!", workOrderService.completeTask("{\"type\":\"normal\",\"result\":\"通过\",\"worksheetIds\":["
                        + check + "],\"data\":{}}", user, null).get("msg"));
                // The rent completion returns code 200. The endTask message it produces is checked
                // further down.
                assertEquals(200, workOrderService.completeTask(body, user, null).get("code"));
                // the refund's end message ends the order: both processes end and the order is archived
                send("orderEndTask", "{\"status\":0,\"taskInstId\":\"" + sheetAt(orderNumber, "WisChargeToJK").get("task_inst_id") + "\",\"data\":\"[]\"}");
                // cust_order_num is compared as a number, hence Long.valueOf. waitFor polls until
                // both finished rows are present.
                assertEquals(List.of("完成", "完成"), waitFor(() -> jdbc.queryForList("select state from bpm_order_rel where cust_order_num = ?"
                        + " and state = '完成'", String.class, Long.valueOf(orderNumber)), 2));
            }
            finally
            {
                jdbc.update("update tbl_code set ext_string1 = 'yes' where code_id = 'query_local'");
            }
            assertEquals(Map.of("node_code", "OrderArchive", "order_state_name", "已竣工"), jdbc.queryForMap(
                    "select node_code, order_state_name from order_cust where order_number = ?", orderNumber));
            Map<String, Object> refund = sheetAt(orderNumber, "WisChargeToJK");
            // Two resendTest messages go out: one through the deal log service with a body naming
            // the order, and one through ResendMqUtil with the refund work order's id.
            dealLogService.invokeMQMessage("resendTest", "{\"resend\":\"" + orderNumber + "\"}");
            resendMqUtil.send(rocketMqProperties.getTopic(), "resendTest", String.valueOf(refund.get("id")));

            // Five messages carry the order number: one each of endTask, create and
            // _IFC_orderWisChargeRefund, and two of resendTest.
            List<Message> mine = waitFor(() -> received.stream().filter(m -> body(m).contains(orderNumber)).collect(Collectors.toList()), 5);
            Map<String, List<JSONObject>> bodies = mine.stream().collect(Collectors.groupingBy(Message::getTag,
                    Collectors.mapping(m -> JSON.parseObject(body(m)), Collectors.toList())));
            // This endTask comes from the rent completion. It names the order, gives the rent task
            // as FLOWID and carries the /orderRentStart URL.
            JSONObject endTask = bodies.get("endTask").get(0);
            assertEquals(orderNumber, endTask.getString("ORDER_ID"));
            assertEquals(rent.get("task_inst_id"), endTask.getString("FLOWID"));
            assertEquals("/orderRentStart", endTask.getString("URL"));
            assertEquals(refund.get("task_inst_id"), bodies.get("create").get(0).getString("FLOWID"));
            JSONObject request = bodies.get("_IFC_orderWisChargeRefund").get(0);
            assertEquals(refund.get("task_inst_id"), request.getString("taskInstId"));
            // The first attribute's value is JSON text, compared here as a plain string.
            assertEquals("{\"refundType\":\"fee\"}", JSONPath.eval(request, "$.attrs[0].value"));
            assertEquals(2, bodies.get("resendTest").size());
            // The ResendMqUtil copy is recognised by its message key, which is the refund work
            // order's id.
            assertTrue(mine.stream().anyMatch(m -> String.valueOf(refund.get("id")).equals(m.getKey())));
            // Searches all received messages, not only this order's, for an endTask naming the
            // refused order.
            assertTrue(received.stream().noneMatch(m -> "endTask".equals(m.getTag()) && body(m).contains(refused)));
        }
        finally
        {
            // Shuts down the test's own consumer so it stops reading once the test ends.
            consumer.shutdown();
        }
    }
}
