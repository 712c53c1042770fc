/*
 * Builds OrderCust records from order data, read either from the local table or from the order
 * provider service. A remote fetch posts the order number to the provider's getDataFromDb endpoint
 * and hands its data string to initOrderCustInfo. That method reshapes the JSON, validates it
 * against the orderReceive rules, fills the OrderCust through configured save processors, and
 * merges contact details into the customer block. A null from initOrderCustInfo means the data was
 * blank, failed validation or a processor threw. Lookups pass that null on, while the insert and
 * update paths throw instead.
 */
package com.cydavio.scheduling.service.busi.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.CheckFilter;
import com.cydavio.scheduling.busi.ICheckRuleConfigService;
import com.cydavio.scheduling.busi.ISaveValueConfigService;
import com.cydavio.scheduling.busi.ITblCodeService;
import com.cydavio.scheduling.busi.SaveValueService;
import com.cydavio.scheduling.busi.order.OrderCustBusiService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.CheckRuleConfig;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.SaveValueConfig;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.scheduling.mapper.OrderCustMapper;
import com.cydavio.scheduling.service.busi.check.CheckFactory;
import com.cydavio.scheduling.service.busi.util.OrderUtil;
import com.cydavio.scheduling.service.util.HttpUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderCustBusiServiceImpl implements OrderCustBusiService
{
    private static final Logger log = LoggerFactory.getLogger(OrderCustBusiServiceImpl.class);
    @Autowired
    OrderCustMapper orderCustMapper;
    @Autowired
    ITblCodeService tblCodeService;
    @Autowired
    ISaveValueConfigService saveValueConfigService;
    @Autowired
    ICheckRuleConfigService checkRuleConfigService;

    @Override
    public OrderCust getOrderCustByOrderNumber(String orderNumber)
    {
    	// When the query_local code is present and its extString1 is anything other than "no" (a
    	// null extString1 included), the order is read only from the local table and not fetched
    	// remotely.
    	TblCode tblCode = tblCodeService.selectTblCodeById("query_local");
    	boolean queryLocal = false;
		if (CommonUtil.isNotEmpty(tblCode) && !"no".equals(tblCode.getExtString1())){
			queryLocal = true;
		}
		if (queryLocal){
			return orderCustMapper.selectOrderCustByOrderId(orderNumber);
		}
    	JSONObject paramObj = new JSONObject();
        paramObj.put("orderId", orderNumber);
        // The provider's reply is parsed as a JSON object, and its data field is the raw order
        // text passed on. A blank data field yields null.
        String result = HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/getDataFromDb", paramObj.toJSONString());
        JSONObject resultObj = JSON.parseObject(result);
        return initOrderCustInfo(resultObj.getString("data"));
    }

    public void updateOrderCustByOrderNumber(String orderNumber){
        JSONObject paramObj = new JSONObject();
        paramObj.put("orderId", orderNumber);
        String result = HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/getDataFromDb", paramObj.toJSONString());
        JSONObject resultObj = JSON.parseObject(result);

        OrderCust orderCust = initOrderCustInfo(resultObj.getString("data"));
        // An order that initOrderCustInfo refuses (null) is not written, and the caller is told.
        if (orderCust == null) {
            throw new IllegalStateException("订单数据无效:" + orderNumber);
        }
        orderCustMapper.updateOrderCust(orderCust);
    }

    /**
     * Uses the same remote fetch as the update path, but the built record is inserted.
     */
    public void insertOrderCustByOrderNumber(String orderNumber){
        JSONObject paramObj = new JSONObject();
        paramObj.put("orderId", orderNumber);
        String result = HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/getDataFromDb", paramObj.toJSONString());
        JSONObject resultObj = JSON.parseObject(result);

        OrderCust orderCust = initOrderCustInfo(resultObj.getString("data"));
        if (orderCust == null) {
            throw new IllegalStateException("订单数据无效:" + orderNumber);
        }
        orderCustMapper.insertOrderCust(orderCust);
    }

    public OrderCust initOrderCustInfo(String info)
    {
        if (StringUtils.isNotBlank(info)) {
            JSONObject json = JSON.parseObject(info);
            // Reshaping and the added open-type attribute happen before validation, so the rules
            // and save processors both see them.
            json = OrderUtil.goodsSplitUtil(json);
            initOpenTypeValue(json);
            // info must contain an order object, which initOpenTypeValue also relies on.
            json.getJSONObject("order").put("payInFullFlag", "");
            OrderCust orderCust = new OrderCust();
            // 1、校验数据
            String check = validate(json);
            if (CommonUtil.isNotEmpty(check)) {
                return null;
            }
            // 2、 取配置信息，并存入扩展字段中
            SaveValueConfig saveValueConfigTmp = new SaveValueConfig();
            saveValueConfigTmp.setType("custOrderSave");
            List<SaveValueConfig> saveValueConfigs = saveValueConfigService.selectSaveValueConfigList(saveValueConfigTmp);
            // 3、保存数据
            for (SaveValueConfig saveValueConfig:saveValueConfigs) {
                // Each custOrderSave config names a Spring bean that copies values from the JSON
                // text into orderCust. The first processor that throws logs the error and makes
                // the whole build return null, discarding the partly filled record.
                SaveValueService<OrderCust> saveType = SpringUtils.getBean(saveValueConfig.getSaveProcessor());
                try{
                    saveType.save(orderCust, json.toString(), saveValueConfig);
                }catch (Exception e){
                    log.error(e.getMessage(),e);
                    return null;
                }
            }
            // oldMainOrder is removed only after the processors have run, so they can still read
            // it, but receiveData keeps none of it.
            json.remove("oldMainOrder");
            json = contactConvert(json);
            orderCust.setCustInfo(json.getString("customer"));
            // receiveData holds the full JSON after these changes, and custInfo holds the customer
            // block with contact fields merged.
            orderCust.setReceiveData(JSONObject.toJSONString(json));
            return orderCust;
        }

        return null;
    }

    /**
     * 将开户方式（ORD10005）的值作为属性 2_0000028 追加到订单属性中
     * @param custOrderInfo
     */
    private void initOpenTypeValue(JSONObject custOrderInfo){
        JSONObject orderObj = custOrderInfo.getJSONObject("order");
        JSONArray attrs = orderObj.getJSONArray("attrs");
        // The open type is read before the new item is appended, and the item goes into the same
        // attrs array, so it stays in the JSON passed on.
        String openType = (String) JSONPath.eval(orderObj, "attrs[code='ORD10005'].value[0]");
        // A missing ORD10005 value is left out of the added attribute.
        JSONObject	attrsItem = JSON.parseObject("{\"code\":\"2_0000028\",\"endDate\":\"20991231235959\",\"type\":\"STRING\",\"startDate\":\"20201224013351\"}");
        attrsItem.put("value", openType);
        attrs.add(attrsItem);
    }
    /**
     * 按 orderReceive 校验规则校验订单数据
     *
     * @param json
     * @return 校验结果，为空表示通过
     */
    public String validate(JSONObject json)
    {
        // 调取校验规则
        CheckRuleConfig checkRuleConfigTmp = new CheckRuleConfig();
        checkRuleConfigTmp.setOprCode(Constants.OPR_CODE_ORDERRECEIVE);
        List<CheckRuleConfig> checkRuleConfigs = checkRuleConfigService.selectCheckRuleConfigList(checkRuleConfigTmp);
		// The rules are run by the filter that CheckFactory returns for "checkFilter".
		CheckFilter filter = CheckFactory.getCheckFilter("checkFilter");
		return filter.process(json, checkRuleConfigs);
    }

    public JSONObject contactConvert(JSONObject json){
        log.info("before-----convert:" + json.toString());
        // When contactInfo is present, its name, phone and email become contactName, contactPhone
        // and contactEmail on the customer object, which must then exist. Without contactInfo, the
        // JSON is returned unchanged.
        JSONObject contactJson = json.getJSONObject("contactInfo");
        JSONObject custJson = json.getJSONObject("customer");

        if (contactJson != null){
            custJson.put("contactName", contactJson.getString("name"));
            custJson.put("contactPhone", contactJson.getString("phone"));
            custJson.put("contactEmail", contactJson.getString("email"));
            json.put("customer", custJson);
        }
        log.info("after-----convert:" + json.toString());
        return json;
    }
}
