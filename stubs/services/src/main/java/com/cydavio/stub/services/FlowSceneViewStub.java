package com.cydavio.stub.services;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.scene.api.FlowSceneViewService;
import com.cydavio.scene.domain.FlowViewSceneNode;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the scene platform's scene view service: a scene template's nodes, each with the work orders
 * given for its task codes and the state they put it in. Templates come from section scenes of stub-data.json.
 */
@Service
public class FlowSceneViewStub implements FlowSceneViewService {

    private final StubData stubData;

    public FlowSceneViewStub(StubData stubData) {
        this.stubData = stubData;
    }

    /**
     * data 为 {workOrders: [{id, taskCode, taskName, dealUser, dealUserName, dealGroup, createTime, finishTime}]}；
     * 模板的每个节点收下 taskCode 属于它的工单，无工单为“未开始”，有未完成（finishTime 为空）的为“处理中”，否则“已完成”
     */
    @Override
    public List<FlowViewSceneNode> getTemplateByCode(String sceneCode, String data) {
        JSONArray template = sceneCode == null ? null : stubData.map("scenes").getJSONArray(sceneCode);
        List<FlowViewSceneNode> nodes = new ArrayList<>();
        if (template == null) {
            return nodes;
        }
        JSONArray workOrders = JSON.parseObject(data).getJSONArray("workOrders");
        for (int i = 0; i < template.size(); i++) {
            JSONObject nodeDefine = template.getJSONObject(i);
            JSONArray taskCodes = nodeDefine.getJSONArray("taskCodes");
            SceneNode node = new SceneNode();
            node.nodeCode = nodeDefine.getString("nodeCode");
            node.nodeName = nodeDefine.getString("nodeName");
            boolean open = false;
            for (int j = 0; workOrders != null && j < workOrders.size(); j++) {
                JSONObject workOrder = workOrders.getJSONObject(j);
                if (taskCodes != null && taskCodes.contains(workOrder.getString("taskCode"))) {
                    node.workOrders.add(workOrder);
                    open |= workOrder.getString("finishTime") == null || workOrder.getString("finishTime").isEmpty();
                }
            }
            node.state = node.workOrders.isEmpty() ? "未开始" : open ? "处理中" : "已完成";
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * FlowViewSceneNode carries no fields of its own, so the nodes answered are this subclass.
     */
    public static class SceneNode extends FlowViewSceneNode {

        private static final long serialVersionUID = 1L;
        private String nodeCode;
        private String nodeName;
        private String state;
        private final JSONArray workOrders = new JSONArray();

        public String getNodeCode() {
            return nodeCode;
        }

        public String getNodeName() {
            return nodeName;
        }

        public String getState() {
            return state;
        }

        public JSONArray getWorkOrders() {
            return workOrders;
        }
    }
}
