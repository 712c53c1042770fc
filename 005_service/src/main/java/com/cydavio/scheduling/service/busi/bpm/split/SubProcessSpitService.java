/*
 * Service task that splits a service order through the order-split service without choosing a
 * sub-process code first. Along with srvOrderId it sends only the main process instance id,
 * orderType 02 and the isSpecialDealProcess variable. The task fails with an ActivitiException
 * when the split reply lacks the success code or any step throws.
 */
package com.cydavio.scheduling.service.busi.bpm.split;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.IOrderSplitService;
import com.cydavio.scheduling.common.util.Constants;

import org.activiti.engine.ActivitiException;
import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 基础拆分流程 简化配置 ，不配置流程规则
 *
 *
 *
 *
 * @Description: BPM流程拆分
 */
@Service
public class SubProcessSpitService implements JavaDelegate {


    private static final Logger log = LoggerFactory.getLogger(SubProcessSpitService.class);

    @Autowired
    IOrderSplitService orderSplitService;



    @Override
    public void execute(DelegateExecution execution) {
        try {
            String mainProcessId = execution.getProcessInstanceId();
            String parentProcessCode = execution.getProcessInstanceBusinessKey();
            String rootProcessInstanceId = execution.getRootProcessInstanceId();
            String srvOrderId=(String)execution.getVariable("srvOrderId");
            String isSpecialDealProcess =(String)execution.getVariable("isSpecialDealProcess");
            // Falls back to the named Spring bean only when the field was not injected; the bean
            // then stays on this instance.
            if(CommonUtil.isEmpty(orderSplitService)){
                orderSplitService = SpringUtils.getBean("orderSplitService");
            }
            JSONObject para = new JSONObject();
            para.put("mainProcessId", mainProcessId);
            para.put("orderType","02");
            para.put("isSpecialDealProcess", isSpecialDealProcess);


            // A failed split fails this service task, so the process does not go on unsplit.
            String result = orderSplitService.split(srvOrderId, para);
            // The reply must be a JSON object whose code equals Constants.SUCCESS; a reply that
            // cannot be parsed as JSON also ends in the catch below.
            if (!Constants.SUCCESS.equals(JSONObject.parseObject(result).getString("code"))) {
                throw new IllegalStateException(result);
            }
        }catch (Exception e){
            log.error(e.getMessage(),e);
            // The original exception is kept as the cause, and its message is appended to the
            // fixed prefix.
            throw new ActivitiException("子流程拆分失败:" + e.getMessage(), e);
        }
    }

}
