/*
 * Builds the request JSON that carries a worksheet's saved member items as a single flowData
 * entry. It then fills the shared goods and order nodes from the worksheet's own data when the
 * request lacks them. process reads the worksheet from the context, loads its member items through
 * the shared item service, and calls buildCommon last, after flowData is in place. build is an
 * empty hook.
 */
package com.cydavio.scheduling.service.busi.workorder.dealer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.ITaskDealSave;
import com.cydavio.scheduling.busi.IWorkOrderMemberItemService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.common.util.TaskUIUtil;
import com.cydavio.scheduling.domain.TaskDealerContext;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberItem;

import java.util.List;

public class DefaultTaskDealerSaveImpl implements ITaskDealSave {
    /**
     * Fetched once during class initialisation and shared by all instances.
     */
    static IWorkOrderMemberItemService wsMemberItemService =  SpringUtils.getBean(Constants.WSMEMBERITEMSERVICE_BEAN_NAME);
    @Override
    public JSONObject process(TaskDealerContext ctx) {
        WorkOrder worksheet = ctx.getWorksheet();
        JSONArray binding = new JSONArray();
        binding.add("flowData");
        JSONArray flowDatas = new JSONArray();
        JSONObject flowData =  new JSONObject();
        flowData.put("flowDataId", "");
        flowData.put("taskId", worksheet.getTaskInstId());
        flowData.put("flowKey", worksheet.getTaskCode());
        JSONArray flowValue = new JSONArray();
        // Items are looked up by the worksheet id as a string. Each item becomes one object with
        // code, value, grouptype, groupId and attrGroupId, so two items give a two-element
        // flowValue.
        List<WorkOrderMemberItem> workOrderMemberItems = wsMemberItemService.selectWsMemberItemListByWorksheetId(String.valueOf(worksheet.getId()));
        for(WorkOrderMemberItem workOrderMemberItem:workOrderMemberItems){
            JSONObject valueObject=new JSONObject();
            valueObject.put("code",workOrderMemberItem.getPropCode());
            valueObject.put("value",workOrderMemberItem.getPropValue());
            valueObject.put("grouptype",workOrderMemberItem.getAttrGroupType());
            valueObject.put("groupId",workOrderMemberItem.getPropGroup());
            valueObject.put("attrGroupId",workOrderMemberItem.getAttrGroupId());
            flowValue.add(valueObject);
        }
        // flowValue is stored as JSON text rather than as a nested array, so readers must parse it
        // again; with no items it becomes the text [].
        flowData.put("flowValue",flowValue.toString());
        JSONObject request = new JSONObject();
        flowDatas.add(flowData);
        request.put("flowData",flowDatas);
        JSONObject jsonObject = new JSONObject();
        // At this point request holds only flowData, with no goods or order key, and the returned
        // object wraps it under request.
        buildCommon(request, ctx);
        jsonObject.put("request", request);
        return jsonObject;
    }

    @Override
    public void build(TaskDealerContext ctx, JSONObject request, JSONObject para) {

    }
    public void buildCommon(JSONObject requestObject, TaskDealerContext ctx){
        WorkOrder worksheet = ctx.getWorksheet();
        String worksheetData = worksheet.getWorksheetData();
        //公共业务节点，只有当前节点为空的时候才从工单数据中补充
        JSONArray oldGoodsArray = (JSONArray) requestObject.get("goods");
        if(CommonUtil.isEmpty(oldGoodsArray)){
            JSONArray goodsArray = new JSONArray();
            requestObject.put("goods",goodsArray);
            JSONObject goods = new JSONObject();
            goodsArray.add(goods);
            // Only the instanceId of the first goods element in the worksheet data is copied, into
            // a new single-element goods array.
            Object instanceId = TaskUIUtil.getJsonValue(worksheetData,"goods[0].instanceId");
            goods.put("instanceId", instanceId);
        }
        JSONObject oldOrder = requestObject.getJSONObject("order");
        // An existing order node is left untouched; otherwise only bizType is copied from the
        // worksheet data.
        if(CommonUtil.isEmpty(oldOrder)){
            JSONObject order = new JSONObject();
            Object bizType = TaskUIUtil.getJsonValue(worksheetData,"order.bizType");
            order.put("bizType",bizType);
            requestObject.put("order",order);
        }
    }
}
