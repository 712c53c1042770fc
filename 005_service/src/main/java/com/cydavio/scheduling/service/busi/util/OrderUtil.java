/*
 * Builds request payloads and identifiers for work orders. getFactor copies a work order's origin
 * fields into an accept block, reads the first goods item from the order's worksheet JSON, stamps
 * its code on every goods entry and wraps the goods in a one-element category list; getFactorJson
 * builds a bare factor with the same top-level keys. getFlowId joins the current second with a
 * five-digit counter shared by all callers through an AtomicInteger. goodsSplitUtil rewrites an
 * order's goods so each carries only its own discounts and contracts, matching ids through
 * containsId.
 */
package com.cydavio.scheduling.service.busi.util;

import cn.hutool.core.map.MapUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.domain.WorkOrder;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Description: 订单工具类
 */

public class OrderUtil
{

    // 年月日时分秒
    public static final String DATE_TIME_FORMAT = "yyyyMMddHHmmss";

    // 流水号序号, 从随机值起递增
    private static final AtomicInteger FLOW_SEQ = new AtomicInteger(new Random().nextInt(90000));

    /*
     *获取客户端传来的因子信息factor
     * */
    public static JSONObject getFactor(WorkOrder worksheet, String dealType, JSONObject para){
        JSONObject accept = new JSONObject();
        accept.put("provinceCode", worksheet.getInitProvinceCode());
        accept.put("eparchyCode", worksheet.getInitEparchyCode());
        accept.put("staffCode", worksheet.getInitUserCode());
        accept.put("orgId", "");
        accept.put("staffId", worksheet.getInitUserId());
        accept.put("bssCode", "");
        JSONObject factor = new JSONObject();
        factor.put("accept", accept);
        factor.put("serviceTypeCode", worksheet.getTradeTypeCode());//类型
        factor.put("dealType", dealType);
        factor.put("taskCode", worksheet.getTaskCode());
        factor.put("orderSource", worksheet.getOrderSource());
        String worksheetData = worksheet.getWorksheetData();
        // JSONPath reads straight from the worksheet text; when it has no goods array, goods is
        // null and the stream call below throws a NullPointerException.
        String goodsSku = (String) JSONPath.read(worksheetData, "$.goods[0].code");
        String goodsNodeId = (String) JSONPath.read(worksheetData, "$.goods[0].goodsNodeId");
        JSONArray goods = (JSONArray) JSONPath.read(worksheetData, "$.goods");//行业应用
        // Every goods entry gets the first entry's code as commodityCode, edited in place on the
        // parsed objects that are then put into the category.
        goods.stream().map(x -> (JSONObject) x).forEach(x -> x.put("commodityCode", goodsSku));
        // MapUtil.of builds one map from the two key/value pairs, and the category list holds just
        // this map.
        Map<Object, Object> category = MapUtil.of(new Object[][]{{"cataloguesCode", goodsNodeId}, {"goods", goods}});
        factor.put("category", JSONArray.toJSON(Lists.newArrayList(category)));
        factor.put("goodsSku", goodsSku);
        if("18".equals(worksheet.getOrderSource())){
            factor.put("goodsSku", goodsSku);
            
        }
        return factor;
    }
    public static JSONObject getFactorJson(String dealType,String taskCode){
        JSONObject acceptJson = new JSONObject();
        acceptJson.put("provinceCode","provinceCode");
        JSONObject factorJson = new JSONObject();
        factorJson.put("accept",acceptJson);
        factorJson.put("serviceTypeCode","");
        factorJson.put("dealType",dealType);
        factorJson.put("taskCode",taskCode);
        return factorJson;
    }
    /*
    * 获取流水号
    * */
    public static String getFlowId(){
        String dateString = getStringDate();
        // Adds a five-digit suffix from 10000 to 99999 that counts on from a random start, e.g.
        // "20240101120000" + "53702"; ids of one process repeat only after 90000 in a second.
        int randomNum = Math.floorMod(FLOW_SEQ.getAndIncrement(), 90000) + 10000;
        return dateString + randomNum;
    }

    public static String getStringDate() {
        // A new SimpleDateFormat is made on each call because that class is not thread-safe and
        // getFlowId can run on many threads at once.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TIME_FORMAT);
        return formatter.format(currentTime);
    }


    /**
     * Whether the id is one of the ids in the text, a single id, ids joined by commas, or a JSON
     * array of them; a part of an id is no match.
     */
    private static boolean containsId(String ids, String id) {
        // Strips brackets, double quotes and whitespace, then compares whole comma-separated
        // items: e.g. ids ["12", "3"] becomes 12,3, so id 3 matches and id 1 does not.
        return Arrays.asList(ids.replaceAll("[\\[\\]\"\\s]", "").split(",")).contains(id);
    }

    /**
     * Edits the given object in place: each goods item gets only the discounts and contracts whose
     * instanceId is one of its own ids.
     */
    public static JSONObject goodsSplitUtil(JSONObject orderCust) {
        JSONArray goods = orderCust.getJSONArray("goods");
        JSONArray contract = orderCust.getJSONArray("contract");
        JSONArray discount = orderCust.getJSONArray("discount");
        if(CommonUtil.isNotEmpty(goods)){
            for(int i = 0; i <goods.size();i++){
                JSONArray newContract = new JSONArray();
                JSONArray newDiscount = new JSONArray();
                JSONObject goodsItem = goods.getJSONObject(i);
                String discountInstIdArr = goodsItem.getString("discountInstId");
                // Discounts are filtered only when discountInstId is present and not the literal
                // text []; otherwise the item keeps whatever discount field it already had.
                if(CommonUtil.isNotEmpty(discountInstIdArr) && !"[]".equals(goodsItem.getString("discountInstId"))){
                    // Each order discount whose instanceId is in the item's list is added in
                    // order, so one discount object can end up shared by several goods items.
                    for(int m= 0;m < discount.size();m++){
                        JSONObject disObj = discount.getJSONObject(m);
                        if(CommonUtil.isNotEmpty(discountInstIdArr)
                                &&containsId(discountInstIdArr, disObj.getString("instanceId"))){
                            newDiscount.add(disObj);
                        }
                    }
                    goodsItem.put("discount",newDiscount);
                }
                String contractInstId = goodsItem.getString("contract");
                // On input the item's contract field holds contract ids; it is replaced with the
                // matching contract objects from the order's contract array.
                if(CommonUtil.isNotEmpty(contractInstId)){
                    for(int j= 0;j < contract.size();j++){
                        JSONObject contractItem = contract.getJSONObject(j);
                        if(containsId(contractInstId, contractItem.getString("instanceId"))){
                            newContract.add(contractItem);
                        }
                    }
                    goodsItem.put("contract",newContract);
                }
            }
        }
        // The same object that was passed in is returned, its goods items now changed.
        return orderCust;
    }

}
