package com.cydavio.scene.service;

import com.cydavio.scene.domain.FlowViewSceneMatching;

import java.util.List;

/**
 * 流程视图场景匹配Service接口（由场景服务提供）
 */
public interface IFlowViewSceneMatchingService {

    /**
     * 查询匹配的场景列表
     * @param flowViewSceneMatching 匹配条件
     * @return 场景匹配列表
     */
    public List<FlowViewSceneMatching> selectFlowViewSceneMatchingList(FlowViewSceneMatching flowViewSceneMatching);
}
