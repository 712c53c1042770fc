/*
 * Copies one configured value from the order JSON onto an OrderCust. The JSON text is parsed, the
 * config's path is evaluated with fastjson JSONPath, and Spring's BeanWrapper writes the result to
 * the property that the config's field names.
 */
package com.cydavio.scheduling.service.busi.order.receive;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.SaveValueService;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.SaveValueConfig;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.stereotype.Service;

/**
 * 按配置的标签路径取订单报文中的值，存入订单对象的同名字段
 */
@Service
public class PathSaveValueServiceImpl implements SaveValueService<OrderCust> {

    /**
     * orderJson 为订单报文；取 path 处的值（为空时取默认值），对象或数组存为其 JSON 文本，写入 field 字段
     */
    @Override
    public void save(OrderCust obj, String orderJson, SaveValueConfig config) throws Exception {
        Object value = JSONPath.eval(JSON.parseObject(orderJson), config.getPath());
        // An empty result, as CommonUtil judges it, is replaced by the default value. If that
        // default is also null, the property is set to null.
        if (CommonUtil.isEmpty(value)) {
            value = config.getDefaultValue();
        }
        if (value instanceof JSON) {
            value = ((JSON) value).toJSONString();
        }
        // Any value that is not null is written as its String.valueOf text, so a number 5 becomes
        // "5". The target property therefore always receives a String or null.
        new BeanWrapperImpl(obj).setPropertyValue(config.getField(), value == null ? null : String.valueOf(value));
    }
}
