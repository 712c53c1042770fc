/*
 * Calls the billing services as the account centre and the channels do: it passes JSON in and
 * reads the JSON answers, then checks the rows they read and write. Each test seeds its own rows
 * with keys built from System.nanoTime, so runs against a shared database see only their own data.
 * Trades and orders are inserted through the mappers, and bj_pay rows through JdbcTemplate. The
 * order helper also posts each order to the order provider over HTTP, so the pay-in-full tests
 * need that service to be reachable. In every answer checked here, status 1 marks success and -1 a
 * refused request.
 */
package com.cydavio.scheduling.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.busi.IExternalCustTradeService;
import com.cydavio.scheduling.busi.IExternalPayService;
import com.cydavio.scheduling.busi.OrderPayInFullCommonService;
import com.cydavio.scheduling.busi.OrderPayInFullService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.mapper.OrderBusinessMapper;
import com.cydavio.scheduling.mapper.OrderCustMapper;
import com.cydavio.scheduling.service.util.HttpUtil;
import com.github.pagehelper.PageHelper;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Billing APIs (customer trades and payments for the account centre, invoice updates) and pay-in-full, called
 * as the account centre and the channels call them.
 */
@SpringBootTest
class BillingTest
{
    /**
     * Lists a number's trades, and its trades that are still in progress.
     */
    @Autowired
    IExternalCustTradeService externalCustTradeService;
    /**
     * Writes invoice changes onto bj_pay rows found by trade id.
     */
    @Autowired
    IExternalPayService externalPayService;
    /**
     * Computes the pay-in-full fee of an order.
     */
    @Autowired
    OrderPayInFullService orderPayInFullService;
    /**
     * Reports the pay-in-full and cancellation flags of an order.
     */
    @Autowired
    OrderPayInFullCommonService orderPayInFullCommonService;
    /**
     * Inserts the customer trades that the list queries read.
     */
    @Autowired
    OrderBusinessMapper orderBusinessMapper;
    /**
     * Stores the orders that the pay-in-full services read.
     */
    @Autowired
    OrderCustMapper orderCustMapper;
    /**
     * Seeds bj_pay and reads back pay and log rows.
     */
    @Autowired
    JdbcTemplate jdbcTemplate;

    /** A page of a number's trades, newest first, each with its latest payment and all payment details; both messages logged. */
    @Test
    void custTradeListWithPayments()
    {
        // The serial is unique per run, so the counts below see only these two trades.
        String serial = "S" + System.nanoTime();
        // The state 03 trade is inserted first, so it is the older one.
        trade(serial, "03");
        String newerTrade = trade(serial, "05");
        // Two payments on the newer trade; the one added last (120) is the one reported as its
        // pay.
        pay(newerTrade, "100");
        pay(newerTrade, "120");
        // A page size of 1 spreads the two trades over two pages, and page 1 holds the newest.
        JSONObject request = JSON.parseObject("{\"order\":{\"serialNumber\":\"" + serial + "\"},\"page\":1,\"size\":1}");

        JSONObject answer = JSON.parseObject(externalCustTradeService.findByListParam(request));
        assertEquals(1, answer.getIntValue("status"));
        assertEquals(2, answer.getIntValue("total"));
        // pages = total 2 / size 1 = 2.
        assertEquals(2, answer.getIntValue("pages"));
        assertEquals(1, answer.getIntValue("pageNum"));
        JSONArray trades = answer.getJSONArray("custTrade");
        assertEquals(1, trades.size());
        JSONObject trade = trades.getJSONObject(0);
        assertEquals(newerTrade, trade.getString("tradeId"));
        assertEquals(serial, trade.getString("serialNumber"));
        // A remark that was never set comes back as an empty string.
        assertEquals("", trade.getString("remark"));
        assertEquals("120", trade.getJSONObject("pay").getString("recv_fee"));
        // Both payment rows appear in the detail list, under the key pay_detal.
        assertEquals(2, trade.getJSONObject("pay").getJSONArray("pay_detal").size());
        // The call leaves two log rows keyed by the serial number, one for the request and one for
        // the answer.
        assertEquals(2, (int) jdbcTemplate.queryForObject(
                "select count(*) from work_order_log where busi_id = ? and service_name = 'queryTradeList'", Integer.class, serial));

        // Reuses the request with a serial that has no trades.
        request.getJSONObject("order").put("serialNumber", serial + "x");
        JSONObject none = JSON.parseObject(externalCustTradeService.findByListParam(request));
        // An unknown number is still a success, with zero total and an empty list.
        assertEquals(1, none.getIntValue("status"));
        assertEquals(0, none.getIntValue("total"));
        assertEquals(0, none.getJSONArray("custTrade").size());

        // A request with no serialNumber at all is a parameter error.
        JSONObject noNumber = JSON.parseObject(externalCustTradeService.findByListParam(JSON.parseObject("{\"order\":{},\"page\":1}")));
        // the early return leaves its page set on this thread
        PageHelper.clearPage();
        assertEquals(-1, noNumber.getIntValue("status"));
        assertEquals("请求参数错误", noNumber.getString("message"));
    }

    /** In-progress trades of a number: flag and list; a finished trade does not count; unknown number and none given. */
    @Test
    void halfwayCustTrade()
    {
        String serial = "H" + System.nanoTime();
        // State 03 is the in-progress trade, and it is the only one returned below.
        String open = trade(serial, "03");
        // State 05 is a finished trade and must not be counted.
        trade(serial, "05");
        JSONObject answer = JSON.parseObject(externalCustTradeService.halfwayCustTrade(JSON.parseObject("{\"serviceNumber\":\"" + serial + "\"}")));
        // hasFlag is 1 when at least one open trade exists.
        assertEquals(1, answer.getIntValue("hasFlag"));
        JSONArray data = answer.getJSONArray("data");
        assertEquals(1, data.size());
        assertEquals(open, data.getJSONObject(0).getString("tradeId"));

        JSONObject unknown = JSON.parseObject(externalCustTradeService.halfwayCustTrade(JSON.parseObject("{\"serviceNumber\":\"" + serial + "x\"}")));
        assertEquals(1, unknown.getIntValue("status"));
        assertEquals(0, unknown.getIntValue("hasFlag"));
        // With no open trade, data is an empty string, not an empty array.
        assertEquals("", unknown.getString("data"));
        // A request without serviceNumber is refused.
        assertEquals(-1, JSON.parseObject(externalCustTradeService.halfwayCustTrade(new JSONObject())).getIntValue("status"));
    }

    /** Invoice change by trade id: type Z or P is written (state 1 stamps accounting time, 2 the reversal time); others refused. */
    @Test
    void invoiceUpdateByTradeId()
    {
        // This trade id has only a pay row and no trade.
        String tradeId = "T" + System.nanoTime();
        // The pay row starts with a received and invoiced fee of 100.
        pay(tradeId, "100");
        JSONObject request = JSON.parseObject("{\"tradeId\":\"" + tradeId + "\",\"invoiceID\":\"I1\",\"invoiceState\":\"1\","
                + "\"invoiceFee\":\"100\",\"invoiceType\":\"Z\",\"invoiceNum\":\"N1\",\"invoiceUrl\":\"http://invoice/1\"}");
        assertEquals(1, JSON.parseObject(externalPayService.updateBJPayByTradeId(request)).getIntValue("status"));
        Map<String, Object> row = payRow(tradeId);
        assertEquals("Z", row.get("invoice_type"));
        assertEquals("1", row.get("accounting_state"));
        assertEquals("N1", row.get("invoice_num"));
        // State 1 stamps accounting_time and leaves the reversal time empty.
        assertNotNull(row.get("accounting_time"));
        assertNull(row.get("accounting_hc_time"));

        // An unknown type together with a new fee is refused without touching the row, so the fee
        // stays 100.
        request.put("invoiceType", "X");
        request.put("invoiceFee", "200");
        JSONObject refused = JSON.parseObject(externalPayService.updateBJPayByTradeId(request));
        assertEquals(-1, refused.getIntValue("status"));
        assertEquals("100", payRow(tradeId).get("invoice_fee"));

        // The same request with type P and state 2 is accepted, and now the fee of 200 set above
        // is written.
        request.put("invoiceType", "P");
        request.put("invoiceState", "2");
        assertEquals(1, JSON.parseObject(externalPayService.updateBJPayByTradeId(request)).getIntValue("status"));
        row = payRow(tradeId);
        assertEquals("P", row.get("invoice_type"));
        assertEquals("200", row.get("invoice_fee"));
        // State 2 stamps accounting_hc_time.
        assertNotNull(row.get("accounting_hc_time"));

        // Once invoiceID is removed, the request is refused.
        request.remove("invoiceID");
        assertEquals(-1, JSON.parseObject(externalPayService.updateBJPayByTradeId(request)).getIntValue("status"));
    }

    /** Pay-in-full fee: sum of attr 200002747 over the first goods' fees of type exactly singlepayFee; 0 for an unknown order. */
    @Test
    void payInFullFee()
    {
        String orderNumber = String.valueOf(System.nanoTime());
        // The first goods item has one singlepayFee entry with code 200002747 twice (10.50 and 2)
        // and one 200002748 that is not summed; the xsinglepayFee entry is skipped because the
        // type must match exactly.
        order(orderNumber, "[{\"type\":\"singlepayFee\",\"attrs\":[{\"code\":\"200002747\",\"value\":\"10.50\"},"
                + "{\"code\":\"200002747\",\"value\":\"2\"},{\"code\":\"200002748\",\"value\":\"99\"}]},"
                + "{\"type\":\"xsinglepayFee\",\"attrs\":[{\"code\":\"200002747\",\"value\":\"5\"}]}]");
        // 10.50 + 2 = 12.50, leaving out the 99 and the 5.
        assertEquals("12.50", orderPayInFullService.calculationFee(JSON.parseObject("{\"orderId\":\"" + orderNumber + "\"}")));
        // An order that is not stored gives "0".
        assertEquals("0", orderPayInFullService.calculationFee(JSON.parseObject("{\"orderId\":\"" + orderNumber + "x\"}")));
    }

    /** Pay-in-full flags: a singlepayFee without an orderId attr is pay-in-full, with orderId=1 a pay-in-full cancellation. */
    @Test
    void payInFullInfo()
    {
        // Two consecutive order numbers, one for each case.
        long n = System.nanoTime();
        // A singlepayFee with no orderId attribute, which marks pay-in-full.
        order(String.valueOf(n), "[{\"type\":\"singlepayFee\",\"attrs\":[{\"code\":\"200002747\",\"value\":\"10\"}]}]");
        // A singlepayFee whose orderId attribute is 1, which marks a cancellation.
        order(String.valueOf(n + 1), "[{\"type\":\"singlepayFee\",\"attrs\":[{\"code\":\"orderId\",\"value\":\"1\"}]}]");
        JSONObject payInFull = orderPayInFullCommonService.getIsPayInFullInfo(JSON.parseObject("{\"orderId\":\"" + n + "\"}"));
        assertEquals("true", payInFull.getString("isPayInFull"));
        assertEquals("false", payInFull.getString("isCancelPayInFull"));
        // payState is "0" here and also for the unknown order below.
        assertEquals("0", payInFull.getString("payState"));
        JSONObject cancel = orderPayInFullCommonService.getIsPayInFullInfo(JSON.parseObject("{\"orderId\":\"" + (n + 1) + "\"}"));
        assertEquals("false", cancel.getString("isPayInFull"));
        assertEquals("true", cancel.getString("isCancelPayInFull"));
        // With no orderId, the service returns null instead of an answer.
        assertNull(orderPayInFullCommonService.getIsPayInFullInfo(new JSONObject()));
        JSONObject unknown = orderPayInFullCommonService.getIsPayInFullInfo(JSON.parseObject("{\"orderId\":\"" + n + "x\"}"));
        // An unknown order is answered with the flags false, not with null.
        assertEquals("false", unknown.getString("isPayInFull"));
        assertEquals("0", unknown.getString("payState"));
    }

    /**
     * Inserts a customer trade with the given serial number and state, and returns its trade id.
     */
    private String trade(String serial, String state)
    {
        OrderBusiness trade = new OrderBusiness();
        // nanoTime keeps trade ids from colliding with rows of earlier runs.
        trade.setTradeId(String.valueOf(System.nanoTime()));
        trade.setSerialNumber(serial);
        trade.setCustId("C" + serial);
        trade.setOrderState(state);
        trade.setGoodsName("互联网专线");
        orderBusinessMapper.insertCustTrade(trade);
        return trade.getTradeId();
    }

    /**
     * Adds a bj_pay row whose received and invoiced fees are both fee, stamped with the database's
     * now().
     */
    private void pay(String tradeId, String fee)
    {
        jdbcTemplate.update("insert into bj_pay (cust_trade_id, recv_fee, invoice_fee, create_time) values (?, ?, ?, now())", tradeId, fee, fee);
    }

    /**
     * queryForMap fails unless exactly one bj_pay row has this trade id.
     */
    private Map<String, Object> payRow(String tradeId)
    {
        return jdbcTemplate.queryForMap("select * from bj_pay where cust_trade_id = ?", tradeId);
    }

    /** The order as the program stores it, and the same order at the order provider (read when query_local is "no"). */
    private void order(String orderNumber, String fees)
    {
        // The receive data has one goods item carrying the given fees array, order attribute
        // ORD10005, customer C1 and accept province 11.
        String receiveData = "{\"order\":{\"orderId\":\"" + orderNumber + "\",\"attrs\":[{\"code\":\"ORD10005\",\"value\":\"1\"}]},"
                + "\"customer\":{\"custId\":\"C1\",\"name\":\"客户\"},\"accept\":{\"provinceCode\":\"11\"},"
                + "\"goods\":[{\"code\":\"G1\",\"fees\":" + fees + "}]}";
        OrderCust order = new OrderCust();
        order.setOrderNumber(orderNumber);
        order.setReceiveData(receiveData);
        // Stores the order locally.
        orderCustMapper.insertOrderCust(order);
        // Posts the same JSON to the provider's update endpoint, keyed by orderId, so that both
        // copies match.
        HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/orderProvider/update?orderId=" + orderNumber, receiveData);
    }
}
