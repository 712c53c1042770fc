/*
 * Contract for persisting process-instance information passed in as one string parameter; the
 * method returns nothing to the caller.
 */
package com.cydavio.instance.api;

public interface BpmInstanceDealService {

    /**
     *  保存流程实例的信息
     * @param params
     */
    public void saveBpmnInstance(String params);
}
