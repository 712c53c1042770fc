package com.cydavio.stub.services;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.scheduling.common.util.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

/**
 * Stand-in for the order center (order provider) HTTP server the program calls at Constants.ORDER_PROVIDER_URL.
 * Started with the program, it listens on 127.0.0.1 at that address's port and keeps the orders in its own table
 * stub_order_provider (created at start), one JSON document per orderId:
 * <ul>
 * <li>POST /provider/orderProvider/update?orderId=X, body the order's data: stores it as order X's data;</li>
 * <li>POST /provider/getDataFromDb, body {orderId}: answers {status, data} with the data stored for it;</li>
 * <li>POST /orderCenter/finishOrder, body the FINISH_ORDER_REQ: stores it against the order CST_ORD.SUBSCRIBE_ID.</li>
 * </ul>
 * Answers carry status "0" on success and "1" with msg otherwise.
 */
@Component
public class OrderProviderStub implements DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(OrderProviderStub.class);

    private final JdbcTemplate jdbcTemplate;

    private HttpServer server;

    private ExecutorService executor;

    public OrderProviderStub(DataSource dataSource) throws IOException {
        jdbcTemplate = new JdbcTemplate(dataSource);
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS stub_order_provider (order_id varchar(64) NOT NULL PRIMARY KEY,"
                + " order_data longtext, finish_data longtext, gmt_modified datetime)");
        int port = URI.create(Constants.ORDER_PROVIDER_URL).getPort();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            // e.g. a second application context in the same test run: the one already listening serves the same table
            log.warn("order provider stand-in: port {} is taken, not started", port);
            return;
        }
        server.createContext("/provider/getDataFromDb", handler(this::getDataFromDb));
        server.createContext("/provider/orderProvider/update", handler(this::update));
        server.createContext("/orderCenter/finishOrder", handler(this::finishOrder));
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.start();
        log.info("order provider stand-in listening on 127.0.0.1:{}", port);
    }

    /**
     * 查询订单：返回该 orderId 存储的订单数据
     */
    private JSONObject getDataFromDb(HttpExchange exchange, String body) {
        String orderId = JSON.parseObject(body).getString("orderId");
        List<String> rows = jdbcTemplate.queryForList("SELECT order_data FROM stub_order_provider WHERE order_id = ?", String.class, orderId);
        if (rows.isEmpty() || rows.get(0) == null) {
            return answer("1", "订单不存在：" + orderId);
        }
        JSONObject result = answer("0", "成功");
        result.put("data", JSON.parseObject(rows.get(0)));
        return result;
    }

    /**
     * 更新订单：报文整体作为该 orderId 的订单数据保存
     */
    private JSONObject update(HttpExchange exchange, String body) {
        String orderId = queryParam(exchange, "orderId");
        if (orderId == null || orderId.isEmpty()) {
            return answer("1", "缺少 orderId");
        }
        // parsed first so only JSON documents are stored
        String data = JSON.parseObject(body).toJSONString();
        jdbcTemplate.update("INSERT INTO stub_order_provider (order_id, order_data, gmt_modified) VALUES (?, ?, NOW())"
                + " ON DUPLICATE KEY UPDATE order_data = VALUES(order_data), gmt_modified = NOW()", orderId, data);
        return answer("0", "成功");
    }

    /**
     * 报竣：把报竣请求记到其客户订单（CST_ORD.SUBSCRIBE_ID）上，订单不存在时失败
     */
    private JSONObject finishOrder(HttpExchange exchange, String body) {
        Object orderId = JSONPath.eval(JSON.parseObject(body), "$.UNI_BSS_BODY.FINISH_ORDER_REQ.CST_ORD.SUBSCRIBE_ID");
        int rows = jdbcTemplate.update("UPDATE stub_order_provider SET finish_data = ?, gmt_modified = NOW() WHERE order_id = ?",
                body, orderId == null ? null : String.valueOf(orderId));
        return rows == 0 ? answer("1", "订单不存在：" + orderId) : answer("0", "成功");
    }

    private static JSONObject answer(String status, String msg) {
        JSONObject answer = new JSONObject();
        answer.put("status", status);
        answer.put("msg", msg);
        return answer;
    }

    private static String queryParam(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private interface Action {
        JSONObject answer(HttpExchange exchange, String body);
    }

    /**
     * Reads the UTF-8 body, answers the action's JSON with 200, or 500 and status "1" when the action fails.
     */
    private static HttpHandler handler(Action action) {
        return exchange -> {
            int code = 200;
            JSONObject answer;
            try {
                answer = action.answer(exchange, StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                log.error("order provider stand-in: {} failed", exchange.getRequestURI(), e);
                code = 500;
                answer = answer("1", String.valueOf(e.getMessage()));
            }
            byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        };
    }

    @Override
    public void destroy() {
        if (server != null) {
            server.stop(0);
            executor.shutdown();
        }
    }
}
