/*
 * Before a task completes, copies the "contract" and "discount" lists from the request's "data"
 * object into the work order's worksheetData, giving each entry an instanceId. It writes the last
 * id of each kind onto the first goods element as contractInstId and discountInstId. The two lists
 * go through the same steps in turn, and then the work order is saved through the inherited
 * workSheetService.
 */
package com.cydavio.scheduling.service.busi.workorder.dealer.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.uuid.IdUtils;
import com.cydavio.scheduling.domain.WorkOrder;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 产品策划处理器（签约）
 */
@Component
public class OrderSignedDealer extends DefaultTaskDealerImpl {
    private static final Logger log = LoggerFactory.getLogger(OrderSignedDealer.class);
    /**
     * @see DefaultTaskDealerImpl#onBeforeCompleteTask(WorkOrder, String)
     */
    @Override
    public void onBeforeCompleteTask(WorkOrder workSheet, String requestData) {
        JSONObject dealData = JSON.parseObject(requestData);
        JSONObject bodyJson = dealData.getJSONObject("data");
        JSONArray contractList = bodyJson.getJSONArray("contract");
        JSONArray discountList = bodyJson.getJSONArray("discount");
        JSONObject worksheetData = JSONObject.parseObject(workSheet.getWorksheetData());
        JSONArray newContractList = new JSONArray();
        JSONArray newDiscountList = new JSONArray();
        JSONArray goods = worksheetData.getJSONArray("goods");
        // worksheetData must hold a non-empty "goods" array, and it is read before either list is
        // checked. good is parsed from the first element's text, so it is a separate object that
        // must be written back into goods.
        JSONObject good = JSONObject.parseObject(goods.get(0).toString());
        if (contractList != null) {
            JSONArray worksheetDataContractList = new JSONArray();
            // The stored list, if present, is used only to reuse ids by position.
            if (worksheetData.get("contract") != null) {
                worksheetDataContractList = worksheetData.getJSONArray("contract");
            }
            for (int i = 0; i < contractList.size(); i++) {
                Object object = contractList.get(i);
                JSONObject contract = JSONObject.parseObject(object.toString());
                // A missing or blank instanceId gets a new UUID, unless the check below finds one.
                String instanceId = StringUtils.isBlank(contract.getString("instanceId")) ? IdUtils.simpleUUID(): contract.getString("instanceId");
                if (StringUtils.isBlank(contract.getString("instanceId"))) {
                    // Reuse is by index alone. With stored contracts [x, {instanceId: c9}] and
                    // request contracts [{instanceId: c1}, {}], the second request entry takes c9
                    // and the first keeps c1.
                    if (worksheetDataContractList.size()>i && worksheetDataContractList.get(i) != null) {
                        JSONObject jsonObject = JSONObject.parseObject(worksheetDataContractList.get(i).toString());
                        if (jsonObject.get("instanceId")!=null) {
                            instanceId = jsonObject.getString("instanceId");
                        }
                    }
                    contract.put("instanceId", instanceId);
                }
                // Each pass overwrites contractInstId, so after the loop it holds the id of the
                // last contract, c9 in the example above.
                good.put("contractInstId", instanceId);
                // Replaces the first goods element with the updated copy, keeping its position.
                goods.remove(0);
                goods.add(0,good);
                worksheetData.put("goods", goods);
                newContractList.add(contract);
            }
            // An empty request list leaves the stored contract list as it was; otherwise the
            // request list replaces it entirely.
            if (!newContractList.isEmpty()) {
                worksheetData.put("contract", newContractList);
            }
        }
        if(discountList != null){
            JSONArray worksheetDataDiscountList = new JSONArray();
            if(worksheetData.get("discount") != null){
                worksheetDataDiscountList = worksheetData.getJSONArray("discount");
            }
            for(int i=0; i<discountList.size(); i++){
                Object object = discountList.get(i);
                JSONObject discount = JSONObject.parseObject(object.toString());
                // Same id rules as contracts: a missing or blank id gets a new UUID, unless the
                // stored id at the same position is reused.
                String instanceId =  StringUtils.isBlank(discount.getString("instanceId"))?IdUtils.simpleUUID():discount.getString("instanceId");
                if(StringUtils.isBlank(discount.getString("instanceId"))) {
                    if(worksheetDataDiscountList.size()>i && worksheetDataDiscountList.get(i) != null) {
                        JSONObject jsonObject = JSONObject.parseObject(worksheetDataDiscountList.get(i).toString());
                        if(jsonObject.get("instanceId") != null) {
                            instanceId = jsonObject.getString("instanceId");
                        }
                    }
                    discount.put("instanceId",instanceId);
                }
                // As with contracts, discountInstId ends up holding the last discount's id.
                good.put("discountInstId",instanceId);
                goods.remove(0);
                goods.add(0,good);
                worksheetData.put("goods",goods);
                newDiscountList.add(discount);
            }
            if(!newDiscountList.isEmpty()){
                worksheetData.put("discount",newDiscountList);
            }
        }
        // The work order is saved even when both request lists are absent, and in that case
        // worksheetData is re-serialized unchanged.
        workSheet.setWorksheetData(worksheetData.toString());
        workSheetService.updateOrderInfo(workSheet);
    }
}
