/*
 * Contract for goods lookups. The detail lookup returns a plain string for one goods key, while
 * the other two return their results wrapped in AjaxResult.
 */
package com.cydavio.scheduling.busi;

import com.cydavio.common.core.domain.AjaxResult;

public interface GoodsService {

    public String getGoodsKeyDetail(String goodsKey);

    /**
     * 获取非户号商品key
     * @return
     */
    public AjaxResult selectGoodsNode();

    /**
     * 获取供给节点维护的key根据供给节点
     * @return
     */
    public AjaxResult selectGoodsByNode(String goodsKey);
}
