/*
 * Declares five receipt handlers for a work order. Each one takes the same three inputs (a JSON
 * payload, the WorkOrder and a check id) and returns its outcome as an AjaxResult, so the methods
 * differ only in which receipt they handle.
 */
package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.scheduling.domain.WorkOrder;

/**
 * 工单回执处理接口
 */

public interface IReceiveDealService {

    AjaxResult orderYZCheckReceive(JSONObject param, WorkOrder workOrder, String checkId);

    AjaxResult orderOssReceive(JSONObject param, WorkOrder workOrder, String checkId);


     AjaxResult orderYZOpenReceive(JSONObject param, WorkOrder workOrder, String checkId);



     AjaxResult orderYZCheckAndOpenReceive(JSONObject param, WorkOrder workOrder, String checkId);



    AjaxResult orderOssCheckReceive(JSONObject param, WorkOrder workOrder, String checkId);

}
