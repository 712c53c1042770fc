/*
 * Groups test operations on orders and workflows. Every method takes one string parameter and
 * returns a string, except getBpmOrderRel, which returns a parsed JSON object.
 */
package com.cydavio.poc.test;

import com.alibaba.fastjson.JSONObject;

public interface PocTestBusiService {

    public JSONObject getBpmOrderRel(String params);

    public String orderReceive(String params);

    public String findPocWaitingOrders(String params);

    public String completeBpmTestTask(String params);


    public String queryAllWorkFlow(String params);

    public String queryAllWorkOrderFlow(String params);
}
