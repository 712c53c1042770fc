/*
 * Carries the match conditions for a flow view scene: a caller sets the goods node, product, trade
 * type, service offer, order name, source and publish area, then passes the object to
 * IFlowViewSceneMatchingService.selectFlowViewSceneMatchingList, which returns a list of the same
 * type.
 */
package com.cydavio.scene.domain;

import java.io.Serializable;

/**
 * 流程视图场景匹配条件
 */
public class FlowViewSceneMatching implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * sceneCode is the only field with a getter and the only one without a setter in this class,
     * so here it can only be read.
     */
    private String sceneCode;
    private String goodsNodeId;
    private String productId;
    private String tradeTypeCode;
    private String serviceOfferId;
    private String orderName;
    private String orderSource;
    private String publishArea;

    public String getSceneCode() {
        return sceneCode;
    }

    public void setGoodsNodeId(String goodsNodeId) {
        this.goodsNodeId = goodsNodeId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTradeTypeCode(String tradeTypeCode) {
        this.tradeTypeCode = tradeTypeCode;
    }

    public void setServiceOfferId(String serviceOfferId) {
        this.serviceOfferId = serviceOfferId;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setPublishArea(String publishArea) {
        this.publishArea = publishArea;
    }
}
