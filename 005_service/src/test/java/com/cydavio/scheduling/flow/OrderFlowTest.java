/*
 * Runs orders through receipt, process start and splitting against the started application and its
 * database, checking stored rows, Activiti state and refusals. Orders come from OrderFlows
 * helpers. receive stores and starts an order, while one test inserts the order directly and
 * starts it with a _PROCESS_START message. Failures are checked for leaving nothing behind:
 * refused orders are not stored, failed starts leave no running instance, and a lock held
 * elsewhere stops deployment.
 */
package com.cydavio.scheduling.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.bean.ProducerBean;
import com.cydavio.scheduling.busi.IOrderSplitService;
import com.cydavio.scheduling.busi.bpm.split.OrderSplitService;
import com.cydavio.scheduling.domain.CheckRuleConfig;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.mapper.OrderCustMapper;
import com.cydavio.scheduling.service.busi.check.BaseCheckFilter;
import com.cydavio.scheduling.service.busi.message.RocketMqProperties;
import com.cydavio.scheduling.service.busi.order.OrderCustBusiServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderCustServiceImpl;
import com.cydavio.scheduling.service.func.auto.AutoUpdateService;

import java.util.List;
import java.util.Map;

import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.repository.ProcessDefinition;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Receiving an order, starting its main process (from receive and from the MQ tag _PROCESS_START),
 * splitting it into sub-processes, and deployment of the processes process.properties lists.
 */
@SpringBootTest
class OrderFlowTest extends OrderFlows
{
    @Autowired
    OrderCustMapper orderCustMapper;

    @Autowired
    OrderCustBusiServiceImpl orderCustBusiService;

    @Autowired
    OrderCustServiceImpl orderCustService;

    @Autowired
    @Qualifier("defaultOrderSplitServiceImpl")
    OrderSplitService defaultOrderSplitService;

    @Autowired
    ProducerBean producer;

    @Autowired
    RocketMqProperties rocketMqProperties;

    @Autowired
    RuntimeService runtimeService;

    @Autowired
    RepositoryService repositoryService;

    @Autowired
    AutoUpdateService autoUpdateService;

    @Autowired
    IOrderSplitService orderSplitService;

    @Test
    void receiveStoresOrderAndRunsItToFirstWorkOrders()
    {
        String orderNumber = newOrderNumber();
        // receive takes the order as JSON text and answers with JSON text holding code, msg and
        // data.
        JSONObject result = JSON.parseObject(orderReceiveService.receive(order(orderNumber).toJSONString()));
        assertEquals(200, result.getIntValue("code"), result.toJSONString());
        assertEquals(orderNumber, result.getJSONObject("data").getString("orderId"));
        // isPayInFull comes back as the string "true", not a boolean.
        assertEquals("true", result.getJSONObject("data").getString("isPayInFull"));

        OrderCust stored = orderCustMapper.selectOrderCustByOrderId(orderNumber);
        assertEquals("测试客户", stored.getCustName());
        assertEquals("146", stored.getInitUserId());
        // acceptInfo and receiveData are stored as JSON text and are parsed here to read single
        // fields.
        assertEquals("51", JSON.parseObject(stored.getAcceptInfo()).getString("provinceCode"));
        assertEquals("李四", JSONPath.eval(JSON.parseObject(stored.getReceiveData()), "$.customer.contactName"));

        // Waits for two work orders. Both sit at OrderSigned and go to the same user as the stored
        // initUserId, 146.
        List<Map<String, Object>> sheets = workOrders(orderNumber, 2);
        assertEquals(2, sheets.size());
        for (Map<String, Object> sheet : sheets)
        {
            assertEquals("OrderSigned", sheet.get("task_code"));
            assertEquals("146", sheet.get("deal_user"));
            assertEquals("测试用户", sheet.get("deal_user_name"));
        }
    }

    @Test
    void receiveRefusesOrderBreakingACheckRule()
    {
        String emptyOpenType = newOrderNumber();
        JSONObject order = order(emptyOpenType);
        // The open type is the order's first attribute, and an array holding one empty string
        // counts as empty.
        JSONPath.set(order, "$.order.attrs[0].value", new String[] {""});
        JSONObject result = JSON.parseObject(orderReceiveService.receive(order.toJSONString()));
        assertEquals(500, result.getIntValue("code"));
        assertEquals("开通方式不能为空", result.getString("msg"));
        // A refused order is not stored at all.
        assertNull(orderCustMapper.selectOrderCustByOrderId(emptyOpenType));

        String longProvince = newOrderNumber();
        order = order(longProvince);
        JSONPath.set(order, "$.accept.provinceCode", "510");
        result = JSON.parseObject(orderReceiveService.receive(order.toJSONString()));
        // A three-character province code is refused with a message that reports the actual
        // length, 3.
        assertEquals("受理省份长度不正确，实际长度3", result.getString("msg"));
        assertNull(orderCustMapper.selectOrderCustByOrderId(longProvince));

        // an open type that is only part of the allowed list "0,1,2"
        String partOpenType = newOrderNumber();
        order = order(partOpenType);
        JSONPath.set(order, "$.order.attrs[0].value", new String[] {"1,2"});
        result = JSON.parseObject(orderReceiveService.receive(order.toJSONString()));
        assertEquals(500, result.getIntValue("code"));
        assertNull(orderCustMapper.selectOrderCustByOrderId(partOpenType));

        // a rule that fails to run (its second check has no definition) refuses as well
        CheckRuleConfig broken = new CheckRuleConfig();
        broken.setPath("$.order.orderId");
        broken.setRuleType("1,99");
        // process returns the refusal text, and any non-empty text means the order is refused.
        assertTrue(new BaseCheckFilter().process(order(newOrderNumber()), List.of(broken)).length() > 0);
    }

    /**
     * A split that fails (no order behind the relation, or no process matched) fails the start of
     * the main process instead of leaving it to wait for sub-processes that never come.
     */
    @Test
    void failedSplitFailsProcessStart()
    {
        for (String special : new String[] {"false", "URGENT"})
        {
            // Both runs of the loop start mainProcess with srvOrderId -1: once as a normal start
            // and once as a special handling start.
            JSONObject variables = JSON.parseObject("{\"srvOrderId\":\"-1\",\"isSpecialDealProcess\":\"" + special + "\"}");
            // Comparing the running mainProcess count before and after shows that a failed start
            // leaves no instance behind.
            long running = runtimeService.createProcessInstanceQuery().processDefinitionKey("mainProcess").count();
            assertEquals(500, JSON.parseObject(bpmService.startProcessInstance("mainProcess", variables.toJSONString())).getIntValue("code"));
            assertEquals(running, runtimeService.createProcessInstanceQuery().processDefinitionKey("mainProcess").count());
        }
        String orderNumber = receive(order(newOrderNumber()), 2);
        // The second case is a split request whose mainProcessId matches no process.
        JSONObject para = JSON.parseObject("{\"orderType\":\"05\",\"mainProcessId\":\"none\"}");
        // The first relation returned is the order's main relation.
        String mainRelation = String.valueOf(relations(orderNumber).get(0).get("id"));
        assertEquals(500, JSON.parseObject(orderSplitService.split(mainRelation, para)).getIntValue("code"));
    }

    @Test
    void processStartMessageStartsStoredOrder()
    {
        String orderNumber = newOrderNumber();
        // Stores the order without starting anything, which is why its relation list is still
        // empty.
        orderCustService.insertOrderCust(orderCustBusiService.initOrderCustInfo(order(orderNumber).toJSONString()));
        assertTrue(relations(orderNumber).isEmpty());

        // The order number goes in unquoted, as a JSON number, so it must be all digits.
        String body = "{\"orderId\":" + orderNumber + "}";
        producer.send(new Message(rocketMqProperties.getTopic(), "_PROCESS_START", body.getBytes()));

        // The message alone starts the main process, and the same two first work orders appear as
        // after receive.
        List<Map<String, Object>> sheets = workOrders(orderNumber, 2);
        assertEquals(2, sheets.size());
        assertEquals("146", sheets.get(0).get("deal_user"));
        Map<String, Object> main = relations(orderNumber).get(0);
        assertEquals("mainProcess", main.get("bpm_code"));
        assertEquals("01", main.get("type"));
    }

    /**
     * An order the order provider does not have is neither inserted nor updated from it.
     */
    @Test
    void orderFromProviderIsCheckedBeforeWriting()
    {
        String unknown = newOrderNumber();
        // Counting all order_cust rows before and after shows that neither call wrote anything.
        int rows = jdbc.queryForObject("select count(*) from order_cust", Integer.class);
        assertThrows(IllegalStateException.class, () -> orderCustBusiService.insertOrderCustByOrderNumber(unknown));
        assertThrows(IllegalStateException.class, () -> orderCustBusiService.updateOrderCustByOrderNumber(unknown));
        assertEquals(rows, jdbc.queryForObject("select count(*) from order_cust", Integer.class));
    }

    @Test
    void mainProcessSplitsOneSubProcessPerGoods() throws Exception
    {
        String orderNumber = receive(order(newOrderNumber()), 2);
        List<Map<String, Object>> relations = relations(orderNumber);
        // One main relation plus one sub relation per goods line: 1 + 2 = 3.
        assertEquals(3, relations.size());
        Map<String, Object> main = relations.get(0);
        String mainInstance = (String) main.get("bpm_inst_id");
        // The main process waits at allTaskComplete while its sub-processes run.
        assertEquals(1, runtimeService.createExecutionQuery().processInstanceId(mainInstance).activityId("allTaskComplete").count());
        assertEquals("主流程", jdbc.queryForObject("select bpm_name from stub_bpm_instance where act_inst_id = ?", String.class, mainInstance));
        // Sub trade ids replace the last three characters of the order number with "00" and the
        // goods index, so order number 5000 gives 5001 and 5002. The padding only fits indexes 1
        // to 9.
        String prefix = orderNumber.substring(0, orderNumber.length() - 3);
        for (int i = 1; i <= 2; i++)
        {
            Map<String, Object> sub = relations.get(i);
            assertEquals("03", sub.get("type"));
            assertEquals("subSplitProcess", sub.get("bpm_code"));
            assertEquals(main.get("id"), sub.get("super_order_num"));
            assertEquals(mainInstance, sub.get("parent_bpm_id"));
            assertEquals(prefix + "00" + i, jdbc.queryForObject("select cust_trade_id from bpm_business_rel where svr_order_id = ?",
                    String.class, sub.get("id")));
            // Each sub-process instance is still running.
            assertEquals(1, runtimeService.createProcessInstanceQuery().processInstanceId((String) sub.get("bpm_inst_id")).count());
        }
        // The first goods line's business order records the order number and goods code G001.
        Map<String, Object> business = jdbc.queryForMap("select * from order_business where trade_id = ?", prefix + "001");
        assertEquals(orderNumber, business.get("order_number"));
        assertEquals("G001", business.get("goods_code"));

        // A special handling run of the stored order (isSpecialDealProcess set) splits by its
        // business orders: one more sub-process (type 02) for each.
        JSONObject para = new JSONObject();
        para.put("isSpecialDealProcess", "URGENT");
        JSONObject rule = JSON.parseObject("{\"bpmCode\":\"mainProcess\",\"orderName\":\"特殊处理主流程\",\"orderType\":\"01\"}");
        assertEquals(0, relations(orderNumber).stream().filter(r -> "02".equals(r.get("type"))).count());
        // The type 02 count goes from 0 to 2 across this one split.
        defaultOrderSplitService.split(orderCustMapper.selectOrderCustByOrderId(orderNumber), rule, para);
        assertEquals(2, relations(orderNumber).stream().filter(r -> "02".equals(r.get("type"))).count());
    }

    @Test
    void startupDeploysProcessesOfPropertiesOncePerVersion() throws Exception
    {
        // With both script log rows deleted, the processes look as if they were never deployed, so
        // the next free run must deploy them.
        jdbc.update("delete from AUTO_SCRIPT_LOG where update_name in ('mainProcess', 'subSplitProcess')");
        long deployments = repositoryService.createDeploymentQuery().deploymentName("subSplitProcess").count();
        // while another host holds the run's lock row, this one deploys nothing
        jdbc.update("update AUTO_SCRIPT_LOG set update_lock = 1, exec_date = now() where id_ = 1");
        try
        {
            autoUpdateService.run(null);
        }
        finally
        {
            // Released in finally, so a run that throws does not leave later runs locked.
            jdbc.update("update AUTO_SCRIPT_LOG set update_lock = 0 where id_ = 1");
        }
        assertEquals(deployments, repositoryService.createDeploymentQuery().deploymentName("subSplitProcess").count());
        // With the lock free, this run deploys both processes.
        autoUpdateService.run(null);
        for (String key : new String[] {"mainProcess", "subSplitProcess"})
        {
            ProcessDefinition definition = repositoryService.createProcessDefinitionQuery().processDefinitionKey(key)
                    .latestVersion().singleResult();
            // Each key's latest definition belongs to a deployment named after that key.
            assertEquals(key, repositoryService.createDeploymentQuery().deploymentId(definition.getDeploymentId())
                    .singleResult().getName());
            // The current script log row records version 1 for mainProcess and version 2 for
            // subSplitProcess.
            assertEquals("mainProcess".equals(key) ? "1" : "2", jdbc.queryForObject("select update_version from AUTO_SCRIPT_LOG where update_name = ? and current_ = 1",
                    String.class, key));
        }
        // Exactly one new subSplitProcess deployment was added.
        assertEquals(deployments + 1, repositoryService.createDeploymentQuery().deploymentName("subSplitProcess").count());

        // With the version already logged, a further run deploys nothing.
        autoUpdateService.run(null);
        assertEquals(deployments + 1, repositoryService.createDeploymentQuery().deploymentName("subSplitProcess").count());
    }
}
