/*
 * Routes a service order to a split implementation: it loads the order relation and the customer
 * order, builds matching criteria, picks a split bean by name from the Spring context and calls
 * its split with the customer order, a process descriptor and para. Order type "02" uses a fixed
 * descriptor; otherwise a configuration switch or the source type sends the order straight to the
 * matching service, and if not, a rule table may name a process, falling back to the matching
 * service when it names none. Both the rule call and the matching call are written to the operator
 * log. Exceptions inside the try block become an error payload, while the lookups before it still
 * throw.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.bpm.api.BpmMatchingDealService;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.rule.api.IRuleService;
import com.cydavio.scheduling.busi.IOrderSplitService;
import com.cydavio.scheduling.busi.ITblCodeService;
import com.cydavio.scheduling.busi.bpm.split.OrderSplitService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.service.busi.order.OrderCustBusiServiceImpl;
import com.cydavio.sys.system.domain.SysOperLog;
import com.cydavio.system.api.IOperatorLogService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("orderSplitService")
public class OrderSplitServiceImpl implements IOrderSplitService {
    private static final Logger log = LoggerFactory.getLogger(OrderSplitServiceImpl.class);
    @Autowired
    BpmOrderRelServiceImpl bpmOrderRelService;
    @Autowired
    OrderCustBusiServiceImpl orderCustBusiService;
    @Autowired
    BpmMatchingDealService bpmMatchingDealService;
    @Autowired
    IRuleService ruleService;

    @Autowired
    ITblCodeService tblCodeService;
    @Autowired
    IOperatorLogService operatorLogService;

    @Override
    public String split(String srvOrderId, JSONObject para) {
        // srvOrderId must be numeric; it is the id of the BpmOrderRel row and is later put into
        // para as superOrderId.
        BpmOrderRel bpmOrderRel = bpmOrderRelService.selectBpmOrderRelById(Long.valueOf(srvOrderId));
        Long custOrderId = bpmOrderRel.getCustOrderNum();
        OrderCust orderCust = orderCustBusiService.getOrderCustByOrderNumber(String.valueOf(custOrderId));
        // receiveData holds JSON text whose request object carries sourceType.
        JSONObject receiveDataObj = JSON.parseObject(orderCust.getReceiveData());
        JSONObject request = receiveDataObj.getJSONObject("request");
        String sourceType = request.getString("sourceType");
        // json collects the criteria for the matching service; bpmCode is added only when the
        // caller passes processCode.
        JSONObject json = new JSONObject();
        json.put("goodsNodeId", orderCust.getGoodsCateId());
        json.put("orderType", para.getString("orderType"));
        json.put("publishArea", orderCust.getInitProvinceCode());
        json.put("tradeTypeCode", orderCust.getTradeTypeCode());
        String processCode = para.getString("processCode");
        String isSpecialDealProcess = para.getString("isSpecialDealProcess");
        if (CommonUtil.isNotEmpty(processCode)) {
            json.put("bpmCode", processCode);
        }
        // Any non-blank value other than "false" drops goods node and area and puts the value
        // itself into tradeTypeCode, so matching then uses only order type, that value and any
        // bpmCode.
        if (CommonUtil.isNotBlank(isSpecialDealProcess) && !"false".equals(isSpecialDealProcess)) {
            json.remove("goodsNodeId");
            json.put("tradeTypeCode", isSpecialDealProcess);
            json.remove("publishArea");
        }
        // Set before dispatch so every split implementation finds the parent order id in para; the
        // caller's para is changed in place.
        para.put("superOrderId", Long.valueOf(srvOrderId));
        try {
            log.info("isSpecialDealProcess:"+isSpecialDealProcess);
            // This branch ignores the criteria in json and always uses
            // mainGoodsCountSplitServiceImpl with the subSplitProcess code.
            if ("02".equals(para.getString("orderType"))) {
                String subObject="{\"bpmCode\":\"subSplitProcess\",\"bpmName\":\"子流程\",\"orderName\":\"子流程\",\"orderType\":\"02\",\"splitClass\":\"mainGoodsCountSplitServiceImpl\"}";
                JSONObject bpmMatching =  JSON.parseObject(subObject);
                String splitClass = bpmMatching.getString("splitClass");
                // splitClass is a Spring bean name, so renaming a split bean breaks this lookup.
                OrderSplitService orderSplitService = SpringUtils.getBean(splitClass);
                orderSplitService.split(orderCust, bpmMatching, para);
            } else {

                //下面分支是测试分支走到子流程的代码不需要再次获取规则去获取
                TblCode bpmMatchRoute=tblCodeService.selectTblCodeById("bpm_match_route");
                // When the bpm_match_route code row has extString1 "test", or sourceType is "9",
                // the rule table is skipped and matching runs with bpmStatus "4".
                if("test".equals(bpmMatchRoute.getExtString1())||  (CommonUtil.isNotBlank(sourceType)&&"9".equals(sourceType))){
                    json.put("bpmStatus", "4");
                    bpmMatching(json, para, orderCust);
                    return JSON.toJSONString(AjaxResult.success("成功"));
                }
                // The rule code comes from the bpm_match_rule_code row and is evaluated against
                // the whole receiveData, not against json.
                TblCode tblCode = tblCodeService.selectTblCodeById("bpm_match_rule_code");
                String bpmCode= ruleService.ruleTableParse(tblCode.getExtString1(), JSON.parseObject(orderCust.getReceiveData()));
                log.info("ruleService.ruleTableParse:{}",bpmCode);
                {
                    SysOperLog log=new SysOperLog();
                    log.setTitle(orderCust.getOrderName());
                    JSONObject operParam=new JSONObject();
                    operParam.put("msg","入参");
                    operParam.put("code",tblCode.getExtString1());
                    log.setOperParam(operParam.toJSONString());
                    JSONObject jsonResult=new JSONObject();
                    jsonResult.put("msg","出参");
                    jsonResult.put("code",bpmCode);
                    log.setJsonResult(jsonResult.toJSONString());
                    operatorLogService.insertOperlog(JSON.toJSONString(log));
                }
                if(CommonUtil.isNotBlank(bpmCode)){
                    String subObject="{\"bpmCode\":\"subSplitProcess\",\"bpmName\":\"子流程\",\"orderType\":\"03\",\"splitClass\":\"processSplitServiceImpl\"}";
                    JSONObject bpmMatching =  JSON.parseObject(subObject);
                    // bpmCode is read as "code,name": for "P1,Install" the code becomes "P1" and
                    // the name "Install"; without a comma indexOf gives -1, so code and name both
                    // become the whole string.
                    bpmMatching.put("bpmCode",bpmCode.split(",")[0]);
                    bpmMatching.put("bpmName",bpmCode.substring(bpmCode.indexOf(",") + 1,bpmCode.length()));
                    String splitClass = bpmMatching.getString("splitClass");
                    OrderSplitService orderSplitService = SpringUtils.getBean(splitClass);
                    orderSplitService.split(orderCust, bpmMatching, para);
                }else {
                    // An empty rule result falls back to the matching service with bpmStatus "1".
                    json.put("bpmStatus", "1");
                    bpmMatching(json, para, orderCust);
                }
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return JSON.toJSONString(AjaxResult.error("分解失败!"+e.getMessage()));
        }
        return JSON.toJSONString(AjaxResult.success("成功"));
    }

    /**
     * Resolves the process via the matching service and calls the split bean it names; any
     * response code other than "200" fails the split.
     */
    private void bpmMatching(JSONObject json, JSONObject para, OrderCust orderCust) throws Exception {
        //组合业务类型统一按1002匹配流程
        String bizType=json.getString("tradeTypeCode");
        // The three combined trade type strings must match exactly, order of codes included;
        // "1009,1020,1069" would not be rewritten.
        if(CommonUtil.isNotBlank(bizType)&&
                ("1020,1009,1069".equals(bizType)
                || "1008,1009".equals(bizType)
                || "1002,1009".equals(bizType)
        )){
            json.put("tradeTypeCode","1002");
        }

        // The answer is JSON text whose code and data fields are read below.
        String bpmMatchingResult = bpmMatchingDealService.getBpmMatching(json.toJSONString());
        {
            SysOperLog log=new SysOperLog();
            log.setTitle(orderCust.getOrderName());
            JSONObject operParam=new JSONObject();
            operParam.put("msg","入参");
            operParam.put("code",json.toJSONString());
            log.setOperParam(operParam.toJSONString());
            JSONObject jsonResult=new JSONObject();
            jsonResult.put("msg","出参");
            jsonResult.put("code",bpmMatchingResult);
            log.setJsonResult(jsonResult.toJSONString());
            operatorLogService.insertOperlog(JSON.toJSONString(log));
        }

        JSONObject ajaxResult=JSONObject.parseObject(bpmMatchingResult);
        if (Constants.SUCCESS.equals(ajaxResult.getString("code"))) {
            // data is the process descriptor passed on to the split bean, and its splitClass names
            // that bean.
            JSONObject bpmMatching = ajaxResult.getJSONObject("data");
            String splitClass = bpmMatching.getString("splitClass");
            OrderSplitService orderSplitService = SpringUtils.getBean(splitClass);
            orderSplitService.split(orderCust, bpmMatching, para);
        } else {
            throw new IllegalStateException("未匹配到流程:" + bpmMatchingResult);
        }
    }
}
