/*
 * Service task that picks a sub-process code for a service order and asks the order-split service
 * to split the order with it. execute reads the process variables, calls getProcessCode, and
 * passes the code with the process ids to split. getProcessCode chooses between a configured rule
 * table and the BPM matching service, while bpmCodeMatching builds the matching request, records
 * it and its reply in the operation log, and extracts bpmCode. Any failure along the way leaves
 * execute as an ActivitiException.
 */
package com.cydavio.scheduling.service.busi.bpm.split;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.bpm.api.BpmMatchingDealService;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.rule.api.IRuleService;
import com.cydavio.scheduling.busi.IOrderSplitService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.service.busi.bpm.BpmOrderRelServiceImpl;
import com.cydavio.scheduling.service.busi.common.TblCodeServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderCustBusiServiceImpl;
import com.cydavio.sys.system.domain.SysOperLog;
import com.cydavio.system.api.IOperatorLogService;

import org.activiti.engine.ActivitiException;
import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.Expression;
import org.activiti.engine.delegate.JavaDelegate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 基础service ，匹配子流程编码后进行工单拆分
 *
 *
 *
 * @Description: BPM流程拆分
 */
@Service
public class SubProcessService implements JavaDelegate {


    private static final Logger log = LoggerFactory.getLogger(SubProcessService.class);

    @Autowired
    IOrderSplitService orderSplitService;

    /**
     * 子流程编码
     */
    private Expression subProcessCode;



    @Override
    public void execute(DelegateExecution execution) {
        try {
            System.out.println("serviceTask\u8c03\u7528\u5b50\u6d41\u7a0b\u5df2\u7ecf\u6267\u884c\uff01");
            String mainProcessId = execution.getProcessInstanceId();
            String rootProcessInstanceId = execution.getRootProcessInstanceId();
            String parentProcessCode = execution.getProcessInstanceBusinessKey();
            String srvOrderId=(String)execution.getVariable("srvOrderId");
            String isSpecialDealProcess =(String)execution.getVariable("isSpecialDealProcess");
            // The named bean lookup covers the case where the field was not injected; once set,
            // the field is reused on later calls to this instance.
            if(CommonUtil.isEmpty(orderSplitService)){
                orderSplitService = SpringUtils.getBean("orderSplitService");
            }

            // Can be null when BPM matching returns no success code; the null is then sent to
            // split as processCode.
            String processCode =getProcessCode(execution);

            JSONObject para = new JSONObject();
            para.put("mainProcessId", mainProcessId);
            // orderType is fixed to 03 here, while the plain split task sends 02.
            para.put("orderType","03");
            para.put("processCode", processCode);
            para.put("isSpecialDealProcess", isSpecialDealProcess);
            para.put("parentProcessCode", parentProcessCode);

            // A failed split fails this service task, so the process does not go on unsplit.
            String result = orderSplitService.split(srvOrderId, para);
            if (!Constants.SUCCESS.equals(JSONObject.parseObject(result).getString("code"))) {
                throw new IllegalStateException(result);
            }
        }catch (Exception e){
            log.error(e.getMessage(),e);
            throw new ActivitiException("子流程拆分失败:" + e.getMessage(), e);
        }
    }

    /**
     * 匹配子流程编码
     *
     * @param execution
     * @return
     */
    public String getProcessCode(DelegateExecution execution) {
        String srvOrderId=(String)execution.getVariable("srvOrderId");
        String isSpecialDealProcess =(String)execution.getVariable("isSpecialDealProcess");
        BpmOrderRelServiceImpl bpmOrderRelService = SpringUtils.getBean("bpmOrderRelService");
        OrderCustBusiServiceImpl orderCustService = SpringUtils.getBean("orderCustBusiServiceImpl");
        TblCodeServiceImpl tblCodeService = SpringUtils.getBean(TblCodeServiceImpl.class);
        //调用规则引擎
        IRuleService ruleService = SpringUtils.getBean(IRuleService.class);
        // Lookup chain: srvOrderId finds the BPM order relation, its customer order number finds
        // the OrderCust, and that order's receiveData JSON holds request.sourceType.
        BpmOrderRel bpmOrderRel = bpmOrderRelService.selectBpmOrderRelById(Long.valueOf(srvOrderId));
        Long custOrderId = bpmOrderRel.getCustOrderNum();
        OrderCust orderCust =  orderCustService.getOrderCustByOrderNumber(String.valueOf(custOrderId));
        JSONObject receiveDataObj = JSON.parseObject(orderCust.getReceiveData());
        JSONObject request = receiveDataObj.getJSONObject("request");
        String sourceType = request.getString("sourceType");
        TblCode bpmMatchRoute = tblCodeService.selectTblCodeById("bpm_match_route");
        // The bpm_match_route code row set to test, or a sourceType of 9, skips the rule table and
        // goes straight to BPM matching with bpmStatus 4.
        if("test".equals(bpmMatchRoute.getExtString1()) || (CommonUtil.isNotBlank(sourceType) && "9".equals(sourceType) )){
            return bpmCodeMatching(orderCust,isSpecialDealProcess,"4");
        }else{
            TblCode tblCode = tblCodeService.selectTblCodeById("bpm_match_rule_code");
            // The rule table named in the bpm_match_rule_code row is evaluated against a freshly
            // parsed copy of receiveData.
            String bpmCode = ruleService.ruleTableParse(tblCode.getExtString1(), JSON.parseObject(orderCust.getReceiveData()));
            log.info("ruleService.ruleTableParse:{}",bpmCode);
            // For a rule result of B01,B02 the code returned is B01.
            if (CommonUtil.isNotBlank(bpmCode)) {
                // 支持多个 获取第一个
                return bpmCode.split(",")[0];
            } else {
                //规则返回为空，按BPM匹配
                return bpmCodeMatching(orderCust,isSpecialDealProcess,"1");
            }
        }
    }


    /**
     * bpm匹配
     */
    public String bpmCodeMatching(OrderCust orderCust, String isSpecialDealProcess, String bpmStatus){

        // The request carries bpmStatus only when one is given, then the first goodsCateId entry
        // (A,B gives A), orderType 03, trade type, province and order source.
        BpmMatchingDealService bpmMatchingDealService = SpringUtils.getBean("bpmMatchingDealService");
        JSONObject json=new JSONObject();
        if(CommonUtil.isNotEmpty(bpmStatus)){
            json.put("bpmStatus",bpmStatus);
        }
        json.put("goodsNodeId",orderCust.getGoodsCateId().split(",")[0]);
        json.put("orderType","03");
        json.put("tradeTypeCode",orderCust.getTradeTypeCode());
        json.put("publishArea",orderCust.getInitProvinceCode());
        json.put("orderSource",orderCust.getOrderSource());

        // Any flag other than the exact text false, a null flag included, makes this a special
        // request that sends only bpmStatus, orderType and the flag itself as tradeTypeCode.
        if(!"false".equals(isSpecialDealProcess)){
            json.remove("goodsNodeId");
            json.put("tradeTypeCode",isSpecialDealProcess);
            json.remove("publishArea");
            json.remove("orderSource");
        }

        //以下组合业务类型统一按1002匹配
        String bizType = json.getString("tradeTypeCode");
        if(CommonUtil.isNotBlank(bizType)){
            // Matching is on the whole string, so 1008,1009 becomes 1002 but 1009,1008 is sent
            // unchanged.
            if("1020,1009,1069".equals(bizType)
                    || "1008,1009".equals(bizType)
                    || "1002,1009".equals(bizType)
            ){
                json.put("tradeTypeCode","1002");
            }
        }

        //调用bpm接口
        String bpmMatchingResult = bpmMatchingDealService.getBpmMatching(json.toJSONString());
        // Writing the operation log is wrapped so that a logging failure is printed and ignored,
        // and the matching result is still used.
        try {
            IOperatorLogService operatorLogService = SpringUtils.getBean(IOperatorLogService.class);
            // This local log is an operation-log record and shadows the class logger inside the
            // try block.
            SysOperLog log = new SysOperLog();
            log.setTitle(orderCust.getOrderName());
            JSONObject operParam = new JSONObject();
            operParam.put("msg","\u5165\u53c2");
            operParam.put("code",json.toJSONString());
            log.setOperParam(operParam.toJSONString());
            JSONObject jsonResult = new JSONObject();
            jsonResult.put("msg","\u51fa\u53c2");
            jsonResult.put("code",bpmMatchingResult);
            log.setJsonResult(jsonResult.toJSONString());
            operatorLogService.insertOperlog(JSON.toJSONString(log));
        }catch (Exception e){
            e.printStackTrace();
        }

        JSONObject ajaxResult = JSONObject.parseObject(bpmMatchingResult);
        // Without a success code the method returns null; with one it returns data.bpmCode, which
        // may itself be null.
        if (Constants.SUCCESS.equals(ajaxResult.getString("code"))) {
            JSONObject bpmMatching = ajaxResult.getJSONObject("data");
            String bpmCode =bpmMatching.getString("bpmCode");
            return bpmCode;
        }

        return null;
    }


}
