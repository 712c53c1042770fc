package com.cydavio.rule.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 规则Service接口
 */
public interface IRuleService 
{
    /**
     * 获取规则配置
     * @return
     */
    public String getRuleConfig(String ruleType);


    /**
     * 总规则解析
     * @param ruleType 规则编码：
     *                 CUST_RENT_TIME：可租赁相关的时间
     * @param data 规则需要的数据信息
     * @return 规则解析后的相关数据
     */
    public String ruleTableParse(String ruleType,JSONObject data);

    /**
     * 规则表达式解析接口
     * @param data 规则需要的数据
     * @param responseData 返回结果数据data
     * @param parseCode 返回结果数据code
     */
    public boolean parseExpressionPoc(JSONObject data,JSONObject responseData,StringBuffer parseCode);


    /**
     * 规则执行之后的结果处理
     * @param responseList
     * @param data
     */
    public String dealResponse(JSONArray responseList,JSONObject data);

    /**
     *
     * @param ruleId 规则配置表id
     * @param data 数据
     * @return
     */
    public String parseScene(Long ruleId,JSONObject data);
}
