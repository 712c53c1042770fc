/*
 * Serves two account-center queries over BJCustTradeMapper: a paged list of customer trades found
 * by serial number or customer id, and a check for orders still in progress for a service number.
 * Each call builds a transaction id from the current time plus a random number and logs the
 * request and the response through LogService under that id and a business id. Both calls return a
 * JSON string. findByListParamRsp reshapes each list row into a trade map with a nested pay map
 * and its pay details.
 */
package com.cydavio.scheduling.service.busi.other;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.page.PageHelper;
import com.cydavio.common.core.page.TableDataInfo;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.IExternalCustTradeService;
import com.cydavio.scheduling.common.util.BeanAndMapUtil;
import com.cydavio.scheduling.common.util.ComUtil;
import com.cydavio.scheduling.domain.OrderBusinessVO;
import com.cydavio.scheduling.domain.PayVO;
import com.cydavio.scheduling.domain.ResultData;
import com.cydavio.scheduling.domain.ServiceResult;
import com.cydavio.scheduling.domain.StatusCode;
import com.cydavio.scheduling.mapper.BJCustTradeMapper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 账户中心订单接口
 */
@Service
public class ExternalCustTradeServiceImpl implements IExternalCustTradeService {
    private static final Logger log = LoggerFactory.getLogger(ExternalCustTradeServiceImpl.class);

    @Autowired
    private BJCustTradeMapper bjCustTradeMapper;
    @Autowired
    private LogService logService;

    /**
     * @description: 账户中心订单查询列表查询（分页）
     */
    @Override
    public String findByListParam(JSONObject jsonObject) {
        ServiceResult result = new ServiceResult();
        Object rspList = Lists.newArrayList();
        int pageNum = 0;
        int total = 0;
        int pages = 0;
        Date date = new Date();
        // The random part ranges from 0 to 999998 and is not zero-padded, so the id length varies.
        String transId = CommonUtil.formatDate(date, "yyyyMMddHHmmss") + (new Random().nextInt(999999));

        String busiId = null;
        String serialNumber = null;
        String cust_id = null;
        try {
            // The request must carry an order object holding the search fields; page and size are
            // copied from the top level into it as pageNum and pageSize.
            JSONObject jsonObjectReq = (JSONObject) JSON.toJSON(jsonObject.get("order"));
            // 设置分页
            jsonObjectReq.put("pageNum", jsonObject.get("page"));
            jsonObjectReq.put("pageSize", jsonObject.get("size"));
            PageHelper.startPageByDefault(jsonObjectReq);
            serialNumber = jsonObjectReq.getString("serialNumber");
            cust_id = jsonObjectReq.getString("cust_id");
            busiId = this.getBusiId(jsonObject);
            logService.logInputMessage(JSON.toJSONString(jsonObject), busiId, transId, "queryTradeList");
            // At least one of serialNumber and cust_id is needed; otherwise CODE_1000 is returned
            // at once without querying.
            if (ComUtil.isEmpty(serialNumber) && ComUtil.isEmpty(cust_id)) {
                result.setMessage(StatusCode.CODE_1000.getDesc());
                result.setStatus(-1);
                logService.logOutputMessage(JSON.toJSONString(JSON.toJSON(result)), busiId, transId, "queryTradeList");
                return JSON.toJSONString(JSON.toJSON(result));
            }
            List<Map<String, Object>> byListParam = bjCustTradeMapper.findByListParam(jsonObjectReq);
            List<Map<String, Object>> byListParamRsp = this.findByListParamRsp(byListParam);
            TableDataInfo dataInfo = PageHelper.getTableDataInfo(new PageInfo(byListParamRsp));
            JSONObject json = (JSONObject) JSON.toJSON(dataInfo);
            //每页记录数
            int pageSize = Integer.parseInt(ComUtil.isNotEmpty(jsonObject.get("size")) ? jsonObject.get("size").toString() : "10");
            if (pageSize > 100) {
                pageSize = 100;
            }
            pageNum = Integer.parseInt(ComUtil.isNotEmpty(jsonObject.get("page")) ? jsonObject.get("page").toString() : "1");

            total = bjCustTradeMapper.findByListCount(jsonObjectReq);
            pages = (total + pageSize - 1) / pageSize;
            if (pageNum < 0) { //当前页小于0，默认第1页
                pageNum = 1;
            }

            // With no matching rows pages is 0, so any page above 0 is returned as pageNum 0.
            if (pageNum > pages) { //当前页大于最大页从，默认最大页
                pageNum = pages;
            }

            // Only the rows of the converted TableDataInfo are sent back; total comes from the
            // separate count query above.
            rspList = json.get("rows");
        } catch (Exception e) {
            log.error("账务中心订单查询列表查询失败" + e.getMessage());
            result.setMessage(StatusCode.CODE_2000.getDesc() + e.getMessage());
            result.setStatus(-1);
        }
        // The response is the ServiceResult fields, with custTrade, total, pages and pageNum added
        // at the top level.
        JSONObject resultJson = (JSONObject) JSON.toJSON(result);
        resultJson.put("custTrade", rspList);
        resultJson.put("total", total);
        resultJson.put("pages", pages);
        resultJson.put("pageNum", pageNum);
        logService.logOutputMessage(JSON.toJSONString(resultJson), busiId, transId, "queryTradeList");
        return JSON.toJSONString(resultJson);
    }

    /**
     * @param jsonObject 请求参数，取serviceNumber
     * @return result
     * @description: 是否有在途单接口
     */
    @Override
    public String halfwayCustTrade(JSONObject jsonObject) {
        ResultData result = new ResultData();
        Date date = new Date();
        String transId = CommonUtil.formatDate(date, "yyyyMMddHHmmss") + (new Random().nextInt(999999));
        // The service number serves as the business id for logging and as the key for both
        // queries.
        String busiId = jsonObject.getString("serviceNumber");
        //记录日志
        logService.logInputMessage(JSON.toJSONString(jsonObject), busiId, transId, "halfwayCustTrade");
        if (ComUtil.isEmpty(busiId)) {
            result.setStatus(-1);
            result.setMessage(StatusCode.CODE_1000.getDesc());
        } else {
            List<Map<String, Object>> listData;
            try {
                // hasFlag is set from this count alone, while data comes from the separate list
                // query. When the list query returns no rows, data is an empty string.
                int halfwayCount = bjCustTradeMapper.halfwayCustTrade(busiId);
                listData = bjCustTradeMapper.findHalfwayCustTrade(busiId);
                if (listData.size() > 0) {
                    result.setData(JSONArray.toJSON(listData));
                } else {
                    result.setData("");
                }
                if (halfwayCount > 0) {
                    result.setHasFlag(Integer.parseInt("1"));
                } else {
                    result.setHasFlag(Integer.parseInt("0"));
                }

            } catch (Exception e) {
                log.error("业务号码是否有在途单接口查询失败" + e.getMessage());
                result.setStatus(-1);
                result.setMessage(StatusCode.CODE_2000.getDesc());
            }

        }
        logService.logOutputMessage(JSON.toJSONString(JSONArray.toJSON(result)), busiId, transId, "halfwayCustTrade");
        return JSON.toJSONString(JSONArray.toJSON(result));
    }

    /**
     * @param byListParam
     * @return
     * @method findByListParamRsp
     * @description: 账务中心订单查询列表组装返回结果集
     */
    private List<Map<String, Object>> findByListParamRsp(List<Map<String, Object>> byListParam) {
        // Returns an empty list when byListParam is null or empty. Each row is mapped to both an
        // OrderBusinessVO and a PayVO, so one row supplies both the trade fields and the pay
        // fields.
        ArrayList<Map<String, Object>> rspList = Lists.newArrayList();
        // These maps are declared outside the loop; a row that fails conversion is left out, so the
        // previous row's maps are not added again.
        Map<String, Object> custTrade = Maps.newHashMap();
        Map<String, Object> pay = Maps.newHashMap();
        List<Map<String, Object>> payDetailList = Lists.newArrayList();
        //数据转换
        if (ComUtil.isNotEmpty(byListParam) && byListParam.size() > 0) {
            for (Map<String, Object> map : byListParam) {
                try {
                    OrderBusinessVO orderBusinessVO = (OrderBusinessVO) BeanAndMapUtil.mapToBean(map, OrderBusinessVO.class);
                    custTrade = BeanAndMapUtil.objectToMap(orderBusinessVO);

                    if (!custTrade.containsKey("remark")) {
                        custTrade.put("remark", "");//返回值增加remark，默认返回空
                    }

                    PayVO payVO = (PayVO) BeanAndMapUtil.mapToBean(map, PayVO.class);
                    pay = BeanAndMapUtil.objectToMap(payVO);
                    // Pay details are fetched by tradeId with one query per row. They are nested
                    // as pay_detal inside pay, which is nested as pay inside the trade map.
                    payDetailList = bjCustTradeMapper.findPayDetailById(MapUtils.getString(map, "tradeId"));

                } catch (Exception e) {
                    log.error("账务中心订单查询列表接口(结果集封装)数据转换异常" + e.getMessage());
                    continue;
                }
                pay.put("pay_detal", payDetailList);
                custTrade.put("pay", pay);
                rspList.add(custTrade);
            }
        }
        return rspList;
    }

    /**
     * @method serialNumber 【优先取】  cust_id 【取不到再取】
     * @description: 获取接口请求参数的业务号码
     */
    public String getBusiId(JSONObject reqJson) {
        // The order object must be present; an empty serialNumber falls back to cust_id, which may
        // itself be null.
        String serialNumber = "";
        JSONObject order = reqJson.getJSONObject("order");
        if (CommonUtil.isNotEmpty(order.getString("serialNumber"))) {
            serialNumber = order.getString("serialNumber");
        } else {
            serialNumber = order.getString("cust_id");
        }
        return serialNumber;
    }
}
