/*
 * Node returned in lists by FlowSceneViewService.getTemplateByCode; declares no fields.
 */
package com.cydavio.scene.domain;

import java.io.Serializable;

/**
 * 流程视图场景节点（由场景服务返回）
 */
public class FlowViewSceneNode implements Serializable {

    private static final long serialVersionUID = 1L;
}
