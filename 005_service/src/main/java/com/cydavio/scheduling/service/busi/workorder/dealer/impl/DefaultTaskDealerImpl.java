/*
 * Default task dealer: the completion, pre-save, file-save and failure hooks do nothing,
 * savePropEx returns true and validate reports no error. doSavePropEx writes request parameters
 * into work order member items for each property the form template returns, in one batch session
 * that commits or rolls back as a whole. doValidatePropEx, used by subclasses, checks required
 * properties against items already stored. getReturnJson gathers a worksheet's stored items
 * grouped by attribute group type, and endTaskOnAfter hands that result to the order data update
 * service. getProcessJson builds the workflow call payload from the context.
 */
package com.cydavio.scheduling.service.busi.workorder.dealer.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.exception.CustomException;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.engine.form.api.ITemplateService;
import com.cydavio.scheduling.busi.ITblCodeService;
import com.cydavio.scheduling.busi.IWorkOrderMemberItemService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.OrderOperationView;
import com.cydavio.scheduling.domain.SaveParamsVO;
import com.cydavio.scheduling.domain.TaskDealerContext;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberItem;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberTask;
import com.cydavio.scheduling.mapper.WorkOrderMemberItemMapper;
import com.cydavio.scheduling.service.busi.common.OrderOperationViewServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderDataUpdateServiceImpl;
import com.cydavio.scheduling.service.busi.util.OrderUtil;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderMemberItemServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderMemberTaskServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.dealer.ITaskDealer;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.mybatis.spring.SqlSessionTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultTaskDealerImpl implements ITaskDealer {
    private static final Logger log = LoggerFactory.getLogger(DefaultTaskDealerImpl.class);
    /**
     * All services below are fetched once when the class is initialised and shared by every
     * instance and subclass.
     */
    static ITblCodeService tblCodeService = SpringUtils.getBean(Constants.TblCodeService_BEAN_NAME);
    static IWorkOrderMemberItemService wsMemberItemService =  SpringUtils.getBean(Constants.WSMEMBERITEMSERVICE_BEAN_NAME);
    static WorkOrderMemberTaskServiceImpl wsMemberTaskService = SpringUtils.getBean("workOrderMemberTaskService");
    static WorkOrderMemberItemServiceImpl wsMemberItemServiceImpl = SpringUtils.getBean("workOrderMemberItemServiceImpl");
    static OrderDataUpdateServiceImpl orderDataUpdateService = SpringUtils.getBean("orderDataUpdateServiceImpl");
    static SqlSessionTemplate sqlSessionTemplate = SpringUtils.getBean("sqlSessionTemplate");
    static OrderOperationViewServiceImpl orderOperationViewService = SpringUtils.getBean("orderOperationViewServiceImpl");
    static WorkOrderServiceImpl workSheetService = SpringUtils.getBean("workOrderServiceImpl");
    static ITemplateService projectTemplateService = SpringUtils.getBean("projectTemplateService");
    @Override
    public void onBeforeCompleteTask(JSONObject receiveData, String orderId, HttpServletRequest httpRequest) {

    }

    @Override
    public void onBeforeCompleteTask(WorkOrder workOrder, String dealResult) {

    }

    @Override
    public void onBeforeCompleteTask(JSONObject receiveData) {

    }

    @Override
    public void onBeforeSavePropItem(TaskDealerContext baseBundle, SaveParamsVO saveParamsVO) {

    }

    @Override
    public void doSavePropEx(TaskDealerContext baseBundle) throws Exception {
        JSONObject paramJson = baseBundle.getParamsJson();
        // Hutool returns null for a null or empty list; items are then matched and saved with a
        // null task id.
        WorkOrderMemberTask workOrderMemberTask = CollUtil.getFirst(baseBundle.getWorkOrderMemberTasks());
        Long wsMemberTaskId =  workOrderMemberTask==null?null:workOrderMemberTask.getId();
        String propGroup = paramJson.getString("propGroup");
        // Without a propGroup in the parameters, a new id from OrderUtil.getFlowId groups this
        // save. Either value must parse as a long, because a NumberFormatException from
        // Long.valueOf is caught below and rethrown as CustomException.
        if(CommonUtil.isEmpty(propGroup)){
            propGroup=OrderUtil.getFlowId();
        }

        // Batch executor with auto-commit off: the inserts and updates below are sent together and
        // only become durable at commit, so one failure discards the whole save.
        SqlSession session = sqlSessionTemplate.getSqlSessionFactory().openSession(ExecutorType.BATCH, false);
        WorkOrderMemberItemMapper workOrderMemberItemMapper = session.getMapper(WorkOrderMemberItemMapper.class);
        try {
            String tmplCode = baseBundle.getTmplCode();
            WorkOrder worksheet = baseBundle.getWorksheet();
            JSONObject dataJson = JSONObject.parseObject(worksheet.getWorksheetData());
            // Properties come from the context's template code, a factor built from the worksheet
            // with the argument "02", and the parsed worksheet data.
            JSONObject factorJson = OrderUtil.getFactor(worksheet,"02",null);
            JSONArray propInfos = projectTemplateService.getReturnProp(tmplCode,factorJson,dataJson);
            int len = propInfos.size();
            for (int i = 0; i < len; i++) {
                JSONObject elementJson =propInfos.getJSONObject(i);
                String rwTag = elementJson.getString("rwTag");
                if(StringUtils.equals("06",rwTag)){
                    //06的属性不保存
                    continue;
                }
                String propCode = elementJson.getString("propCode");
                // A property missing from the parameters gives null, which is stored as is when
                // the property is not required.
                String propValue = paramJson.getString(propCode);
                if("01".equals(rwTag)){//1：必填
                    if(CommonUtil.isEmpty(propValue)){
                        // Thrown inside the try, so items already queued for earlier properties
                        // are rolled back too.
                        throw new CustomException(elementJson.getString("propName")+"必填!");
                    }
                }
                // Items are matched on property group, property code and member task id. The first
                // match is updated and further matches are left unchanged; with no match a new
                // item is inserted.
                WorkOrderMemberItem workOrderMemberItemQuery = new WorkOrderMemberItem();
                workOrderMemberItemQuery.setPropGroup(Long.valueOf(propGroup));
                workOrderMemberItemQuery.setPropCode(propCode);
                workOrderMemberItemQuery.setWorkOrderMemberTaskId(wsMemberTaskId);
                List<WorkOrderMemberItem> workOrderMemberItems = workOrderMemberItemMapper.selectWsMemberItemList(workOrderMemberItemQuery);
                // For params {"propGroup":"7","name":"x"} and a template property name, the item
                // with group 7 and code name ends up with value x.
                if(CommonUtil.isNotEmpty(workOrderMemberItems)){
                    WorkOrderMemberItem workOrderMemberItem = workOrderMemberItems.get(0);
                    workOrderMemberItem.setPropValue(propValue);
                    workOrderMemberItemMapper.updateWsMemberItem(workOrderMemberItem);
                }else{
                    WorkOrderMemberItem workOrderMemberItem = new WorkOrderMemberItem();
                    workOrderMemberItem.setWorkOrderMemberTaskId(wsMemberTaskId);
                    workOrderMemberItem.setPropGroup(Long.valueOf(propGroup));
                    workOrderMemberItem.setPropCode(propCode);
                    workOrderMemberItem.setPropValue(propValue);
                    workOrderMemberItemMapper.insertWsMemberItem(workOrderMemberItem);
                }
            }
            // Commit flushes the batched statements, and clearCache then drops the session's local
            // cache before close.
            session.commit();
            session.clearCache();
        }catch (Exception e){
            // Any failure, including the required-field CustomException, rolls back and reaches
            // the caller as a CustomException carrying only the original message.
            session.rollback();
            throw new CustomException(e.getMessage());
        } finally {
            // The session is opened directly from the factory, so it is closed here on every path.
            session.close();
        }

    }

    @Override
    public String doSaveFilePropEx(TaskDealerContext baseBundle, WorkOrderMemberTask memberTask) throws Exception {
        // No file is saved by default, and the empty string is the returned file name.
        return "";
    }

    @Override
    public boolean savePropEx(TaskDealerContext baseBundle) throws Exception {
        // Default reports success; NeedValidateDealer overrides this to return false.
        return true;
    }

    @Override
    public String validate(TaskDealerContext baseBundle) {
        // The default dealer skips validation entirely; NeedValidateDealer routes validate to
        // doValidatePropEx.
        return null;
    }

    /**
     * Returns "<propName>必填!" for the first required property (rwTag 01) whose stored item is
     * missing or empty, or null when all are filled. It reads values already saved rather than
     * request parameters, so it sees only what doSavePropEx has stored.
     */
    protected String doValidatePropEx(TaskDealerContext baseBundle) {
        WorkOrder worksheet = baseBundle.getWorksheet();
        List<OrderOperationView> operationViews = orderOperationViewService.selectOrderOperationViewByTaskCode(worksheet.getTaskCode());
        // The first operation view for the task code supplies the template code; with no views,
        // get(0) throws IndexOutOfBoundsException.
        OrderOperationView operationView = operationViews.get(0);
        String tmplCode = operationView.getViewCode();
        //提交校验前组装
        JSONObject dataJson = JSONObject.parseObject(worksheet.getWorksheetData());
        JSONObject factorJson = OrderUtil.getFactor(worksheet,"02",null);
        JSONArray propInfos = projectTemplateService.getReturnProp(tmplCode,factorJson,dataJson);
        int len = propInfos.size();
        for (int i = 0; i < len; i++) {
            JSONObject elementJson =propInfos.getJSONObject(i);
            String rwTag = elementJson.getString("rwTag");
            if("01".equals(rwTag)){
                //1：必填
                String propCode = elementJson.getString("propCode");
                String value = null;
                // Unlike doSavePropEx, this lookup ignores the property group. An item saved under
                // any group for this property and member task satisfies the check, and only the
                // first returned item's value is tested.
                WorkOrderMemberItem workOrderMemberItemQuery = new WorkOrderMemberItem();
                workOrderMemberItemQuery.setPropCode(propCode);
                WorkOrderMemberTask workOrderMemberTask = CollUtil.getFirst(baseBundle.getWorkOrderMemberTasks());
                workOrderMemberItemQuery.setWorkOrderMemberTaskId(workOrderMemberTask==null?null:workOrderMemberTask.getId());
                List<WorkOrderMemberItem> workOrderMemberItems = wsMemberItemServiceImpl.selectWsMemberItemList(workOrderMemberItemQuery);
                if(workOrderMemberItems==null||workOrderMemberItems.isEmpty()){
                    return elementJson.getString("propName")+"必填!";
                }
                value = workOrderMemberItems.get(0).getPropValue();
                if(CommonUtil.isEmpty(value)){
                    return elementJson.getString("propName")+"必填!";
                }
            }

        }
        return null;
    }

    @Override
    public void endTaskOnAfter(TaskDealerContext baseBundle) {
        WorkOrder worksheet = baseBundle.getWorksheet();
        Long srvOrderId = worksheet.getSvrOrderId();
        JSONObject request  = new JSONObject();
        // The worksheet's stored items become the flowData node, which is sent with the service
        // order id to the order data update.
        JSONObject flowData = getReturnJson(worksheet);
        request.put("flowData",flowData);

        orderDataUpdateService.updateOrderData(request,srvOrderId);
    }

    @Override
    public JSONObject getReturnJson(WorkOrder worksheet) {
        // worksheetId, taskCode and wsMemberTaskId are set on both paths. propGroup and flowValue
        // are present only when the worksheet has stored items.
        JSONObject flowData = new JSONObject();
        String worksheetId = worksheet.getId().toString();
        flowData.put("worksheetId",worksheetId);
        flowData.put("taskCode", worksheet.getTaskCode());
        List<WorkOrderMemberItem> memberItems = wsMemberItemService.selectWsMemberItemListByWorksheetId(worksheetId);
        if(memberItems!=null&&!memberItems.isEmpty()){
            // propGroup and wsMemberTaskId come from the first item only. That item's member task
            // id must not be null, since toString is called on it.
            WorkOrderMemberItem memberItem = memberItems.get(0);
            flowData.put("propGroup",memberItem.getPropGroup());
            flowData.put("wsMemberTaskId",memberItem.getWorkOrderMemberTaskId().toString());
            JSONObject flowValue=new JSONObject();
            JSONArray flowValueTypeA =new JSONArray();
            JSONArray flowValueTypeB =new JSONArray();
            JSONArray flowValueTypeZ =new JSONArray();
            // Items are grouped by attribute group type, and types other than A, B and Z are
            // dropped. For types A, Z and C, flowValue becomes {A:[one], B:[], Z:[one]}. Keys here
            // use groupType, unlike the grouptype key written by DefaultTaskDealerSaveImpl.
            for(WorkOrderMemberItem workOrderMemberItem : memberItems){
                JSONObject valueObject=new JSONObject();
                valueObject.put("value",workOrderMemberItem.getPropValue());
                valueObject.put("groupId",workOrderMemberItem.getPropGroup());
                valueObject.put("groupType",workOrderMemberItem.getAttrGroupType());
                valueObject.put("attrGroupId",workOrderMemberItem.getAttrGroupId());
                valueObject.put("code",workOrderMemberItem.getPropCode());
                if("A".equals(workOrderMemberItem.getAttrGroupType())){
                    flowValueTypeA.add(valueObject);
                }else if("B".equals(workOrderMemberItem.getAttrGroupType())){
                    flowValueTypeB.add(valueObject);
                }else if("Z".equals(workOrderMemberItem.getAttrGroupType())){
                    flowValueTypeZ.add(valueObject);
                }
            }
            flowValue.put("A",flowValueTypeA);
            flowValue.put("B",flowValueTypeB);
            flowValue.put("Z",flowValueTypeZ);
            flowData.put("flowValue",flowValue);
        }else{
            // With no stored items, the id comes from the worksheet's first member task, or is an
            // empty string when it has none.
            WorkOrderMemberTask workOrderMemberTaskQuery = new WorkOrderMemberTask();
            workOrderMemberTaskQuery.setWorkOrderId(worksheet.getId());
            List<WorkOrderMemberTask> workOrderMemberTasks = wsMemberTaskService.selectWsMemberTaskList(workOrderMemberTaskQuery);
            if(CommonUtil.isNotEmpty(workOrderMemberTasks)){
                flowData.put("wsMemberTaskId",workOrderMemberTasks.get(0).getId().toString());
            }else{
                flowData.put("wsMemberTaskId","");
            }
        }
         return flowData;
    }

    @Override
    public void doFailClear(TaskDealerContext baseBundle) {

    }

    @Override
    public JSONObject getProcessJson(TaskDealerContext ctx) {
        // srvOrderId is sent as a string and must be non-null on the worksheet; result is passed
        // on exactly as the context holds it.
        String result = ctx.getDealResult();
        JSONObject json = new JSONObject();
        json.put("result", result);
        json.put("currentUserId", ctx.getWorksheet().getDealUser());
        json.put("srvOrderId", ctx.getWorksheet().getSvrOrderId().toString());
        json.put("preTaskInstId",ctx.getWorksheet().getTaskInstId());
        return json;
    }
}
