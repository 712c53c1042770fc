/*
 * Resolves assignee user ids for a workflow task from the order named by para's srvOrderId. The
 * accept path maps that id to a BpmOrderRel, then to the customer order, and returns its
 * initiating user. The config paths instead load the OrderBusiness and build a query from
 * taskCode, goods category and a province/eparchy pair. They send it as a JSON string to
 * bpmTaskHandlerInfoService and read dealUserId from the reply. The plain, A and Z variants differ
 * only in where the province and eparchy codes come from.
 */
package com.cydavio.scheduling.service.busi.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.bpm.api.BpmTaskHandlerInfoService;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.TaskUserQueryService;
import com.cydavio.scheduling.busi.bpm.IProcConfigCondService;
import com.cydavio.scheduling.busi.bpm.IProcConfigTaskService;
import com.cydavio.scheduling.busi.bpm.IProcConfigUserCondService;
import com.cydavio.scheduling.busi.bpm.IProcConfigUserService;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.ProcConfigTask;
import com.cydavio.scheduling.domain.ProcConfigUser;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.service.busi.bpm.BpmOrderRelServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderBusinessBusiServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderCustBusiServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 受理业务查询人员处理实现类
 **/
@Service
public class TaskUserQueryServiceImpl implements TaskUserQueryService {

    private static final Logger log = LoggerFactory.getLogger(TaskUserQueryServiceImpl.class);
    @Autowired
    BpmOrderRelServiceImpl bpmOrderRelService;

    @Autowired
    OrderCustBusiServiceImpl orderCustBusiService;

    @Autowired
    IProcConfigTaskService procConfigTaskService;

    @Autowired
    IProcConfigUserService procConfigUserService;

    @Autowired
    IProcConfigUserCondService procConfigUserCondService;

    @Autowired
    IProcConfigCondService procConfigCondService;

    /**
     * Handler lookup shared by the config methods: it takes a JSON query string and returns a JSON
     * string from which dealUserId is read.
     */
    @Autowired
    BpmTaskHandlerInfoService bpmTaskHandlerInfoService;

    @Autowired
    OrderBusinessBusiServiceImpl orderBusinessBusiService;


    /**
     * Returns a one-element list holding the customer order's initUserId, which may itself be
     * null.
     */
    @Override
    public List<String> findUserIdsByAccpet(String taskCode,JSONObject para) {

        List<String> allUsers = new ArrayList<>();

        //1.获取bpm_order_rel
        String srvOrderId=para.getString("srvOrderId");
        // srvOrderId must be numeric text. Long.valueOf throws NumberFormatException for a missing
        // or non-numeric value.
        BpmOrderRel bpmOrderRel=bpmOrderRelService.selectBpmOrderRelById(Long.valueOf(srvOrderId));
        // The relation's customer order number is turned into text to look up the OrderCust.
        OrderCust orderCust=orderCustBusiService.getOrderCustByOrderNumber(String.valueOf(bpmOrderRel.getCustOrderNum()));
        //受理业务项管理专员
        String initUserStaffId = orderCust.getInitUserId();
        allUsers.add(initUserStaffId);
        return allUsers;
    }

    @Override
    public List<String> findUserIdsByConfig(String taskCode,JSONObject para) {

        List<String> allUsers = new ArrayList<>();

        //1.获取orderbusiness
        String bpmOrderRelId=para.getString("srvOrderId");

        // srvOrderId is used here as the BpmOrderRel id to find the OrderBusiness row.
        OrderBusiness orderBusiness = orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(bpmOrderRelId));

        //2.根据orderBusiness中的信息查询获取处理人员
        JSONObject queryPara = new JSONObject();
        // taskCode, goodsCateId, provinceCode and eparchyCode form the handler query. The plain
        // config path takes the province and eparchy from the business row's init fields.
        queryPara.put("taskCode",taskCode);
        queryPara.put("goodsCateId",orderBusiness.getGoodsCateId());
        queryPara.put("provinceCode",orderBusiness.getInitProvinceCode());
        queryPara.put("eparchyCode",orderBusiness.getInitEparchyCode());
        log.info("bpmTaskHandlerInfoService.getHandlerAndDueDateInfo----req"+para.toJSONString());
        String handlerAndDueDateInfo = bpmTaskHandlerInfoService.getHandlerAndDueDateInfo(queryPara.toJSONString());
        log.info("bpmTaskHandlerInfoService.getHandlerAndDueDateInfo----rsp"+handlerAndDueDateInfo);

        // A blank reply leaves the list empty. Otherwise exactly one entry is added, and it is
        // null when the reply has no dealUserId.
        if(CommonUtil.isNotBlank(handlerAndDueDateInfo)){
            JSONObject handlerInfo = JSON.parseObject(handlerAndDueDateInfo);
            //受理业务项管理专员
            String initUserStaffId = handlerInfo.getString("dealUserId");
            allUsers.add(initUserStaffId);
        }

        return allUsers;
    }

    @Override
    public List<String> findUserIdsByConfigA(String taskCode,JSONObject para) {

        List<String> allUsers = new ArrayList<>();

        //1.获取orderbusiness
        String bpmOrderRelId=para.getString("srvOrderId");

        OrderBusiness orderBusiness = orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(bpmOrderRelId));

        //2.根据orderBusiness中的信息查询获取处理人员
        JSONObject queryPara = new JSONObject();
        queryPara.put("taskCode",taskCode);
        queryPara.put("goodsCateId",orderBusiness.getGoodsCateId());
        // Province and city are read from the receiveData JSON text by attribute code. The String
        // cast throws ClassCastException if the matched value is not a string.
        String provinceCode_a = (String) JSONPath.read(orderBusiness.getReceiveData(), "goods.products.attrs[code='2_0000107'].value[0]");
        String cityCode_a = (String) JSONPath.read(orderBusiness.getReceiveData(), "goods.products.attrs[code='2_0000109'].value[0]");
        // Same query shape as findUserIdsByConfig, but with the codes taken from the order payload
        // instead of the init fields.
        queryPara.put("provinceCode",provinceCode_a);
        queryPara.put("eparchyCode",cityCode_a);
        log.info("bpmTaskHandlerInfoService.getHandlerAndDueDateInfo----req"+para.toJSONString());
        String handlerAndDueDateInfo = bpmTaskHandlerInfoService.getHandlerAndDueDateInfo(queryPara.toJSONString());
        log.info("bpmTaskHandlerInfoService.getHandlerAndDueDateInfo----rsp"+handlerAndDueDateInfo);

        if(CommonUtil.isNotBlank(handlerAndDueDateInfo)){
            JSONObject handlerInfo = JSON.parseObject(handlerAndDueDateInfo);
            //受理业务项管理专员
            String initUserStaffId = handlerInfo.getString("dealUserId");
            allUsers.add(initUserStaffId);
        }


        return allUsers;
    }

    @Override
    public List<String> findUserIdsByConfigZ(String taskCode,JSONObject para) {

        List<String> allUsers = new ArrayList<>();

        //1.获取orderbusiness
        String bpmOrderRelId=para.getString("srvOrderId");

        OrderBusiness orderBusiness = orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(bpmOrderRelId));

        //2.根据orderBusiness中的信息查询获取处理人员
        JSONObject queryPara = new JSONObject();
        queryPara.put("taskCode",taskCode);
        queryPara.put("goodsCateId",orderBusiness.getGoodsCateId());
        // Same as findUserIdsByConfigA, but reads the other pair of attribute codes from
        // receiveData.
        String provinceCode_z = (String) JSONPath.read(orderBusiness.getReceiveData(), "goods.products.attrs[code='2_0000220'].value[0]");
        String cityCode_z     = (String) JSONPath.read(orderBusiness.getReceiveData(), "goods.products.attrs[code='2_0000221'].value[0]");
        queryPara.put("provinceCode",provinceCode_z);
        queryPara.put("eparchyCode",cityCode_z);
        log.info("bpmTaskHandlerInfoService.getHandlerAndDueDateInfo----req"+para.toJSONString());
        String handlerAndDueDateInfo = bpmTaskHandlerInfoService.getHandlerAndDueDateInfo(queryPara.toJSONString());
        log.info("bpmTaskHandlerInfoService.getHandlerAndDueDateInfo----rsp"+handlerAndDueDateInfo);

        if(CommonUtil.isNotBlank(handlerAndDueDateInfo)){
            JSONObject handlerInfo = JSON.parseObject(handlerAndDueDateInfo);
            //受理业务项管理专员
            String initUserStaffId = handlerInfo.getString("dealUserId");
            allUsers.add(initUserStaffId);
        }

        return allUsers;
    }



    /**
     * Builds the same init-field query as findUserIdsByConfig and adds a role key.
     */
    public List<String> findUserIdsByRole(String taskCode,JSONObject para) {

        List<String> allUsers = new ArrayList<>();

        //1.获取orderbusiness
        String bpmOrderRelId=para.getString("srvOrderId");

        OrderBusiness orderBusiness = orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(bpmOrderRelId));

        //2.根据orderBusiness中的信息查询获取处理人员
        JSONObject queryPara = new JSONObject();
        queryPara.put("taskCode",taskCode);
        queryPara.put("goodsCateId",orderBusiness.getGoodsCateId());
        queryPara.put("provinceCode",orderBusiness.getInitProvinceCode());
        queryPara.put("eparchyCode",orderBusiness.getInitEparchyCode());
        //根据角色类型，设置其对应的角色编码
        String role = para.getString("role");
        // Only the four listed role names are copied into queryPara; any other value adds no role
        // key. A missing role makes the switch throw NullPointerException, because switching on a
        // null String does.
        switch (role){
            case "cityProManager":
                queryPara.put("role","cityProManager");
                break;
            case "provinceProManager":
                queryPara.put("role","provinceProManager");
                break;
            case "acceptRole":
                queryPara.put("role","acceptRole");
                break;
            case "custManager":
                queryPara.put("role","custManager");
                break;
            default:
                break;
        }
        log.info("bpmTaskHandlerInfoService.getHandlerAndDueDateInfo----req"+para.toJSONString());
        String handlerAndDueDateInfo = bpmTaskHandlerInfoService.getHandlerAndDueDateInfo(para.toJSONString());
        log.info("bpmTaskHandlerInfoService.getHandlerAndDueDateInfo----rsp"+handlerAndDueDateInfo);

        // Same single-entry reply handling as the config methods.
        if(CommonUtil.isNotBlank(handlerAndDueDateInfo)){
            JSONObject handlerInfo = JSON.parseObject(handlerAndDueDateInfo);
            //受理业务项管理专员
            String initUserStaffId = handlerInfo.getString("dealUserId");
            allUsers.add(initUserStaffId);
        }

        return allUsers;
    }


    @Override
    public List<String> findUserIds(String taskCode,JSONObject para) {
        List<String> allUsers = new ArrayList<>();

        String srvOrderId=para.getString("srvOrderId");
        BpmOrderRel bpmOrderRel=bpmOrderRelService.selectBpmOrderRelById(Long.valueOf(srvOrderId));
        OrderCust orderCust=orderCustBusiService.getOrderCustByOrderNumber(String.valueOf(bpmOrderRel.getCustOrderNum()));
        String areaCode = orderCust.getInitEparchyCode();
        ProcConfigTask procConfigTaskTmp = new ProcConfigTask();
        procConfigTaskTmp.setAreaCode(areaCode);
        procConfigTaskTmp.setTaskCode(taskCode);
        // Selects config tasks by the customer's eparchy code and the task code.
        List<ProcConfigTask> procConfigTasks = procConfigTaskService.selectProcConfigTaskList(procConfigTaskTmp);
        // get(0) throws IndexOutOfBoundsException when no config task matches.
        ProcConfigTask procConfigTask = procConfigTasks.get(0);
        procConfigTask.getConditions();

        ProcConfigUser procConfigUserTmp = new ProcConfigUser();
        procConfigUserTmp.setConfigTaskId(procConfigTask.getId());
        procConfigUserService.selectProcConfigUserList(procConfigUserTmp);

        return allUsers;
    }
}
