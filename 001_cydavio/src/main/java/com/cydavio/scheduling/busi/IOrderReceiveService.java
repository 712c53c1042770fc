package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;

/**
 * 订单接收Service接口
 */
public interface IOrderReceiveService
{
    /**
     * 处理工单数据（orderHead:订单头信息）
     */
    public String receive(String orderHead);

    /**
     * 处理数据并返回处理结果
     * @param data
     * @return
     */
    public AjaxResult specialProcess(String data);

    /**
     * 按校验规则校验订单数据
     */
    public String validate(JSONObject json);

    /**
     * 联系人字段转换
     */
    public JSONObject contactConvert(JSONObject json);

    /**
     * 判断是否为请平单
     */
    public String isPayInFullFlag(JSONArray goods);

}
