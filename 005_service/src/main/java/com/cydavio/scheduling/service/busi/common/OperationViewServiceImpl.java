/*
 * Exposes task-to-view links as JSON strings. getOperationViewComp lists the stored links as
 * label/value pairs. updateOperationViewComp upserts one link by task code: it queries first, then
 * updates the first match or inserts a new record. Both methods log failures instead of throwing.
 */
package com.cydavio.scheduling.service.busi.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.activity.api.IOperationViewService;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.IOrderOperationViewService;
import com.cydavio.scheduling.domain.OrderOperationView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OperationViewServiceImpl implements IOperationViewService {

    private static final Logger log = LoggerFactory.getLogger(OperationViewServiceImpl.class);

    @Autowired
    IOrderOperationViewService orderOperationViewService;

    /**
     * 获取视图组件列表
     */
    public String getOperationViewComp(String data) {
        // A probe with no fields set is passed as the query filter.
        OrderOperationView view = new OrderOperationView();
        try {
            JSONArray array = new JSONArray();
            List<OrderOperationView> orderOperationViews = orderOperationViewService.selectOrderOperationViewList(view);
            // An empty result, like an exception, makes the method return null rather than "[]",
            // so callers must handle null.
            if (CommonUtil.isNotEmpty(orderOperationViews)) {
                for (OrderOperationView o : orderOperationViews) {
                    JSONObject json = new JSONObject();
                    // Each entry becomes {"label": operation type, "value": view code}.
                    json.put("label", o.getOperationType());
                    json.put("value", o.getViewCode());
                    array.add(json);
                }
                return array.toJSONString();
            }
        } catch (Exception e) {
            log.error("获取视图组件失败:{}{}", e, e.getLocalizedMessage());
        }
        return null;
    }

    public String updateOperationViewComp(String data) {
        // Expects a JSON object with taskCode, taskName and viewCode, and missing keys read as
        // null. This parse sits outside the try, so bad input makes the exception reach the
        // caller.
        JSONObject object = JSONObject.parseObject(data);
        String taskCode = object.getString("taskCode");
        String taskName = object.getString("taskName");
        String viewCode = object.getString("viewCode");
        OrderOperationView view = new OrderOperationView();
        // Stays 0 if the query or the write throws, so a reply with status 0 means no write was
        // reported.
        int status = 0;
        try {
            // 先查询是否存在
            view.setTaskCode(taskCode);
            List<OrderOperationView> list = orderOperationViewService.selectOrderOperationViewList(view);
            // Only the first row found for the task code is changed, and any further matches are
            // left as they are.
            if (CommonUtil.isNotEmpty(list)) {
                OrderOperationView orderOperationView = list.get(0);
                orderOperationView.setTaskCode(taskCode);
                orderOperationView.setOperationType(taskName);
                orderOperationView.setViewCode(viewCode);
                status = orderOperationViewService.updateOrderOperationView(orderOperationView);
            } else {
                view.setOperationType(taskName);
                view.setViewCode(viewCode);
                status = orderOperationViewService.insertOrderOperationView(view);
            }
        } catch (Exception e) {
            log.error("保存视图关联信息失败:{}{}", e, e.getLocalizedMessage());
        }
        // The reply echoes the input with status added, for example
        // {"taskCode":"T1","taskName":"N","viewCode":"V","status":1}.
        object.put("status", status);
        return object.toJSONString();
    }
}
