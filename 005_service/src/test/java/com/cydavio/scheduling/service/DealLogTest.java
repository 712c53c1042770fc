/*
 * Integration tests that write rows through the Spring-wired deal-log and message-log services and
 * read them back through the same services. The first test seeds three deal-log rows under one
 * order number, then checks paging, filtering, xlsx export, the resend counter, the update by task
 * instance id and deletion, in that order, each step reusing rows from the earlier ones. The
 * second test writes six message-log entries for one business id and pages and filters them. Each
 * test keys its rows on System.nanoTime(), so the totals it asserts count only that run's rows.
 */
package com.cydavio.scheduling.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.busi.IReceiveLogService;
import com.cydavio.scheduling.busi.IWorkOrderDealLogService;
import com.cydavio.scheduling.busi.IWorkOrderLogService;
import com.cydavio.scheduling.domain.WorkOrderDealLog;
import com.cydavio.scheduling.service.busi.other.LogService;
import com.cydavio.scheduling.service.busi.util.ServiceItfHelper;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderDealLogServiceImpl;
import com.github.pagehelper.PageInfo;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The work-order deal log (paged query, xlsx export, resend count) and the message logs
 * (work_order_log) written by ServiceItfHelper, LogService and IReceiveLogService and read by
 * IWorkOrderLogService.
 */
@SpringBootTest
class DealLogTest
{
    @Autowired
    IWorkOrderDealLogService dealLogService;

    /**
     * The concrete class is injected as well because the test calls updateForRepeat on it, outside
     * the IWorkOrderDealLogService calls.
     */
    @Autowired
    WorkOrderDealLogServiceImpl dealLogServiceImpl;

    @Autowired
    IWorkOrderLogService workOrderLogService;

    @Autowired
    IReceiveLogService receiveLogService;

    @Autowired
    ServiceItfHelper serviceItfHelper;

    @Autowired
    LogService logService;

    /**
     * Seeds three rows: one with result 1, one with result 0 and failType "01", and one with a
     * null result and failure type.
     */
    @Test
    void dealLogPageExportAndResend() throws Exception
    {
        // The same nanoTime value gives the shared order number and, offset by 0, 1 and 2, three
        // distinct task instance ids, so later steps can target a single row.
        long n = System.nanoTime();
        String orderNumber = String.valueOf(n);
        WorkOrderDealLog ok = dealLog(orderNumber, "ti" + n, 1, null);
        WorkOrderDealLog failed = dealLog(orderNumber, "ti" + (n + 1), 0, "01");
        dealLog(orderNumber, "ti" + (n + 2), null, null);

        JSONObject param = new JSONObject();
        param.put("orderNumber", orderNumber);
        param.put("pageSize", 2);
        // A pageSize of 2 over three matching rows gives a total of 3 but only 2 rows in the page.
        PageInfo page = dealLogService.queryDealLogPage(param);
        assertEquals(3, page.getTotal());
        assertEquals(2, page.getList().size());
        // Copies the order-number filter, then narrows it to result 0; "开通" is expected to match
        // the stored interface name "开通接口".
        JSONObject failedOnly = new JSONObject(param);
        failedOnly.put("result", 0);
        failedOnly.put("interfaceName", "开通");
        assertEquals(failed.getId(), ((WorkOrderDealLog) dealLogService.queryDealLogPage(failedOnly).getList().get(0)).getId());
        // A negative-looking order number can never equal the nanoTime string, so the expected
        // total is 0.
        param.put("orderNumber", "-" + n);
        assertEquals(0, dealLogService.queryDealLogPage(param).getTotal());

        JSONObject export = new JSONObject();
        export.put("orderNumber", orderNumber);
        List<WorkOrderDealLog> rows = dealLogService.queryDealLogForExport(export);
        assertEquals(3, rows.size());
        MockHttpServletResponse response = new MockHttpServletResponse();
        // The service writes the workbook into the mock response, and the test re-parses that byte
        // array with POI.
        dealLogService.export(rows, response);
        assertTrue(response.getHeader("Content-Disposition").startsWith("attachment;filename=Exception_Control_"));
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())))
        {
            Sheet sheet = book.getSheet("异常监控");
            // getLastRowNum is zero-based, so 4 means rows 0 to 4: the header sits in row 1 and
            // the three seeded rows fill rows 2 to 4.
            assertEquals(4, sheet.getLastRowNum());
            assertEquals("接口名称", sheet.getRow(1).getCell(1).getStringCellValue());
            // The expected sheet shows the stored codes as labels: interactiveObject "02" is
            // expected as "OSS2.0", result 0 as "失败", and failType "01" as "请求超时".
            Row failedRow = sheet.getRow(3);
            assertEquals(String.valueOf(failed.getId()), failedRow.getCell(0).getStringCellValue());
            assertEquals("OSS2.0", failedRow.getCell(7).getStringCellValue());
            assertEquals("失败", failedRow.getCell(9).getStringCellValue());
            assertEquals("请求超时", failedRow.getCell(10).getStringCellValue());
            // Row 4 is expected to read "成功" in the result column and "1" in column 13.
            assertEquals("成功", sheet.getRow(4).getCell(9).getStringCellValue());
            assertEquals("1", sheet.getRow(4).getCell(13).getStringCellValue());
        }

        // Only id and backInfo are set; the expected dealCount rises from the seeded 1 to 2.
        WorkOrderDealLog resend = new WorkOrderDealLog();
        resend.setId(failed.getId());
        resend.setBackInfo("重发");
        assertEquals(1, dealLogServiceImpl.updateForRepeat(resend));
        assertEquals(2, dealLogService.selectWordOrderDealLogById(failed.getId()).getDealCount());
        // No row has id -1, so the expected update count is 0.
        resend.setId(-1L);
        assertEquals(0, dealLogServiceImpl.updateForRepeat(resend));

        // Matches the failed row through its task instance id "ti"+(n+1) and expects its result to
        // become 1 and its backInfo to be stored.
        WorkOrderDealLog back = new WorkOrderDealLog();
        back.setTaskInstId("ti" + (n + 1));
        back.setResult(1);
        back.setBackInfo("{\"status\":0}");
        assertEquals(1, dealLogService.updateLogByTaskInstId(back));
        WorkOrderDealLog read = dealLogService.selectWordOrderDealLogById(failed.getId());
        assertEquals(1, read.getResult());
        assertEquals("{\"status\":0}", read.getBackInfo());
        // The list query must find the row by both order number and the new flow name, so the
        // update has to persist flowName.
        ok.setFlowName("开通环节");
        dealLogService.updateWordOrderDealLog(ok);
        WorkOrderDealLog filter = new WorkOrderDealLog();
        filter.setOrderNumber(orderNumber);
        filter.setFlowName("开通环节");
        assertEquals(ok.getId(), dealLogService.selectWordOrderDealLogList(filter).get(0).getId());

        // Removes two of the three seeded rows, one through the single-id call and one through the
        // String id array, then checks that the second row is gone.
        assertEquals(1, dealLogService.deleteWordOrderDealLogById(ok.getId()));
        assertEquals(1, dealLogService.deleteWordOrderDealLogByIds(new String[] {String.valueOf(failed.getId())}));
        assertNull(dealLogService.selectWordOrderDealLogById(failed.getId()));
    }

    /**
     * One request and one answer each from ServiceItfHelper (esbLog), LogService and
     * IReceiveLogService for one business id, read back page by page through qryWordOrderLog.
     */
    @Test
    void messageLogsWrittenAndQueried()
    {
        // A fresh business id keeps the six entries apart from any other run's log rows.
        String busiId = "B" + System.nanoTime();
        serviceItfHelper.saveInputLog("req1", "T1", "svc", "op", busiId);
        serviceItfHelper.saveOutputLog("rsp1", "T1", "svc", "op", busiId, "0000");
        logService.logInputMessage("req2", busiId, "T2", "queryTradeList");
        logService.logOutputMessage("rsp2", busiId, "T2", "queryTradeList");
        // The receive-log map supplies its own times as yyyyMMddHHmmss strings, while the other
        // two writers take no time argument.
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        Map<String, Object> head = new HashMap<>();
        head.put("origDomain", "北京");
        head.put("transIdo", "T3");
        head.put("serviceName", "bjReceive");
        head.put("processTime", now);
        head.put("createTime", now);
        head.put("cloblog", "req3");
        head.put("busiId", busiId);
        // The input and output inserts reuse one map, and only cloblog changes between the two
        // calls.
        assertEquals(1, receiveLogService.insertBjReceiveLog(head));
        head.put("cloblog", "rsp3");
        assertEquals(1, receiveLogService.insertBjReceiveLogOutPut(head));

        JSONObject param = new JSONObject();
        param.put("busiId", busiId);
        // The query returns a JSON string whose total covers all six entries: a request and an
        // answer from each of the three writers.
        JSONObject all = JSON.parseObject(workOrderLogService.qryWordOrderLog(param));
        assertEquals(6, all.getLongValue("total"));
        // actionCode "1" is expected to keep only the three answers; with pageSize 2 the page
        // holds 2 of them.
        param.put("actionCode", "1");
        param.put("pageSize", 2);
        JSONObject answers = JSON.parseObject(workOrderLogService.qryWordOrderLog(param));
        assertEquals(3, answers.getLongValue("total"));
        assertEquals(2, answers.getJSONArray("rows").size());
        // Adding a transIdo filter narrows the result to one writer's answer, so each writer's
        // fields can be checked (cloblog, serviceName, rspCode).
        param.put("pageSize", 10);
        param.put("transIdo", "T2");
        JSONArray logAnswer = JSON.parseObject(workOrderLogService.qryWordOrderLog(param)).getJSONArray("rows");
        assertEquals(1, logAnswer.size());
        assertEquals("rsp2", logAnswer.getJSONObject(0).getString("cloblog"));
        assertEquals("queryTradeList", logAnswer.getJSONObject(0).getString("serviceName"));
        param.put("transIdo", "T1");
        assertEquals("0000", JSON.parseObject(workOrderLogService.qryWordOrderLog(param)).getJSONArray("rows")
                .getJSONObject(0).getString("rspCode"));
        param.put("transIdo", "T3");
        assertEquals("rsp3", JSON.parseObject(workOrderLogService.qryWordOrderLog(param)).getJSONArray("rows")
                .getJSONObject(0).getString("cloblog"));

        // Clearing drops the actionCode, paging and transIdo filters, so only the unmatched busiId
        // is applied.
        param.clear();
        param.put("busiId", "none" + busiId);
        assertEquals(0, JSON.parseObject(workOrderLogService.qryWordOrderLog(param)).getLongValue("total"));
    }

    /**
     * Saves one deal-log row and returns the same object, whose id is expected to be set by the
     * insert.
     */
    private WorkOrderDealLog dealLog(String orderNumber, String taskInstId, Integer result, String failType)
    {
        WorkOrderDealLog log = new WorkOrderDealLog();
        log.setOrderNumber(orderNumber);
        log.setInterfaceName("开通接口");
        log.setInteractiveObject("02");
        log.setTaskInstId(taskInstId);
        log.setResult(result);
        log.setFailType(failType);
        // Every row starts with dealCount 1, the base from which the resend step expects 2.
        log.setDealCount(1);
        log.setSendInfo("{}");
        log.setGmtCreate(new Date());
        dealLogService.insertWordOrderDealLog(log);
        return log;
    }
}
