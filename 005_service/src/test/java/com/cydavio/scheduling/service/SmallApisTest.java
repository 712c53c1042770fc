/*
 * Tests services that other programs call: the finish-order simulator, the IOM work-sheet update,
 * rent start dates, order attribute lookups, attribute lists for sends, and condition judges. Each
 * test builds its own data with nanoTime-based keys. workOrder inserts a work order through the
 * mapper. subOrder stores a type-02 relation, its link row and a business order, and posts the
 * same order and goods to the order provider. JdbcTemplate covers what the services do not:
 * inserting member items and reading the provider stub table and tbl_code.
 */
package com.cydavio.scheduling.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.scheduling.busi.ConditionJudgeService;
import com.cydavio.scheduling.busi.CustHandleService;
import com.cydavio.scheduling.busi.IFinishOrderService;
import com.cydavio.scheduling.busi.IOrderInfoService;
import com.cydavio.scheduling.busi.IomUpdateWorkSheetService;
import com.cydavio.scheduling.busi.itf.ISendInfoDealService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.bpm.BpmBusinessRel;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberItem;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberTask;
import com.cydavio.scheduling.mapper.OrderBusinessMapper;
import com.cydavio.scheduling.mapper.OrderCustMapper;
import com.cydavio.scheduling.mapper.WorkOrderMapper;
import com.cydavio.scheduling.service.busi.bpm.BpmBusinessRelServiceImpl;
import com.cydavio.scheduling.service.busi.bpm.BpmOrderRelServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderMemberTaskServiceImpl;
import com.cydavio.scheduling.service.util.HttpUtil;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The finish-order simulator and small APIs, called as other programs call them on data made here.
 */
@SpringBootTest
class SmallApisTest
{
    @Autowired
    IFinishOrderService finishOrderService;
    @Autowired
    IomUpdateWorkSheetService iomUpdateWorkSheetService;
    @Autowired
    CustHandleService custHandleService;
    @Autowired
    IOrderInfoService orderInfoService;
    @Autowired
    ISendInfoDealService sendInfoDealService;
    /**
     * Both judges share one interface; the qualifiers select the goods-category and trade-type
     * implementations.
     */
    @Autowired
    @Qualifier("goodsConditionJudgeService")
    ConditionJudgeService goodsConditionJudgeService;
    @Autowired
    @Qualifier("tradeTypeCodeConditionJudgeService")
    ConditionJudgeService tradeTypeCodeConditionJudgeService;
    @Autowired
    WorkOrderMapper workOrderMapper;
    @Autowired
    WorkOrderMemberTaskServiceImpl workOrderMemberTaskService;
    @Autowired
    BpmOrderRelServiceImpl bpmOrderRelService;
    @Autowired
    BpmBusinessRelServiceImpl bpmBusinessRelService;
    @Autowired
    OrderBusinessMapper orderBusinessMapper;
    @Autowired
    OrderCustMapper orderCustMapper;
    /**
     * Used for raw SQL on stub_order_provider, tbl_code and work_order_member_item.
     */
    @Autowired
    JdbcTemplate jdbcTemplate;

    /**
     * The finish request gets the order, number, trade and flow ids of the work order found by taskInstId; it is
     * posted to the order provider unless query_local says local. An unknown taskInstId fails.
     */
    @Test
    void finishOrderJsonReplace()
    {
        // No worksheet data is needed here; only the ids set by workOrder() matter.
        WorkOrder workOrder = workOrder(null);
        // Creates the provider record for this order number; the finish_data check below reads it
        // by order_id.
        HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/orderProvider/update?orderId=" + workOrder.getOrderNumber(), "{}");
        // The "0" values are placeholders. The answer is expected to carry the work order's serial
        // number, trade number and taskInstId in SERIAL_NUMBER, TRADE_ID and FLOW_ID.
        String data = "{\"UNI_BSS_BODY\":{\"FINISH_ORDER_REQ\":{\"CST_ORD\":{\"SUBSCRIBE_ID\":\"0\","
                + "\"SRV_ORD_LIST\":{\"SRV_ORD\":[{\"SERIAL_NUMBER\":\"0\",\"TRADE_ID\":\"0\",\"FLOW_ID\":\"0\"}]}}}}}";
        JSONObject request = new JSONObject();
        request.put("taskInstId", workOrder.getTaskInstId());
        request.put("dealResult", "通过");
        request.put("data", data);

        JSONObject answer = JSON.parseObject(finishOrderService.orderJsonReplace(request));
        assertEquals(workOrder.getOrderNumber(), answer.getString("orderId"));
        assertEquals(workOrder.getTaskInstId(), answer.getString("taskInstId"));
        assertEquals("_IFC_orderosscheckreceive", answer.getString("tag"));
        JSONObject srvOrd = (JSONObject) JSONPath.eval(answer, "$.data.UNI_BSS_BODY.FINISH_ORDER_REQ.CST_ORD.SRV_ORD_LIST.SRV_ORD[0]");
        assertEquals(workOrder.getSerialNumber(), srvOrd.getString("SERIAL_NUMBER"));
        assertEquals(workOrder.getTradeNumber(), srvOrd.getString("TRADE_ID"));
        assertEquals(workOrder.getTaskInstId(), srvOrd.getString("FLOW_ID"));
        // The key, spelled as the service returns it, is present only when the request was posted.
        // In that case the provider must report status "0" and have stored finish_data containing
        // the serial number.
        if (answer.containsKey("httpReslut"))
        {
            assertEquals("0", JSON.parseObject(answer.getString("httpReslut")).getString("status"));
            String posted = jdbcTemplate.queryForObject("select finish_data from stub_order_provider where order_id = ?",
                    String.class, workOrder.getOrderNumber());
            assertTrue(posted.contains(workOrder.getSerialNumber()));
        }
        else
        {
            // When nothing was posted, query_local must not be "no". A missing tbl_code row
            // defaults to "no", so it also fails this check.
            assertFalse("no".equals(jdbcTemplate.queryForList("select ext_string1 from tbl_code where code_id = 'query_local'", String.class)
                    .stream().findFirst().orElse("no")));
        }

        // A taskInstId that matches no work order is expected to end in IndexOutOfBoundsException,
        // not an error answer.
        request.put("taskInstId", workOrder.getTaskInstId() + "x");
        assertThrows(IndexOutOfBoundsException.class, () -> finishOrderService.orderJsonReplace(request));
    }

    @Test
    void iomTradeIdWrittenToWorkOrder()
    {
        WorkOrder workOrder = workOrder(null);
        JSONObject request = new JSONObject();
        // The id is passed as a string. updateWorkSheet returns the number of rows changed: 1
        // here, and 0 for the unknown id "-1".
        request.put("id", String.valueOf(workOrder.getId()));
        request.put("iomTradeId", "IOM" + workOrder.getId());
        assertEquals(1, iomUpdateWorkSheetService.updateWorkSheet(request));
        assertEquals("IOM" + workOrder.getId(), workOrderMapper.selectWorkSheetById(workOrder.getId()).getIomTradeId());
        request.put("id", "-1");
        assertEquals(0, iomUpdateWorkSheetService.updateWorkSheet(request));
    }

    /**
     * Rent start date by rent type (attr 2_0000028, else 2_0000029): 1_0000180 the work order's startRentTime item,
     * 1_0000181 the factFinishDate reformatted, 100006925 attr zhwqzssj.
     */
    @Test
    void rentStartDateByRentType()
    {
        WorkOrder workOrder = workOrder(null);
        // The member task ties the item row to the work order, so getRentDateTime can find the
        // item by worksheet id.
        WorkOrderMemberTask memberTask = new WorkOrderMemberTask();
        memberTask.setWorkOrderId(workOrder.getId());
        workOrderMemberTaskService.insertWsMemberTask(memberTask);
        jdbcTemplate.update("insert into work_order_member_item (work_order_member_task_id, prop_code, prop_value) values (?, 'startRentTime', '2024-03-01 08:00:00')",
                memberTask.getId());
        String worksheetId = String.valueOf(workOrder.getId());

        // The items come back as column maps, so keys are column names such as prop_code.
        List<Map<String, Object>> items = custHandleService.getRentDateTime(worksheetId);
        assertEquals("startRentTime", items.get(0).get("prop_code"));
        // Rent type 1_0000180 under 2_0000028 takes the startRentTime item value; with worksheet
        // "-1" there is no item and the result is null.
        JSONObject byItem = JSON.parseObject("{\"attrs\":[{\"code\":\"2_0000028\",\"value\":\"1_0000180\"}]}");
        assertEquals("2024-03-01 08:00:00", custHandleService.getRentDateTimeByRentType(byItem, worksheetId));
        assertNull(custHandleService.getRentDateTimeByRentType(byItem, "-1"));
        // No 2_0000028 attribute, so 2_0000029 gives the rent type. 1_0000181 turns the
        // yyyyMMddHHmmss factFinishDate into yyyy-MM-dd HH:mm:ss.
        JSONObject byFinish = JSON.parseObject("{\"factFinishDate\":\"20230105143000\",\"attrs\":[{\"code\":\"2_0000029\",\"value\":\"1_0000181\"}]}");
        assertEquals("2023-01-05 14:30:00", custHandleService.getRentDateTimeByRentType(byFinish, worksheetId));
        // Rent type 100006925 returns the zhwqzssj attribute value unchanged.
        JSONObject byAttr = JSON.parseObject("{\"attrs\":[{\"code\":\"2_0000028\",\"value\":\"100006925\"},{\"code\":\"zhwqzssj\",\"value\":\"2024-05-01\"}]}");
        assertEquals("2024-05-01", custHandleService.getRentDateTimeByRentType(byAttr, worksheetId));
    }

    /**
     * Attribute lookups of a sub-order (type 02): from its business order's order/goods blocks (local row, or the order
     * provider when query_local is "no"), from a business order's receive data and flow data; empty for an unknown id.
     */
    @Test
    void orderInfoAttrLookups()
    {
        long tradeId = System.nanoTime();
        // Category "100" and bizType "10"; the returned relation id is the lookup key below.
        Long srvOrderId = subOrder(tradeId, "100", "10");
        String id = String.valueOf(srvOrderId);
        assertEquals("10", orderInfoService.getAttrValue(id, "order", "bizType", null));
        assertEquals("1", orderInfoService.getAttrValue(id, "order", "orderCount", null));
        // The filter picks the attrs whose code is cataId, and [0] takes the first matching value.
        assertEquals("100", orderInfoService.getAttrValue(id, "goods", "products.attrs[code='cataId'].value[0]", null));
        assertEquals(1, orderInfoService.getAttrJSONArray(id, "goods", "products").size());
        // goods is a single object, yet its code is expected back as a one-element list.
        assertEquals(List.of("G1"), orderInfoService.getAttrJSONArray(id, "goods", "code"));
        assertTrue(String.valueOf(orderInfoService.getAttrObject(id, "goods", null)).contains("cataId"));
        // An unknown relation id gives an empty string and an empty array, not null.
        assertEquals("", orderInfoService.getAttrValue("-1", "order", "bizType", null));
        assertTrue(orderInfoService.getAttrJSONArray("-1", "goods", "products").isEmpty());

        // The same lookups, now starting from the business row instead of a relation id.
        OrderBusiness business = orderBusinessMapper.selectCusTradeByTradeId(String.valueOf(tradeId));
        assertEquals("100", orderInfoService.getAttrValue(business, "goods", "products.attrs[code='cataId'].value[0]", null));
        assertEquals("", orderInfoService.getAttrValue(business, "goods", "products.attrs[code='none'].value[0]", null));
        assertEquals("1", orderInfoService.getAttrValue(business, "order", "orderCount", null));
        // The OrderOssReceive flowValue is a JSON string, so isOk is read after parsing it. An
        // absent flow key gives "".
        assertEquals("Y", orderInfoService.getFlowDataAttrValue(business, "OrderOssReceive", "isOk", null));
        assertEquals("", orderInfoService.getFlowDataAttrValue(business, "OrderSigned", "isOk", null));
    }

    /** ATTR_CODE lists for the OSS/YZ sends, values read from the work order's goods products attrs. */
    @Test
    void sendInfoAttrLists()
    {
        // Three goods attributes; the send lists are expected to rename some of them, for example
        // 200002627 to YZS10124.
        WorkOrder workOrder = workOrder("{\"goods\":[{\"products\":[{\"attrs\":[{\"code\":\"2_0000099\",\"value\":\"A\"},"
                + "{\"code\":\"200002627\",\"value\":\"B\"},{\"code\":\"2_0000191\",\"value\":\"C\"}]}]}]}");
        JSONArray yzCheck = JSON.parseArray(sendInfoDealService.orderYZCheckSend(workOrder));
        // The YZ list has 13 fixed entries whether or not the goods carry a value. 2_0000100 is
        // present with no value, and value() only returns when the code exists.
        assertEquals(13, yzCheck.size());
        assertEquals("A", value(yzCheck, "2_0000099"));
        assertEquals("B", value(yzCheck, "YZS10124"));
        assertEquals("C", value(yzCheck, "REC_20039"));
        assertNull(value(yzCheck, "2_0000100"));
        JSONArray ossCheck = JSON.parseArray(sendInfoDealService.orderOssCheckSend(workOrder));
        // The OSS list has two entries; 2_0000191 appears there as ORD10171.
        assertEquals(2, ossCheck.size());
        assertEquals("C", value(ossCheck, "ORD10171"));
    }

    /** isOk: the order's goods category / trade type is among the values (type 02 from the business row, 01 from the order). */
    @Test
    void conditionJudges()
    {
        long tradeId = System.nanoTime();
        JSONObject sub = new JSONObject();
        sub.put("srvOrderId", subOrder(tradeId, "100", "10"));
        // Values are a comma list of whole items: "100" matches "100,200", but "1000,200" does
        // not, so 100 is not matched inside 1000.
        assertTrue(goodsConditionJudgeService.isOk(sub, "100,200"));
        assertFalse(goodsConditionJudgeService.isOk(sub, "300"));
        assertFalse(goodsConditionJudgeService.isOk(sub, "1000,200"));
        assertTrue(tradeTypeCodeConditionJudgeService.isOk(sub, "10"));
        assertFalse(tradeTypeCodeConditionJudgeService.isOk(sub, "110,20"));

        // For a type-01 relation the judges read the order row, so custOrderNum takes the order's
        // id, not its number.
        OrderCust order = new OrderCust();
        order.setOrderNumber(String.valueOf(tradeId));
        order.setTradeTypeCode("20");
        order.setGoodsCateId("500");
        orderCustMapper.insertOrderCust(order);
        BpmOrderRel main = new BpmOrderRel();
        main.setType("01");
        main.setCustOrderNum(order.getId());
        bpmOrderRelService.insertBpmOrderRel(main);
        JSONObject mainPara = new JSONObject();
        mainPara.put("srvOrderId", main.getId());
        assertTrue(tradeTypeCodeConditionJudgeService.isOk(mainPara, "20,30"));
        assertFalse(tradeTypeCodeConditionJudgeService.isOk(mainPara, "10"));
        assertTrue(goodsConditionJudgeService.isOk(mainPara, "500"));

        // An unknown relation makes the goods judge throw NullPointerException rather than answer
        // false.
        mainPara.put("srvOrderId", -1);
        assertThrows(NullPointerException.class, () -> goodsConditionJudgeService.isOk(mainPara, "500"));
    }

    /**
     * Order number, trade number, serial number and taskInstId all come from one n, so the finish
     * answer can be matched field by field. The task code is fixed to OrderOssCheckReceive.
     */
    private WorkOrder workOrder(String worksheetData)
    {
        long n = System.nanoTime();
        WorkOrder workOrder = new WorkOrder();
        workOrder.setOrderNumber(String.valueOf(n));
        workOrder.setTradeNumber("T" + n);
        workOrder.setSerialNumber("S" + n);
        workOrder.setTaskInstId("I" + n);
        workOrder.setTaskCode("OrderOssCheckReceive");
        workOrder.setWorksheetData(worksheetData);
        workOrderMapper.insertWorkSheet(workOrder);
        return workOrder;
    }

    /** A type-02 sub-order: its relation rows and business order, stored here and at the order provider. */
    private Long subOrder(long tradeId, String goodsCateId, String bizType)
    {
        // The same order and goods texts go into the business row, its receiveData and the
        // provider post, so each lookup source sees identical data.
        String order = "{\"orderId\":\"" + tradeId + "\",\"rootOrderId\":\"R" + tradeId + "\",\"bizType\":\"" + bizType + "\",\"orderCount\":1}";
        String goods = "{\"code\":\"G1\",\"products\":[{\"attrs\":[{\"code\":\"cataId\",\"value\":\"" + goodsCateId + "\"}]}]}";
        // flowValue is an escaped JSON string inside the array, which is why getFlowDataAttrValue
        // must parse it.
        String flowData = "[{\"flowKey\":\"OrderOssReceive\",\"flowValue\":\"{\\\"isOk\\\":\\\"Y\\\"}\"}]";
        OrderBusiness business = new OrderBusiness();
        business.setTradeId(String.valueOf(tradeId));
        business.setGoodsCateId(goodsCateId);
        business.setTradeTypeCode(bizType);
        business.setOrderInfo(order);
        business.setGoodsInfo(goods);
        business.setReceiveData("{\"order\":" + order + ",\"goods\":" + goods + ",\"flowData\":" + flowData + "}");
        orderBusinessMapper.insertCustTrade(business);
        HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/orderProvider/update?orderId=" + tradeId,
                "{\"order\":" + order + ",\"goods\":" + goods + ",\"customer\":{},\"accept\":{}}");
        // The relation has only its type "02" and no custOrderNum; the link row alone joins it to
        // the business order.
        BpmOrderRel rel = new BpmOrderRel();
        rel.setType("02");
        bpmOrderRelService.insertBpmOrderRel(rel);
        BpmBusinessRel businessRel = new BpmBusinessRel();
        businessRel.setSvrOrderId(rel.getId());
        businessRel.setCustTradeId(tradeId);
        bpmBusinessRelService.insertBpmBusinessRel(businessRel);
        return rel.getId();
    }

    /**
     * Linear scan by ATTR_CODE. A missing code throws AssertionError, so a null result means the
     * entry exists with no ATTR_VALUE.
     */
    private static String value(JSONArray attrs, String code)
    {
        for (int i = 0; i < attrs.size(); i++)
        {
            if (code.equals(attrs.getJSONObject(i).getString("ATTR_CODE")))
            {
                return attrs.getJSONObject(i).getString("ATTR_VALUE");
            }
        }
        throw new AssertionError("no " + code);
    }
}
