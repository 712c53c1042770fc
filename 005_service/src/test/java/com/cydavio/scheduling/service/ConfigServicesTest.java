/*
 * Exercises the configuration services and mappers as other programs call them, one test per
 * table. Most tests follow one path: insert two rows and read one back by its id, list both by a
 * shared field, then update a field and read it back. They then delete one row by id and the other
 * through the by-ids form, and check that select returns null and the list is empty. Keys and
 * names come from System.nanoTime, so each run works only on its own rows in a shared database.
 * The region, save-value and BF dealer tests seed their rows with JdbcTemplate. The member item
 * test first builds a parent work order and member task through WorkOrderMapper and the member
 * task service.
 */
package com.cydavio.scheduling.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.activity.api.IBpmFlowTaskRelService;
import com.cydavio.activity.api.IOperationViewService;
import com.cydavio.scheduling.busi.ICheckRuleConfigService;
import com.cydavio.scheduling.busi.ICheckRuleDefService;
import com.cydavio.scheduling.busi.IOrderOperationViewService;
import com.cydavio.scheduling.busi.ISaveValueConfigService;
import com.cydavio.scheduling.busi.ISrvOrderService;
import com.cydavio.scheduling.busi.ITblCodeService;
import com.cydavio.scheduling.busi.IWorkOrderAbnormalService;
import com.cydavio.scheduling.busi.IWorkOrderMemberItemService;
import com.cydavio.scheduling.busi.RegionService;
import com.cydavio.scheduling.busi.bpm.FlowTaskRelService;
import com.cydavio.scheduling.busi.bpm.IProcConfigCondService;
import com.cydavio.scheduling.busi.bpm.IProcConfigCondValueService;
import com.cydavio.scheduling.busi.bpm.IProcConfigTaskService;
import com.cydavio.scheduling.busi.bpm.IProcConfigUserCondService;
import com.cydavio.scheduling.busi.bpm.IProcConfigUserService;
import com.cydavio.scheduling.busi.bpm.IProcDefineService;
import com.cydavio.scheduling.domain.CheckRuleConfig;
import com.cydavio.scheduling.domain.CheckRuleDef;
import com.cydavio.scheduling.domain.OrderOperationView;
import com.cydavio.scheduling.domain.ProcBFDealer;
import com.cydavio.scheduling.domain.ProcConfigCond;
import com.cydavio.scheduling.domain.ProcConfigCondValue;
import com.cydavio.scheduling.domain.ProcConfigTask;
import com.cydavio.scheduling.domain.ProcConfigUser;
import com.cydavio.scheduling.domain.ProcConfigUserCond;
import com.cydavio.scheduling.domain.ProcDefine;
import com.cydavio.scheduling.domain.Region;
import com.cydavio.scheduling.domain.SaveValueConfig;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.WorkOrderAbnormal;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.domain.bpm.FlowTaskRel;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberItem;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberTask;
import com.cydavio.scheduling.mapper.WorkOrderMapper;
import com.cydavio.scheduling.service.busi.bpm.BpmOrderRelServiceImpl;
import com.cydavio.scheduling.service.busi.common.OrderOperationViewServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderMemberTaskServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The configuration services as other programs call them, each insert → select by id → list by a field →
 * update → delete by id and by ids → gone, and the answer for an unknown id.
 */
@SpringBootTest
class ConfigServicesTest
{
    /**
     * tbl_code rows, read by a string code id and deleted by a numeric one.
     */
    @Autowired
    ITblCodeService tblCodeService;
    /**
     * Check rule configurations, each pointing at a rule definition through ruleType.
     */
    @Autowired
    ICheckRuleConfigService checkRuleConfigService;
    /**
     * Check rule definitions that the configurations point to.
     */
    @Autowired
    ICheckRuleDefService checkRuleDefService;
    /**
     * Tasks of the process template, the parent rows of configured users and conditions.
     */
    @Autowired
    IProcConfigTaskService procConfigTaskService;
    /**
     * Users configured on a template task; the same service also serves the BF dealer lookup.
     */
    @Autowired
    IProcConfigUserService procConfigUserService;
    /**
     * Conditions on a template task.
     */
    @Autowired
    IProcConfigCondService procConfigCondService;
    /**
     * Values of a condition.
     */
    @Autowired
    IProcConfigCondValueService procConfigCondValueService;
    /**
     * Links between a configured user and a condition value.
     */
    @Autowired
    IProcConfigUserCondService procConfigUserCondService;
    /**
     * Process definitions, with their order state and node code.
     */
    @Autowired
    IProcDefineService procDefineService;
    /**
     * Entity-based service for flow-task relations.
     */
    @Autowired
    FlowTaskRelService flowTaskRelService;
    /**
     * The activity API's service over the same relations, which takes and returns JSON strings.
     */
    @Autowired
    IBpmFlowTaskRelService bpmFlowTaskRelService;
    /**
     * Saves a task's operation view and lists all views as options, both as JSON strings.
     */
    @Autowired
    IOperationViewService operationViewService;
    /**
     * CRUD service for the same view rows.
     */
    @Autowired
    IOrderOperationViewService orderOperationViewService;
    /**
     * Implementation injected to reach selectOrderOperationViewByTaskCode.
     */
    @Autowired
    OrderOperationViewServiceImpl orderOperationViewServiceImpl;
    /**
     * Reads region rows by code and by parent code.
     */
    @Autowired
    RegionService regionService;
    /**
     * Lists save-value configurations by type and trade type code.
     */
    @Autowired
    ISaveValueConfigService saveValueConfigService;
    @Autowired
    IWorkOrderAbnormalService workOrderAbnormalService;
    @Autowired
    IWorkOrderMemberItemService workOrderMemberItemService;
    /**
     * Implementation used to insert the member task that items hang off.
     */
    @Autowired
    WorkOrderMemberTaskServiceImpl workOrderMemberTaskService;
    /**
     * Provides getSubProcessId.
     */
    @Autowired
    ISrvOrderService srvOrderService;
    /**
     * Inserts the parent and child instance rows that getSubProcessId reads.
     */
    @Autowired
    BpmOrderRelServiceImpl bpmOrderRelService;
    /**
     * Inserts a bare work order to own the member task.
     */
    @Autowired
    WorkOrderMapper workOrderMapper;
    /**
     * Seeds tables that have no insert service here, and reads rows directly.
     */
    @Autowired
    JdbcTemplate jdbcTemplate;

    @Test
    void tblCodeCrud()
    {
        // n serves both as the first code id and in the type name; n + 1 is the second id.
        long n = System.nanoTime();
        String type = "type" + n;
        for (long id : new long[] {n, n + 1})
        {
            TblCode code = new TblCode();
            // codeId is a string, although the delete calls below take numbers.
            code.setCodeId(String.valueOf(id));
            code.setCodeType(type);
            code.setCodeName("name" + id);
            code.setExtString1("v" + id);
            // Every insert reports one row written.
            assertEquals(1, tblCodeService.insertTblCode(code));
        }
        TblCode first = tblCodeService.selectTblCodeById(String.valueOf(n));
        assertEquals("v" + n, first.getExtString1());
        // The insert fills createTime on the stored row.
        assertNotNull(first.getCreateTime());
        TblCode byType = new TblCode();
        byType.setCodeType(type);
        // Both rows share the type, so the list finds exactly two.
        assertEquals(2, tblCodeService.selectTblCodeList(byType).size());
        first.setExtString1("changed");
        assertEquals(1, tblCodeService.updateTblCode(first));
        assertEquals("changed", tblCodeService.selectTblCodeById(String.valueOf(n)).getExtString1());
        // deleteTblCodeById takes the numeric id, while selectTblCodeById takes the string.
        assertEquals(1, tblCodeService.deleteTblCodeById(n));
        // The by-ids form takes a Long array.
        assertEquals(1, tblCodeService.deleteTblCodeByIds(new Long[] {n + 1}));
        // select of a deleted id returns null.
        assertNull(tblCodeService.selectTblCodeById(String.valueOf(n)));
        assertTrue(tblCodeService.selectTblCodeList(byType).isEmpty());
    }

    @Test
    void checkRuleDefAndConfigCrud()
    {
        long n = System.nanoTime();
        // def carries a processor and a response code; def2 only shares the rule name.
        CheckRuleDef def = new CheckRuleDef();
        def.setRuleName("rule" + n);
        def.setCheckProcessor("checkRequired");
        def.setRspCode("1001");
        // The insert writes the generated id back into def, and that id is used from here on.
        assertEquals(1, checkRuleDefService.insertCheckRuleDef(def));
        CheckRuleDef def2 = new CheckRuleDef();
        def2.setRuleName("rule" + n);
        // The result is not checked; def2 exists only for the list count and the two-id delete.
        checkRuleDefService.insertCheckRuleDef(def2);
        assertEquals("checkRequired", checkRuleDefService.selectCheckRuleDefById(def.getId()).getCheckProcessor());
        CheckRuleDef byName = new CheckRuleDef();
        byName.setRuleName("rule" + n);
        assertEquals(2, checkRuleDefService.selectCheckRuleDefList(byName).size());
        def.setRspDesc("必填");
        assertEquals(1, checkRuleDefService.updateCheckRuleDef(def));
        assertEquals("必填", checkRuleDefService.selectCheckRuleDefById(def.getId()).getRspDesc());

        CheckRuleConfig config = new CheckRuleConfig();
        config.setOprCode("opr" + n);
        config.setPath("$.order.orderId");
        // ruleType holds the definition's id as a string, which links the config to def.
        config.setRuleType(String.valueOf(def.getId()));
        assertEquals(1, checkRuleConfigService.insertCheckRuleConfig(config));
        CheckRuleConfig config2 = new CheckRuleConfig();
        config2.setOprCode("opr" + n);
        // config2 shares only the operation code.
        checkRuleConfigService.insertCheckRuleConfig(config2);
        assertEquals(String.valueOf(def.getId()), checkRuleConfigService.selectCheckRuleConfigById(config.getId()).getRuleType());
        CheckRuleConfig byOpr = new CheckRuleConfig();
        byOpr.setOprCode("opr" + n);
        assertEquals(2, checkRuleConfigService.selectCheckRuleConfigList(byOpr).size());
        config.setName("订单号");
        assertEquals(1, checkRuleConfigService.updateCheckRuleConfig(config));
        assertEquals("订单号", checkRuleConfigService.selectCheckRuleConfigById(config.getId()).getName());

        assertEquals(1, checkRuleConfigService.deleteCheckRuleConfigById(config.getId()));
        // The config by-ids form takes its ids as a string.
        assertEquals(1, checkRuleConfigService.deleteCheckRuleConfigByIds(config2.getId() + ""));
        assertTrue(checkRuleConfigService.selectCheckRuleConfigList(byOpr).isEmpty());
        // Two ids joined by a comma delete both definitions in one call.
        assertEquals(2, checkRuleDefService.deleteCheckRuleDefByIds(def.getId() + "," + def2.getId()));
        // The definition is already gone, so the by-id delete removes nothing.
        assertEquals(0, checkRuleDefService.deleteCheckRuleDefById(def.getId()));
        assertNull(checkRuleDefService.selectCheckRuleDefById(def.getId()));
    }

    /** The process template: task, its users, conditions, condition values and user-condition links. */
    @Test
    void procConfigCrud()
    {
        long n = System.nanoTime();
        // A template task for a unique process and task code in area 11.
        ProcConfigTask task = new ProcConfigTask();
        task.setProcCode("proc" + n);
        task.setTaskCode("Task" + n);
        task.setAreaCode("11");
        assertEquals(1, procConfigTaskService.insertProcConfigTask(task));
        ProcConfigTask byTaskCode = new ProcConfigTask();
        byTaskCode.setTaskCode("Task" + n);
        byTaskCode.setAreaCode("11");
        // The list filters by task code and area code, and its only match is the new task.
        assertEquals(task.getId(), procConfigTaskService.selectProcConfigTaskList(byTaskCode).get(0).getId());
        task.setTaskName("任务" + n);
        assertEquals(1, procConfigTaskService.updateProcConfigTask(task));
        assertEquals("任务" + n, procConfigTaskService.selectProcConfigTaskById(task.getId()).getTaskName());

        ProcConfigUser user = new ProcConfigUser();
        // A user belongs to the task through configTaskId.
        user.setConfigTaskId(task.getId());
        user.setStaffId("146");
        user.setException("E1");
        assertEquals(1, procConfigUserService.insertProcConfigUser(user));
        ProcConfigUser byTask = new ProcConfigUser();
        byTask.setConfigTaskId(task.getId());
        // The exception code set at insert is read back through the list.
        assertEquals("E1", procConfigUserService.selectProcConfigUserList(byTask).get(0).getException());
        user.setStaffName("测试用户");
        assertEquals(1, procConfigUserService.updateProcConfigUser(user));
        assertEquals("测试用户", procConfigUserService.selectProcConfigUserById(user.getId()).getStaffName());

        ProcConfigCond cond = new ProcConfigCond();
        // Conditions hang off the task in the same way.
        cond.setConfigTaskId(task.getId());
        cond.setCondCode("goods");
        assertEquals(1, procConfigCondService.insertProcConfigCond(cond));
        ProcConfigCond condByTask = new ProcConfigCond();
        condByTask.setConfigTaskId(task.getId());
        assertEquals(1, procConfigCondService.selectProcConfigCondList(condByTask).size());
        cond.setCondName("商品");
        assertEquals(1, procConfigCondService.updateProcConfigCond(cond));
        assertEquals("商品", procConfigCondService.selectProcConfigCondById(cond.getId()).getCondName());

        ProcConfigCondValue value = new ProcConfigCondValue();
        // Condition values hang off a condition through condId.
        value.setCondId(cond.getId());
        value.setCondValue("100");
        assertEquals(1, procConfigCondValueService.insertProcConfigCondValue(value));
        ProcConfigCondValue valueByCond = new ProcConfigCondValue();
        valueByCond.setCondId(cond.getId());
        assertEquals("100", procConfigCondValueService.selectProcConfigCondValueList(valueByCond).get(0).getCondValue());
        value.setValueName("专线");
        assertEquals(1, procConfigCondValueService.updateProcConfigCondValue(value));
        assertEquals("专线", procConfigCondValueService.selectProcConfigCondValueById(value.getId()).getValueName());

        // A link joins the configured user to the condition value.
        ProcConfigUserCond link = new ProcConfigUserCond();
        link.setConfigUserId(user.getId());
        link.setCondValueId(value.getId());
        assertEquals(1, procConfigUserCondService.insertProcConfigUserCond(link));
        ProcConfigUserCond linkByUser = new ProcConfigUserCond();
        linkByUser.setConfigUserId(user.getId());
        assertEquals(value.getId(), procConfigUserCondService.selectProcConfigUserCondList(linkByUser).get(0).getCondValueId());
        // The update moves the link to the id after the value's, and the read below shows that id
        // stored.
        link.setCondValueId(value.getId() + 1);
        assertEquals(1, procConfigUserCondService.updateProcConfigUserCond(link));
        assertEquals(value.getId() + 1, procConfigUserCondService.selectProcConfigUserCondById(link.getId()).getCondValueId());

        // Rows are deleted in reverse of creation, link first and task last; in each pair the
        // second delete returns 0 because the row is already gone.
        assertEquals(1, procConfigUserCondService.deleteProcConfigUserCondByIds(link.getId() + ""));
        assertEquals(0, procConfigUserCondService.deleteProcConfigUserCondById(link.getId()));
        assertEquals(1, procConfigCondValueService.deleteProcConfigCondValueById(value.getId()));
        assertEquals(0, procConfigCondValueService.deleteProcConfigCondValueByIds(value.getId() + ""));
        assertEquals(1, procConfigCondService.deleteProcConfigCondByIds(cond.getId() + ""));
        assertEquals(0, procConfigCondService.deleteProcConfigCondById(cond.getId()));
        assertEquals(1, procConfigUserService.deleteProcConfigUserById(user.getId()));
        assertEquals(0, procConfigUserService.deleteProcConfigUserByIds(user.getId() + ""));
        assertEquals(1, procConfigTaskService.deleteProcConfigTaskByIds(task.getId() + ""));
        assertEquals(0, procConfigTaskService.deleteProcConfigTaskById(task.getId()));
        // All five selects return null afterwards.
        assertNull(procConfigTaskService.selectProcConfigTaskById(task.getId()));
        assertNull(procConfigUserService.selectProcConfigUserById(user.getId()));
        assertNull(procConfigCondService.selectProcConfigCondById(cond.getId()));
        assertNull(procConfigCondValueService.selectProcConfigCondValueById(value.getId()));
        assertNull(procConfigUserCondService.selectProcConfigUserCondById(link.getId()));
    }

    @Test
    void bfDealerLookup()
    {
        // A unique yz dealer id keeps this row apart from others.
        String yzDealer = "yz" + System.nanoTime();
        // Seeds the mapping row directly, from the yz dealer to dealer 146 with system user code
        // test146.
        jdbcTemplate.update("insert into proc_bf_dealer (yz_dealer_id, bfddzx_dealer_id, dealer_name, sys_user_code, task_code)"
                + " values (?, '146', '测试用户', 'test146', 'OrderSigned')", yzDealer);
        ProcBFDealer filter = new ProcBFDealer();
        filter.setYZDealerId(yzDealer);
        // Looking up by the yz id gives the BFDDZX dealer id and the system user code.
        List<ProcBFDealer> dealers = procConfigUserService.selectBFDDZXDealerIDList(filter);
        assertEquals(1, dealers.size());
        assertEquals("146", dealers.get(0).getBFDDZXDealerId());
        assertEquals("test146", dealers.get(0).getSYSUserCode());
        filter.setYZDealerId(yzDealer + "x");
        // An unknown yz id gives an empty list, not null.
        assertTrue(procConfigUserService.selectBFDDZXDealerIDList(filter).isEmpty());
    }

    @Test
    void procDefineCrud()
    {
        long n = System.nanoTime();
        ProcDefine define = new ProcDefine();
        define.setProcCode("proc" + n);
        define.setProcName("流程" + n);
        // The order state is set at insert.
        define.setOrderState("03");
        assertEquals(1, procDefineService.insertProcDefine(define));
        ProcDefine define2 = new ProcDefine();
        define2.setProcCode("proc" + n);
        // define2 shares only the process code.
        procDefineService.insertProcDefine(define2);
        ProcDefine byCode = new ProcDefine();
        byCode.setProcCode("proc" + n);
        assertEquals(2, procDefineService.selectProcDefineList(byCode).size());
        // nodeCode is first set here, on update.
        define.setNodeCode("OrderArchive");
        assertEquals(1, procDefineService.updateProcDefine(define));
        ProcDefine read = procDefineService.selectProcDefineById(define.getId());
        assertEquals("OrderArchive", read.getNodeCode());
        // The update keeps the orderState set at insert.
        assertEquals("03", read.getOrderState());
        assertEquals(1, procDefineService.deleteProcDefineById(define.getId()));
        // The by-ids form is given a single id as a string.
        assertEquals(1, procDefineService.deleteProcDefineByIds(define2.getId() + ""));
        assertNull(procDefineService.selectProcDefineById(define.getId()));
        assertTrue(procDefineService.selectProcDefineList(byCode).isEmpty());
    }

    /** FlowTaskRelService on entities, and the activity API's IBpmFlowTaskRelService on JSON strings. */
    @Test
    void flowTaskRelCrud()
    {
        long n = System.nanoTime();
        FlowTaskRel rel = new FlowTaskRel();
        rel.setFlowCode("flow" + n);
        rel.setTaskCode("OrderSigned");
        // The entity insert writes rel's id back.
        assertEquals(1, flowTaskRelService.insertFlowTaskRel(rel));
        JSONObject json = new JSONObject();
        json.put("flowCode", "flow" + n);
        json.put("taskCode", "OrderRent");
        // The JSON insert returns only the row count, so its id is read from the list below.
        assertEquals(1, bpmFlowTaskRelService.insertFlowTaskRel(json.toJSONString()));

        // Both rows share the flow code; the list returns the entity row first, as inserted.
        JSONArray byFlow = bpmFlowTaskRelService.selectFlowTaskRelList("{\"flowCode\":\"flow" + n + "\"}");
        assertEquals(2, byFlow.size());
        assertEquals("OrderSigned", byFlow.getJSONObject(0).getString("taskCode"));
        // The second entry is the row inserted as JSON.
        Long jsonId = byFlow.getJSONObject(1).getLong("id");
        // The JSON update sets only bpmCode on the row with that id, and the entity service reads
        // the change back.
        assertEquals(1, bpmFlowTaskRelService.updateFlowTaskRel("{\"id\":" + jsonId + ",\"bpmCode\":\"mainProcess\"}"));
        assertEquals("mainProcess", flowTaskRelService.selectFlowTaskRelById(jsonId).getBpmCode());
        rel.setBpmCode("subSplitProcess");
        // Entity update on the first row.
        assertEquals(1, flowTaskRelService.updateFlowTaskRel(rel));
        FlowTaskRel filter = new FlowTaskRel();
        filter.setFlowCode("flow" + n);
        // Filtering by both fields picks out only rel.
        filter.setBpmCode("subSplitProcess");
        assertEquals(rel.getId(), flowTaskRelService.selectFlowTaskRelList(filter).get(0).getId());

        assertEquals(1, flowTaskRelService.deleteFlowTaskRelById(rel.getId()));
        // The entity by-ids form takes a Long array.
        assertEquals(1, flowTaskRelService.deleteFlowTaskRelByIds(new Long[] {jsonId}));
        assertNull(flowTaskRelService.selectFlowTaskRelById(rel.getId()));
        // Both services see the same rows, so the JSON list is empty after the entity deletes.
        assertTrue(bpmFlowTaskRelService.selectFlowTaskRelList("{\"flowCode\":\"flow" + n + "\"}").isEmpty());
    }

    /**
     * IOperationViewService.updateOperationViewComp inserts the view of a task, then updates it; getOperationViewComp
     * lists every view as label/value options; IOrderOperationViewService is the CRUD beneath.
     */
    @Test
    void operationViewCrud()
    {
        // A unique task code, so that only this test's views match.
        String taskCode = "Task" + System.nanoTime();
        // The first call for a task code inserts its view.
        JSONObject saved = JSONObject.parseObject(operationViewService.updateOperationViewComp(
                "{\"taskCode\":\"" + taskCode + "\",\"taskName\":\"签约\",\"viewCode\":\"viewA\"}"));
        assertEquals(1, saved.getIntValue("status"));
        // The second call for the same task code updates that row, so only one view exists
        // afterwards.
        JSONObject updated = JSONObject.parseObject(operationViewService.updateOperationViewComp(
                "{\"taskCode\":\"" + taskCode + "\",\"taskName\":\"签约\",\"viewCode\":\"viewB\"}"));
        assertEquals(1, updated.getIntValue("status"));
        List<OrderOperationView> views = orderOperationViewServiceImpl.selectOrderOperationViewByTaskCode(taskCode);
        assertEquals(1, views.size());
        assertEquals("viewB", views.get(0).getViewCode());
        // Each option has the task name as label and the view code as value.
        JSONObject option = new JSONObject();
        option.put("label", "签约");
        option.put("value", "viewB");
        // getOperationViewComp with null lists all views; contains compares by content, because
        // JSONObject equality compares its map.
        assertTrue(JSONArray.parseArray(operationViewService.getOperationViewComp(null)).contains(option));

        // A second view for the same task code, through the CRUD service.
        OrderOperationView second = new OrderOperationView();
        second.setTaskCode(taskCode);
        second.setViewCode("viewC");
        assertEquals(1, orderOperationViewService.insertOrderOperationView(second));
        OrderOperationView byTask = new OrderOperationView();
        byTask.setTaskCode(taskCode);
        // The CRUD list sees both views of the task.
        assertEquals(2, orderOperationViewService.selectOrderOperationViewList(byTask).size());
        second.setServiceType("02");
        assertEquals(1, orderOperationViewService.updateOrderOperationView(second));
        assertEquals("02", orderOperationViewService.selectOrderOperationViewById(second.getId()).getServiceType());
        assertEquals(1, orderOperationViewService.deleteOrderOperationViewById(second.getId()));
        // The first view, read earlier by task code, is removed through the by-ids form.
        assertEquals(1, orderOperationViewService.deleteOrderOperationViewByIds(new Long[] {views.get(0).getId()}));
        assertNull(orderOperationViewService.selectOrderOperationViewById(second.getId()));
        assertTrue(orderOperationViewService.selectOrderOperationViewList(byTask).isEmpty());
    }

    @Test
    void regionLookups()
    {
        // A unique province code; its children are the code followed by "1" and by "2".
        String province = "P" + System.nanoTime();
        jdbcTemplate.update("insert into region (area_code, area_name, area_level) values (?, '北京', '1')", province);
        // Both children are inserted in one statement, the "2" child first.
        jdbcTemplate.update("insert into region (area_code, area_name, parent_code, area_level) values (?, '东城', ?, '2'), (?, '西城', ?, '2')",
                province + "2", province, province + "1", province);
        assertEquals("北京", regionService.getRegionInfoByCode(province).getAreaName());
        List<Region> cities = regionService.getSubordinateRegionListByCode(province);
        assertEquals(2, cities.size());
        // The "1" child comes first although it was inserted second, so the list is not in
        // insertion order.
        assertEquals(province + "1", cities.get(0).getAreaCode());
        assertEquals(province, cities.get(0).getParentCode());
        // For an unknown code the region is null and its child list is empty.
        assertNull(regionService.getRegionInfoByCode(province + "x"));
        assertTrue(regionService.getSubordinateRegionListByCode(province + "x").isEmpty());
    }

    @Test
    void saveValueConfigList()
    {
        String type = "save" + System.nanoTime();
        // Two configs share the type and differ in field, path, processor and trade type code.
        jdbcTemplate.update("insert into save_value_config (type, vo_name, field, path, save_processor, trade_type_code)"
                + " values (?, 'OrderCust', 'orderInfo', '$.order', 'orderSaveValue', '10'), (?, 'OrderCust', 'custInfo', '$.customer', 'custSaveValue', '20')",
                type, type);
        SaveValueConfig filter = new SaveValueConfig();
        filter.setType(type);
        List<SaveValueConfig> configs = saveValueConfigService.selectSaveValueConfigList(filter);
        assertEquals(2, configs.size());
        // The list returns the configs in the order they were inserted.
        assertEquals("orderSaveValue", configs.get(0).getSaveProcessor());
        assertEquals("$.customer", configs.get(1).getPath());
        // Adding trade type 20 to the filter narrows the list to the second config.
        filter.setTradeTypeCode("20");
        assertEquals("custInfo", saveValueConfigService.selectSaveValueConfigList(filter).get(0).getField());
    }

    @Test
    void workOrderAbnormalCrud()
    {
        String orderNumber = "AB" + System.nanoTime();
        WorkOrderAbnormal abnormal = new WorkOrderAbnormal();
        abnormal.setOrderNumber(orderNumber);
        abnormal.setTaskCode("WisChargeToJK");
        // Every field that is set here is read back or used in a filter later.
        abnormal.setDealResult("处理失败");
        assertEquals(1, workOrderAbnormalService.insertWorkSheetAbnormal(abnormal));
        WorkOrderAbnormal abnormal2 = new WorkOrderAbnormal();
        abnormal2.setOrderNumber(orderNumber);
        // abnormal2 shares only the order number.
        workOrderAbnormalService.insertWorkSheetAbnormal(abnormal2);
        WorkOrderAbnormal read = workOrderAbnormalService.selectWorkSheetAbnormalById(abnormal.getId());
        assertEquals("WisChargeToJK", read.getTaskCode());
        // createTime is filled on insert.
        assertNotNull(read.getCreateTime());
        WorkOrderAbnormal byOrder = new WorkOrderAbnormal();
        byOrder.setOrderNumber(orderNumber);
        assertEquals(2, workOrderAbnormalService.selectWorkSheetAbnormalList(byOrder).size());
        // Sets the handler, which the update writes and the next select reads back.
        abnormal.setAbnormalHandler("146");
        assertEquals(1, workOrderAbnormalService.updateWorkSheetAbnormal(abnormal));
        assertEquals("146", workOrderAbnormalService.selectWorkSheetAbnormalById(abnormal.getId()).getAbnormalHandler());
        assertEquals(1, workOrderAbnormalService.deleteWorkSheetAbnormalById(abnormal.getId()));
        assertEquals(1, workOrderAbnormalService.deleteWorkSheetAbnormalByIds(new Long[] {abnormal2.getId()}));
        assertNull(workOrderAbnormalService.selectWorkSheetAbnormalById(abnormal.getId()));
        assertTrue(workOrderAbnormalService.selectWorkSheetAbnormalList(byOrder).isEmpty());
    }

    /** Member items of a work order: CRUD, the items by work order, and the receipt summary and detail. */
    @Test
    void workOrderMemberItemCrudAndReceipts()
    {
        // A bare work order gives the member task a parent; insertWorkSheet writes its id back.
        WorkOrder workOrder = new WorkOrder();
        workOrder.setOrderNumber("MI" + System.nanoTime());
        workOrder.setTaskCode("OrderSigned");
        workOrderMapper.insertWorkSheet(workOrder);
        WorkOrderMemberTask memberTask = new WorkOrderMemberTask();
        memberTask.setWorkOrderId(workOrder.getId());
        // The member task belongs to the work order, and its id is written back as well.
        workOrderMemberTaskService.insertWsMemberTask(memberTask);
        WorkOrderMemberItem item = new WorkOrderMemberItem();
        item.setWorkOrderMemberTaskId(memberTask.getId());
        item.setPropCode("startRentTime");
        item.setPropValue("2024-01-01 00:00:00");
        // Both items share group 1.
        item.setPropGroup(1L);
        assertEquals(1, workOrderMemberItemService.insertWsMemberItem(item));
        WorkOrderMemberItem item2 = new WorkOrderMemberItem();
        item2.setWorkOrderMemberTaskId(memberTask.getId());
        item2.setPropCode("remark");
        item2.setPropValue("ok");
        item2.setPropGroup(1L);
        workOrderMemberItemService.insertWsMemberItem(item2);

        assertEquals("startRentTime", workOrderMemberItemService.selectWsMemberItemById(item.getId()).getPropCode());
        WorkOrderMemberItem byTask = new WorkOrderMemberItem();
        byTask.setWorkOrderMemberTaskId(memberTask.getId());
        assertEquals(2, workOrderMemberItemService.selectWsMemberItemList(byTask).size());
        item.setPropValue("2024-02-01 00:00:00");
        assertEquals(1, workOrderMemberItemService.updateWsMemberItem(item));
        // The lookup by work order id, given as a string, goes through the member task and finds
        // both items.
        List<WorkOrderMemberItem> byWorkOrder = workOrderMemberItemService.selectWsMemberItemListByWorksheetId(String.valueOf(workOrder.getId()));
        assertEquals(2, byWorkOrder.size());
        // The first item now carries the updated value.
        assertEquals("2024-02-01 00:00:00", byWorkOrder.get(0).getPropValue());

        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", workOrder.getOrderNumber());
        // Receipts are selected by the work order's order number.
        List<Map<String, Object>> groups = workOrderMemberItemService.selectReceiptGroup(params);
        // Both items fall in one group.
        assertEquals(1, groups.size());
        // The cast to Number accepts whatever integer type the count comes back as.
        assertEquals(2L, ((Number) groups.get(0).get("itemCount")).longValue());
        List<Map<String, Object>> receipts = workOrderMemberItemService.selectReceiptList(params);
        assertEquals(2, receipts.size());
        // Each receipt row carries the task code of its work order.
        assertEquals("OrderSigned", receipts.get(0).get("taskCode"));

        assertEquals(1, workOrderMemberItemService.deleteWsMemberItemById(item.getId()));
        assertEquals(1, workOrderMemberItemService.deleteWsMemberItemByIds(new Long[] {item2.getId()}));
        assertNull(workOrderMemberItemService.selectWsMemberItemById(item.getId()));
        // After both deletes, the work order has no items.
        assertTrue(workOrderMemberItemService.selectWsMemberItemListByWorksheetId(String.valueOf(workOrder.getId())).isEmpty());
    }

    /** ISrvOrderService.getSubProcessId: the process instances of the sub-orders under a parent instance; null for none. */
    @Test
    void subProcessIdsOfParent()
    {
        // A unique string stands for the parent process instance id.
        String parent = "parent" + System.nanoTime();
        for (String inst : new String[] {parent + "a", parent + "b"})
        {
            BpmOrderRel rel = new BpmOrderRel();
            // Rows of type 02 tie each child instance to the parent.
            rel.setType("02");
            rel.setParentBpmId(parent);
            rel.setBpmInstId(inst);
            bpmOrderRelService.insertBpmOrderRel(rel);
        }
        JSONObject input = new JSONObject();
        input.put("parentProcessId", parent);
        // Both child instance ids come back, in the order they were inserted.
        assertEquals(List.of(parent + "a", parent + "b"), srvOrderService.getSubProcessId(input));
        input.put("parentProcessId", parent + "x");
        // A parent without children gives null, not an empty list.
        assertNull(srvOrderService.getSubProcessId(input));
    }
}
