/*
 * Stores and queries work-order interaction log records through WorkOrderDealLogMapper, and can
 * also return them as a page or as an Excel download. Most methods pass their argument straight to
 * the mapper and return its rows or row count. queryDealLogPage and queryDealLogForExport run the
 * same findDealLogList query, with and without paging. The full list is what export writes to the
 * HTTP response. invokeMQMessage has nothing to do with the database: it publishes a string body
 * to the topic set in RocketMqProperties.
 */
package com.cydavio.scheduling.service.busi.workorder;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.SendResult;
import com.aliyun.openservices.ons.api.bean.ProducerBean;
import com.cydavio.common.core.page.PageHelper;
import com.cydavio.scheduling.busi.IWorkOrderDealLogService;
import com.cydavio.scheduling.common.util.DateUtils;
import com.cydavio.scheduling.common.util.DealLogFailType;
import com.cydavio.scheduling.common.util.DealLogObjectType;
import com.cydavio.scheduling.common.util.DealLogResult;
import com.cydavio.scheduling.common.util.ExportExcelUtil;
import com.cydavio.scheduling.domain.WorkOrderDealLog;
import com.cydavio.scheduling.mapper.WorkOrderDealLogMapper;
import com.cydavio.scheduling.service.busi.message.RocketMqProperties;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class WorkOrderDealLogServiceImpl implements IWorkOrderDealLogService {

    /**
     * This instance logger is used only by invokeMQMessage. Inside the export loop a local
     * variable with the same name hides it.
     */
    Logger log = LoggerFactory.getLogger(WorkOrderDealLogServiceImpl.class);

    /**
     * 延迟加载
     */
    @Lazy
    @Autowired
    ProducerBean producer;

    @Autowired
    private RocketMqProperties rocketMqProperties;

    @Autowired
    WorkOrderDealLogMapper workOrderDealLogMapper;

    public WorkOrderDealLog selectWordOrderDealLogById(Long id) {
        return workOrderDealLogMapper.selectWordOrderDealLogById(id);
    }

    public List<WorkOrderDealLog> selectWordOrderDealLogList(WorkOrderDealLog workOrderDealLog) {
        return workOrderDealLogMapper.selectWordOrderDealLogList(workOrderDealLog);
    }

    @Override
    public int insertWordOrderDealLog(WorkOrderDealLog workOrderDealLog) {
        return workOrderDealLogMapper.insertWordOrderDealLog(workOrderDealLog);
    }

    public int updateWordOrderDealLog(WorkOrderDealLog workOrderDealLog) {
        return workOrderDealLogMapper.updateWordOrderDealLog(workOrderDealLog);
    }

    @Override
    public int updateLogByTaskInstId(WorkOrderDealLog workOrderDealLog) {
        return workOrderDealLogMapper.updateLogByTaskInstId(workOrderDealLog);
    }

    public int deleteWordOrderDealLogById(Long id) {
        return workOrderDealLogMapper.deleteWordOrderDealLogById(id);
    }

    public int deleteWordOrderDealLogByIds(String[] ids) {
        return workOrderDealLogMapper.deleteWordOrderDealLogByIds(ids);
    }


    /**
     * Paging is set up from the same JSON that carries the filters, right before the query, with
     * no other query in between. PageInfo then takes the total and the page numbers from the
     * returned list.
     */
    public PageInfo queryDealLogPage(JSONObject paramJson) {
        PageHelper.startPageByDefault(paramJson);
        List<WorkOrderDealLog> logList = workOrderDealLogMapper.findDealLogList(paramJson);
        return new PageInfo(logList);
    }

    /**
     * Runs the same filter query as queryDealLogPage but without the paging call, so every
     * matching row comes back.
     */
    public List<WorkOrderDealLog> queryDealLogForExport(JSONObject paramJson) {
        return workOrderDealLogMapper.findDealLogList(paramJson);
    }

    /**
     * Writes one header row of 14 titles and one 14-cell text row per log, then streams an .xlsx
     * file to the response. A null create time, result or deal count becomes an empty cell.
     */
    public void export(List<WorkOrderDealLog> list, HttpServletResponse response) throws IOException {
        // 列名数组
        String[] columnNames = {"序号", "接口名称", "订单编号", "业务号码", "订单环节", "产品", "任务名称", "交互对象", "创建时间", "结果", "异常分类", "发送报文", "反馈报文", "批次"};
        List<String[]> headers = new ArrayList<>();
        headers.add(columnNames);
        // No header cells are merged, so an empty list is passed.
        List<String[]> mergeHeaders = new ArrayList<>();
        // 表体数据
        Collection data = new ArrayList<>();
        // The cell at index i must match the title at index i in columnNames. To add a column,
        // change both arrays and the length 14.
        for (int i = 0; i < list.size(); i++) {
            WorkOrderDealLog log = list.get(i);
            String[] obj = new String[14];
            obj[0] = log.getId() + "";
            obj[1] = log.getInterfaceName();
            obj[2] = log.getOrderNumber();
            obj[3] = log.getSerialNumber();
            obj[4] = log.getFlowName();
            obj[5] = log.getProductName();
            obj[6] = log.getTaskName();
            obj[7] = DealLogObjectType.getName(log.getInteractiveObject());
            if (log.getGmtCreate() != null) {
                obj[8] = DateUtils.getStrByDate(log.getGmtCreate(), "yyyy-MM-dd HH:mm:ss");
            } else {
                obj[8] = "";
            }
            if (log.getResult() != null) {
                obj[9] = DealLogResult.getName(log.getResult());
            } else {
                obj[9] = "";
            }
            obj[10] = DealLogFailType.getName(log.getFailType());
            obj[11] = log.getSendInfo();
            obj[12] = log.getBackInfo();
            if (log.getDealCount() != null) {
                obj[13] = log.getDealCount() + "";
            } else {
                obj[13] = "";
            }
            data.add(obj);
        }
        //指定文件名称
        String excelName = "Exception_Control_" + System.currentTimeMillis() + ".xlsx";
        // The name contains only ASCII letters, digits, underscores and a dot, so URL encoding
        // leaves it unchanged, e.g. Exception_Control_123.xlsx.
        excelName = URLEncoder.encode(excelName, "UTF-8");
        response.setCharacterEncoding("UTF-8");
        // These headers must be set before anything is written to the output stream, because
        // writing the body commits the response.
        response.addHeader("Content-Disposition", "attachment;filename=" + excelName);
        response.setContentType("application/x-download");
        ExportExcelUtil<List<String[]>> util = new ExportExcelUtil<List<String[]>>();
        // 指定标题名字，即excel第一行的名字
        util.exportExcel("异常监控", headers, mergeHeaders, data, response.getOutputStream(), "2007");
    }

    /**
     * Returns null instead of throwing when the send fails for any reason, including a null body,
     * so callers must check the result. The producer is injected lazily, so the real bean is
     * looked up on first use.
     */
    public SendResult invokeMQMessage(String sendName, String body) {
        SendResult result = null;
        try {
            // sendName becomes the message tag under the configured topic. getBytes with no
            // argument encodes the body in the platform default charset.
            Message msg = new Message(rocketMqProperties.getTopic(), sendName, body.getBytes());
            result = producer.send(msg);
        } catch (Exception e) {
            log.error("发送MQ消息异常", e);
        }
        return result;
    }

    public int updateForRepeat(WorkOrderDealLog workOrderDealLog) {
        return workOrderDealLogMapper.updateForRepeat(workOrderDealLog);
    }


}
