package com.cydavio.scene.api;

import com.cydavio.scene.domain.FlowViewSceneNode;

import java.util.List;

/**
 * 场景视图服务接口（由场景服务提供）
 */
public interface FlowSceneViewService {

    /**
     * 根据场景编码获取流程视图节点
     * @param sceneCode 场景编码
     * @param data 工单数据（JSON字符串）
     * @return 流程视图节点列表
     */
    public List<FlowViewSceneNode> getTemplateByCode(String sceneCode, String data);
}
