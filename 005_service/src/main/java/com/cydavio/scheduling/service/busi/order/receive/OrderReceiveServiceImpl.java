/*
 * Takes a customer order as JSON, splits its goods and adds an opening-type attribute. It then
 * validates the order against configured check rules and fills an OrderCust through every save
 * processor configured for type custOrderSave. The order is stored with its converted customer and
 * contact data, its pay-in-full status is looked up, and the BPM process is started on a shared
 * thread pool, so receive answers before that process runs. specialProcess instead updates an
 * existing order with a raw payload and restarts a special process on the calling thread, while
 * isPayInFullFlag derives a 0/1 flag from the first goods item's fees.
 */
package com.cydavio.scheduling.service.busi.order.receive;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.aliyun.openservices.shade.com.google.common.collect.Lists;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.CheckFilter;
import com.cydavio.scheduling.busi.ICheckRuleConfigService;
import com.cydavio.scheduling.busi.IOrderReceiveService;
import com.cydavio.scheduling.busi.ISaveValueConfigService;
import com.cydavio.scheduling.busi.OrderPayInFullCommonService;
import com.cydavio.scheduling.busi.SaveValueService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.CheckRuleConfig;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.SaveValueConfig;
import com.cydavio.scheduling.service.busi.bpm.thread.StartBpmRunnable;
import com.cydavio.scheduling.service.busi.bpm.thread.StartSpecialBpmRunnable;
import com.cydavio.scheduling.service.busi.check.CheckFactory;
import com.cydavio.scheduling.service.busi.order.OrderCustServiceImpl;
import com.cydavio.scheduling.service.busi.util.OrderUtil;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单公共导入校验
 */
@Service
public class OrderReceiveServiceImpl implements IOrderReceiveService

{
    private static final Logger log = LoggerFactory.getLogger(OrderReceiveServiceImpl.class);
    @Autowired
    OrderCustServiceImpl orderCustService;
    @Autowired
    ISaveValueConfigService saveValueConfigService;

    /**
     * Shared by all instances; tasks submitted while the 50 core threads are busy wait in the
     * unbounded LinkedBlockingQueue.
     */
    static final ThreadPoolExecutor PROCESS_EXECUTOR = new ThreadPoolExecutor(50, 1000, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    @Autowired
    ICheckRuleConfigService checkRuleConfigService;

    @Autowired
    private OrderPayInFullCommonService orderPayInFullCommonService;


    /**
     *
     * 商品视为单笔，拆分成多笔 存库
     * 调起流程
     */
    @Override
    public String receive(String input) {
        JSONObject json = JSON.parseObject(input);
        json = OrderUtil.goodsSplitUtil(json);
        // The JSON must hold an order object with an attrs array at this point, or
        // initOpenTypeValue throws a NullPointerException.
        initOpenTypeValue(json);
        // payInFullFlag is reset to an empty string before validation and saving, whatever value
        // the caller sent.
        json.getJSONObject("order").put("payInFullFlag","");
        OrderCust orderCust = new OrderCust();
        // validate returns an empty message when all rules pass; any text is sent back as an
        // error, and nothing is saved.
        String check = validate(json);
        if(CommonUtil.isNotEmpty(check))
            return JSON.toJSONString(AjaxResult.error(check));
        SaveValueConfig saveValueConfigTmp = new SaveValueConfig();
        saveValueConfigTmp.setType("custOrderSave");

        List<SaveValueConfig> saveValueConfigs = saveValueConfigService.selectSaveValueConfigList(saveValueConfigTmp);

        // Each processor is looked up as a Spring bean by its saveProcessor name and writes into
        // the same orderCust. The first exception stops the loop and returns an error, so later
        // processors do not run and no order row is inserted.
        for(SaveValueConfig saveValueConfig : saveValueConfigs){
            SaveValueService<OrderCust> saveType =
                    SpringUtils.getBean(saveValueConfig.getSaveProcessor());
            try {
                saveType.save(orderCust, json.toString(),saveValueConfig);
            }catch (Exception e ) {
                log.error(e.getMessage(),e);
                return JSON.toJSONString(AjaxResult.error("保存失败!"+e.getMessage()));
            }
        }
        //返回订单id
        String orderId = orderCust.getOrderNumber();
        // Removed before the payload is stored, so oldMainOrder does not appear in receiveData.
        json.remove("oldMainOrder");
        //联系人字段转换
        json = contactConvert(json);
        orderCust.setCustInfo(json.getString("customer"));
        orderCust.setReceiveData(JSONObject.toJSONString(json));
        // Insert before starting the process so the runnable can load the order by its number.
        orderCustService.insertOrderCust(orderCust);

        JSONObject data = new JSONObject();
        data.put("orderId", orderId);
        //请平单判断
        data.put("payInFullFlag", "");
        // Looked up after the insert, keyed by orderId; only its isPayInFull value is copied into
        // the response data.
        JSONObject isPayInFull = orderPayInFullCommonService.getIsPayInFullInfo(data);
        data.put("isPayInFull", isPayInFull.getString("isPayInFull"));
        log.info("---------------PROCESS_EXECUTOR:begin");
        // Runs asynchronously; the success response below is returned without waiting for the
        // process.
        PROCESS_EXECUTOR.execute(new StartBpmRunnable(Long.valueOf(orderId)));
        return JSON.toJSONString(AjaxResult.success("成功", data));
    }

    /**
     * 取属性ORD10005的首个值，作为属性2_0000028追加到order.attrs
     * @param custOrderInfo
     */
    private void initOpenTypeValue(JSONObject custOrderInfo) {
        // Mutates the given object in place by appending to order.attrs, so calling this twice
        // adds two entries.
        JSONObject orderObj = custOrderInfo.getJSONObject("order");
        JSONArray attrs = orderObj.getJSONArray("attrs");
        // Yields null when no ORD10005 attribute exists, and the value is then left out.
        String openType = (String) JSONPath.eval(orderObj, "attrs[code='ORD10005'].value[0]");
        JSONObject attrsItem = new JSONObject();
        attrsItem.put("code", "2_0000028");
        attrsItem.put("endDate", "20991231235959");
        attrsItem.put("type", "STRING");
        attrsItem.put("value", openType);
        attrsItem.put("startDate", "20201224013351");
        attrs.add(attrsItem);
    }

    @Override
    public String validate(JSONObject json){
        // Loads the check rules configured for the order-receive operation code and runs them
        // through the checkFilter instance; the returned string is the failure message.
        CheckRuleConfig checkRuleConfigTmp = new CheckRuleConfig();
        checkRuleConfigTmp.setOprCode(Constants.OPR_CODE_ORDERRECEIVE);
        List<CheckRuleConfig> checkRuleConfigs = checkRuleConfigService.selectCheckRuleConfigList(checkRuleConfigTmp);
        CheckFilter filter = CheckFactory.getCheckFilter("checkFilter");
        return filter.process(json,checkRuleConfigs);
    }

    /**
     * 联系人字段转换
     * @param json
     * @return
     */
    @Override
    public JSONObject contactConvert(JSONObject json){
        // When contactInfo is present, customer must also be present. Its contactName,
        // contactPhone and contactEmail are overwritten, with null where contactInfo lacks the
        // key; without contactInfo the JSON is returned unchanged.
        JSONObject contactJson = json.getJSONObject("contactInfo");
        JSONObject custJson = json.getJSONObject("customer");
        if(contactJson != null) {
            custJson.put("contactName", contactJson.getString("name"));
            custJson.put("contactPhone", contactJson.getString("phone"));
            custJson.put("contactEmail", contactJson.getString("email"));
            json.put("customer", custJson);
        }
        return json;
    }

    /**
     * 根据付费项的扣费类型、首月返还值判断是否为请平单
     */
    @Override
    public String isPayInFullFlag(JSONArray goods) {

        String singlepayFee = "singlepayFee";
        String payInFullFlag = "0";

        // Only the first goods item is read, so goods must hold at least one element. Example: two
        // singlepayFee fees with refunds 0 and 50 and change types 2 and 1 give sum 50 and text
        // 21, which contains 1, so the result is 1. With change types 2 and 2 the result is 0.
        JSONArray fees = goods.getJSONObject(0).getJSONArray("fees");
        StringBuilder changeTypeStr = new StringBuilder();

        List<String> preDepositsList = Lists.newArrayList();

        if (CommonUtil.isNotEmpty(fees)) {
            for (Object fee : fees) {
                JSONObject feeObj = (JSONObject) fee;
                String changeType = feeObj.getString("changeType");

                if (CommonUtil.killNull(feeObj.getString("type")).contains(singlepayFee)) {
                    //判断首月返还值是不是为0
                    String firstMonthRefund = (String) JSONPath.eval(feeObj, "attrs[code='200002747'].value[0]");

                    // A missing refund counts as 0; a non-integer value makes Integer.valueOf
                    // below throw NumberFormatException.
                    preDepositsList.add(StringUtils.isEmpty(firstMonthRefund) ? "0" : firstMonthRefund);

                    changeTypeStr.append(CommonUtil.killNull(changeType));

                    payInFullFlag = "1";
                }

            }
        }
        int sum = preDepositsList.stream().mapToInt(Integer::valueOf).sum();

        // This also covers the case with no singlepayFee fee, since the list is then empty.
        if (sum == 0) {
            return "0";
        }

        // The change types are concatenated, so this only checks that some matching fee has a 1 in
        // its change type. When no matching fee has a change type, the text is empty and the check
        // is skipped.
        if (changeTypeStr.length() > 0 && !changeTypeStr.toString().contains("1")) {
            return "0";
        }

        return payInFullFlag;
    }
    /**
     * 整单撤单/撤单/开户 特殊处理
     */
    @Override
    public AjaxResult specialProcess(String jsonData) {
        //数据内容
        JSONObject jsonObject = JSON.parseObject(jsonData);
        jsonObject.getJSONObject("businessData");
        String orderId = jsonObject.getString("orderId");
        String opType = jsonObject.getString("opType");//消息处理类型
        //入库
        OrderCust orderCust = new OrderCust();
        // Only the order number and the raw payload are set, so the update targets the order by
        // its number and stores jsonData as specialProcData.
        orderCust.setOrderNumber(orderId);
        orderCust.setSpecialProcData(jsonData);
        orderCustService.updateOrderCustByOrderId(orderCust);
        //重新进流程
        StartSpecialBpmRunnable startSpecialBpmRunnable = new StartSpecialBpmRunnable(orderCust.getOrderNumber(), opType);
        // run() is called directly, so the special process runs on the calling thread, and success
        // is returned only after it returns.
        startSpecialBpmRunnable.run();
        return AjaxResult.success();
    }
}
