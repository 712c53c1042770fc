package com.cydavio.activity.api;

/**
 * 操作视图组件Service接口
 */
public interface IOperationViewService
{
    /**
     * 查询操作视图组件
     */
    public String getOperationViewComp(String json);

    /**
     * 修改操作视图组件
     */
    public String updateOperationViewComp(String json);

}
