/*
 * Answers yes/no questions about an order for an Activiti ExecutionEntity. Every method except
 * isContainsResult reads the "srvOrderId" process variable, then looks up data through the
 * injected services: order and goods attributes, flow data, work orders or code-table rows. It
 * compares that data with fixed codes and returns a boolean. Several audit checks share one
 * pattern: a code-table row's extString1 holds a comma-delimited province list that either skips a
 * step or requires it. Each method ends in a default return, which it reaches whenever a needed
 * value is blank or absent. isNeedAZOpenReceive reuses isCrossArea and isCrossCity.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.IOrderInfoService;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.service.busi.common.TblCodeServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderBusinessBusiServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderServiceImpl;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.activiti.engine.HistoryService;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.impl.persistence.entity.ExecutionEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Spring bean that keeps no per-call state, so each decision is computed afresh from current order
 * data and code tables on every call.
 */
@Service
public class BpmJudgeService {

    private static final Logger log = LoggerFactory.getLogger(BpmJudgeService.class);
    /**
     * Collaborators assigned once in the constructor; no method shown here reassigns them.
     */
    private IOrderInfoService orderInfoService;
    private HistoryService historyService;
    private BpmOrderRelServiceImpl bpmOrderRelService;
    private WorkOrderServiceImpl workOrderService;
    private TblCodeServiceImpl tblCodeService;
    private OrderBusinessBusiServiceImpl orderBusinessBusiService;
    private RepositoryService repositoryService;
    private RuntimeService runtimeService;

    /**
     * Constructor injection: Spring passes each collaborator, and every field is set from its
     * matching parameter.
     */
    public BpmJudgeService(IOrderInfoService orderInfoService, HistoryService historyService,
                           BpmOrderRelServiceImpl bpmOrderRelService, WorkOrderServiceImpl workOrderService,
                           TblCodeServiceImpl tblCodeService, OrderBusinessBusiServiceImpl orderBusinessBusiService,
                           RepositoryService repositoryService, RuntimeService runtimeService) {
        this.orderInfoService = orderInfoService;
        this.historyService = historyService;
        this.bpmOrderRelService = bpmOrderRelService;
        this.workOrderService = workOrderService;
        this.tblCodeService = tblCodeService;
        this.orderBusinessBusiService = orderBusinessBusiService;
        this.runtimeService = runtimeService;
        this.repositoryService = repositoryService;
    }

    /**
     * 是否为跨区工单
     *
     * @return
     */
    public boolean isCrossArea(ExecutionEntity execution) {
        // srvOrderId is cast to String and parsed with Long.valueOf, so a missing or non-numeric
        // variable throws NumberFormatException before any lookup.
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        // Loaded once and reused for every goods attribute read below. The accept province is read
        // through the srvOrderId overload instead.
        OrderBusiness orderBusiness = this.orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(srvOrderId));
        // The category value picks one of three rules below.
        String goodsCateId = this.orderInfoService.getAttrValue(orderBusiness, "goods", "products.attrs[code='cataId'].value[0]", null);
        // The category must equal the code; an empty or missing one matches neither, so the
        // order is judged by its A/Z and accept provinces below.
        if ("2000161".equals(goodsCateId)) {
            // For this category, only goods attribute 2_0000220 is compared with the province that
            // accepted the order; it is the same attribute the default branch reads as
            // provinceCode_a.
            String provinceCode = this.orderInfoService.getAttrValue(orderBusiness, "goods", "products.attrs[code='2_0000220'].value[0]", null);
            String provinceCode_user = this.orderInfoService.getAttrValue(srvOrderId, "accept", "provinceCode", null);
            // Both values must be non-empty and equal for the order to count as not cross-area; a
            // blank on either side falls through to return true.
            if (CommonUtil.isNotEmpty(provinceCode) && CommonUtil.isNotEmpty(provinceCode_user) && provinceCode.equals(provinceCode_user)) {
                return false;
            }
        } else if ("2000615".equals(goodsCateId)) {
            // This category is decided by one goods attribute alone, with no province comparison.
            String value_2_0000048 = this.orderInfoService.getAttrValue(orderBusiness, "goods", "products.attrs[code='2_0000048'].value[0]", null);
            if ("1_0000223".equals(value_2_0000048)) {
                return false;
            }
        } else {
            // provinceCode_z and provinceCode_a come from two different goods attributes, and the
            // accept province comes from the order itself.
            String provinceCode_z = this.orderInfoService.getAttrValue(orderBusiness, "goods", "products.attrs[code='2_0000107'].value[0]", null);
            String provinceCode_a = this.orderInfoService.getAttrValue(orderBusiness, "goods", "products.attrs[code='2_0000220'].value[0]", null);
            String provinceCode_user = this.orderInfoService.getAttrValue(srvOrderId, "accept", "provinceCode", null);
            // Not cross-area only when all three values are present and identical. For example,
            // a=z=user gives false, while a=z with a different user province gives true.
            if (CommonUtil.isNotEmpty(provinceCode_a) && CommonUtil.isNotEmpty(provinceCode_z) && CommonUtil.isNotEmpty(provinceCode_user)
                    && provinceCode_a.equals(provinceCode_z) && provinceCode_a.equals(provinceCode_user)) {
                return false;
            }
        }
        // Reached whenever no equality test succeeded, so incomplete data counts as cross-area.
        return true;
    }

    /**
     * 是否为跨地市工单
     *
     * @return
     */
    public boolean isCrossCity(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        // Like isCrossArea, this loads the order separately, so calling both methods fetches the
        // order twice.
        OrderBusiness orderBusiness = this.orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(srvOrderId));
        String goodsCateId = this.orderInfoService.getAttrValue(orderBusiness, "goods", "products.attrs[code='cataId'].value[0]", null);
        // Same category rule as isCrossArea, but compared against the accept eparchyCode instead
        // of provinceCode.
        if ("2000161".equals(goodsCateId)) {
            // For this category, only cityCode_a's attribute 2_0000221 is compared with the
            // eparchyCode of the accepting side.
            String cityCode = this.orderInfoService.getAttrValue(orderBusiness, "goods", "products.attrs[code='2_0000221'].value[0]", null);
            String cityCode_user = this.orderInfoService.getAttrValue(srvOrderId, "accept", "eparchyCode", null);
            if (CommonUtil.isNotEmpty(cityCode) && CommonUtil.isNotEmpty(cityCode_user) && cityCode.equals(cityCode_user)) {
                return false;
            }
        } else {
            // This category is never cross-city, whatever its attributes hold; in isCrossArea its
            // result depends on attribute 2_0000048.
            if ("2000615".equals(goodsCateId)) {
                return false;
            } else {
                String cityCode_z = this.orderInfoService.getAttrValue(orderBusiness, "goods", "products.attrs[code='2_0000109'].value[0]", null);
                String cityCode_a = this.orderInfoService.getAttrValue(orderBusiness, "goods", "products.attrs[code='2_0000221'].value[0]", null);
                String cityCode_user = this.orderInfoService.getAttrValue(srvOrderId, "accept", "eparchyCode", null);
                // All three city codes must be present, and cityCode_user must equal both
                // cityCode_a and cityCode_z; any blank value leads to true.
                if (CommonUtil.isNotEmpty(cityCode_a) && CommonUtil.isNotEmpty(cityCode_z)
                        && CommonUtil.isNotEmpty(cityCode_user) && cityCode_user.equals(cityCode_a) && cityCode_user.equals(cityCode_z)) {
                    return false;
                }
            }

        }
        // The default is cross-city, so missing data is treated the same way as in isCrossArea.
        return true;
    }

    /**
     * 是否为外省工单
     *
     * @return
     */
    public boolean isOtherProvinceLocal(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        OrderBusiness orderBusiness = this.orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(srvOrderId));
        String provinceCode_a = this.orderInfoService.getAttrValue(orderBusiness, "goods", "products.attrs[code='2_0000107'].value[0]", null);
        String provinceCode_z = this.orderInfoService.getAttrValue(orderBusiness, "goods", "products.attrs[code='2_0000220'].value[0]", null);
        String provinceCode_user = this.orderInfoService.getAttrValue(srvOrderId, "accept", "provinceCode", null);
        // True only when both goods provinces are present and equal to each other but differ from
        // the accepting province. For example, a=z=p1 with user p2 gives true, while any blank
        // value gives false.
        if (CommonUtil.isNotEmpty(provinceCode_a) && CommonUtil.isNotEmpty(provinceCode_z) && CommonUtil.isNotEmpty(provinceCode_user)
                && provinceCode_a.equals(provinceCode_z) && !provinceCode_a.equals(provinceCode_user)) {
            return true;
        }
        return false;
    }

    /**
     * 是否为集团受理的
     *
     * @return
     */
    public boolean isOrderSourceFromZQ(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        // The source is looked up by the order id. Only the exact string "2" yields true; null or
        // any other value gives false.
        String orderSource = this.orderInfoService.getOrderSource(srvOrderId);
        //2-外部：集团
        if (CommonUtil.isNotEmpty(orderSource) && "2".equals(orderSource)) {
            return true;
        }
        return false;
    }

    /**
     * 是否需要发送外勤开站提示信息
     *
     * @return
     */
    public boolean isNeedCheckOpen(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        // Reads order-level attribute ORD10005. Only "2" triggers true, so "0", "1", a blank value
        // or a missing attribute all give false.
        String openType = this.orderInfoService.getAttrValue(srvOrderId, "order", "attrs[code='ORD10005'].value[0]", null);
        // 0-空白开站（勾选不开短信）
        // 1-空白开站
        // 2-首次开站
        if (CommonUtil.isNotEmpty(openType) && "2".equals(openType)) {
            return true;
        }
        return false;
    }

    /**
     * 是否为属性变更且无金额变更的工单
     *
     * @return
     */
    public boolean isChangeOptionAndNoFeesChange(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        String bizType = this.orderInfoService.getAttrValue(srvOrderId, "order", "bizType", null);
        // bizType is searched for inside the literal text "1021,1002", so either listed code
        // passes. The non-empty guard runs first so that a null value never reaches
        // String.contains, which throws on null.
        if (CommonUtil.isNotEmpty(bizType) && "1021,1002".contains(bizType)) {
            return true;
        }
        return false;
    }

    /**
     * 是否为有金额属性变更的工单
     *
     * @return
     */
    public boolean isFeesChangeOption(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        String bizType = this.orderInfoService.getAttrValue(srvOrderId, "order", "bizType", null);
        // Exact match on "1009" only, unlike the list-containment test used by
        // isChangeOptionAndNoFeesChange.
        if (CommonUtil.isNotEmpty(bizType) && "1009".equals(bizType)) {
            return true;
        }
        return false;
    }

    /**
     * 当前工单节点是否为指定节点
     *
     * @return
     */
    public boolean isCurrentNodeCode(ExecutionEntity execution, String nodeCode) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        // The caller's nodeCode is compared with the node code stored for the order; a null
        // nodeCode never matches because equals(null) is false.
        String currentNodeCode = this.orderInfoService.getOrderNodeCode(srvOrderId);
        if (CommonUtil.isNotEmpty(currentNodeCode) && currentNodeCode.equals(nodeCode)) {
            return true;
        }
        return false;
    }

    /**
     * 是否为割接转办单（工单转换节点）
     *
     * @return
     */
    public boolean isOrderTurnProcess(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        // Reads order-level attribute 2_0000109 into openType; a blank or missing value returns
        // false.
        String openType = this.orderInfoService.getAttrValue(srvOrderId, "order", "attrs[code='2_0000109'].value[0]", null);
        // openType（割接转办单）
        if (CommonUtil.isNotEmpty(openType) && "openType".equals(openType)) {
            return true;
        }
        return false;
    }

    /**
     * 是否为国干预提前销单
     * 业务类型属性CODE：bizType，
     * 业务类型属性值：
     * 配线产品 业务类型值：1005-现场预提前销单
     * 其他产品 业务类型值：1006-预提前销单
     *
     * @return
     */
    public boolean isPreCancelForGD(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        // Loaded once so that both the accept province and bizType are read from the same object
        // through the OrderBusiness overload.
        OrderBusiness orderBusiness = this.orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(srvOrderId));
        // 受理省市：受理省市accept.provinceCode[pcode51]
        String acceptProvinceCode = this.orderInfoService.getAttrValue(orderBusiness, "accept", "provinceCode", null);
        //业务类型属性
        String bizType = this.orderInfoService.getAttrValue(orderBusiness, "order", "bizType", null);
        // Both conditions must hold: the accepting province is "51" and bizType is found in
        // "1005,1006". For example, province 51 with bizType 1009 gives false.
        if (CommonUtil.isNotEmpty(acceptProvinceCode) && CommonUtil.isNotEmpty(bizType) &&
                "51".equals(acceptProvinceCode) && "1005,1006".contains(bizType)) {
            return true;
        }
        return false;
    }

    /**
     * 是否需要同步OSS
     *
     * @param execution
     * @return
     */
    public boolean isSyncOss(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        OrderBusiness orderBusiness = this.orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(srvOrderId));
        // Tests whether the order's flow code occurs within the literal "OrderServiceOpen", so a
        // flow code equal to that text returns true.
        if ("OrderServiceOpen".contains(orderBusiness.getFlowCode())) {
            return true;
        }
        return false;
    }

    /**
     * 当前工单异常环节编码
     *
     * @param execution
     * @param opCode
     * @return
     */
    public boolean isCurrentExceptionOpCode(ExecutionEntity execution, String opCode) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        // A probe WorkOrder with only the service order id set acts as the filter for
        // selectWorkSheetList.
        WorkOrder workOrder = new WorkOrder();
        workOrder.setSvrOrderId(Long.valueOf(srvOrderId));
        List<WorkOrder> workOrders = this.workOrderService.selectWorkSheetList(workOrder);
        if (CommonUtil.isNotEmpty(workOrders)) {
            // Only the first returned work order is checked, and its trade type code must equal
            // opCode. An empty list or a blank opCode gives false.
            WorkOrder workOrderItem = workOrders.get(0);
            if (CommonUtil.isNotEmpty(opCode) && opCode.equals(workOrderItem.getTradeTypeCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 包含预判定流程的结果
     *
     * @param execution
     * @param result
     * @return
     */
    public boolean isContainsResult(ExecutionEntity execution, String result) {
        // Works from the checkResult process variable alone, with no order lookup.
        String checkResult = (String) execution.getVariable("checkResult");
        //定义的条件
        if (CommonUtil.isNotEmpty(checkResult) && checkResult.equals(result)) {
            return true;
        }
        //未定义的条件
        if (CommonUtil.isEmpty(checkResult)) {
            return true;
        }
        // Reached only when checkResult is set and differs from result. For example, checkResult
        // "A" with result "B" gives false, while an unset checkResult lets every result pass.
        return false;
    }

    /**
     * 是否补单
     */
    public boolean isSupplementOrder(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        String ORD10001 = this.orderInfoService.getAttrValue(srvOrderId, "order", "attrs[code='ORD10001'].value[0]", null);
        // ORD10001 equal to "2" gives true; isNeedRentAudit checks the same attribute for "5".
        if (CommonUtil.isNotEmpty(ORD10001) && "2".equals(ORD10001)) {
            return true;
        }
        return false;
    }

    /**
     * 是否上个工单环节
     *
     * @param execution
     * @param taskCode
     * @return
     */
    public boolean isPerTaskCode(ExecutionEntity execution, String taskCode) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        // The previous task code for the order comes from the work order service.
        String preTaskCode = this.workOrderService.getPreTaskCode(srvOrderId);
        // The previous code is searched for inside taskCode, so a caller can pass several codes in
        // one string and a match on any of them passes; a blank previous code gives false.
        if (CommonUtil.isNotEmpty(preTaskCode) && taskCode.contains(preTaskCode)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是自动启租
     *
     * @param execution
     * @return
     */
    public boolean isAutoRent(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        String ORD10002 = this.orderInfoService.getAttrValue(srvOrderId, "order", "attrs[code='ORD10002'].value[0]", null);
        // Order attribute ORD10002 must be exactly "1"; any other value, a blank or a missing
        // attribute gives false.
        if (CommonUtil.isNotEmpty(ORD10002) && "1".equals(ORD10002)) {
            return true;
        }
        return false;
    }

    /**
     * 是否自动停租
     *
     * @return
     */
    public boolean isAutoStopRent(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        OrderBusiness orderBusiness = this.orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(srvOrderId));
        // 受理省市：受理省市accept.provinceCode[pcode76]
        String acceptProvinceCode = this.orderInfoService.getAttrValue(orderBusiness, "accept", "provinceCode", null);
        //业务类型属性
        String bizType = this.orderInfoService.getAttrValue(orderBusiness, "order", "bizType", null);
        // Either condition is enough: accepting province "76" returns true whatever the bizType,
        // and bizType "1018" returns true from any province.
        if ((CommonUtil.isNotEmpty(acceptProvinceCode) && "76".equals(acceptProvinceCode)) ||
                (CommonUtil.isNotEmpty(bizType) && "1018".equals(bizType))) {
            return true;
        }
        return false;
    }

    /**
     * 是否需要进行省内装移改审核
     *
     * @return
     */
    public boolean isNeedAudit(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        String acceptProvinceCode = this.orderInfoService.getAttrValue(srvOrderId, "accept", "provinceCode", null);
        //需要跳过的省市cde
        TblCode tblCode = this.tblCodeService.selectTblCodeById("skip_orderAudit_provinceCode");
        // extString1 of the code-table row skip_orderAudit_provinceCode holds the provinces that
        // skip this audit.
        String skip_orderAudit_provinceCode = tblCode.getExtString1();
        // The search text is wrapped in commas, so the stored list must start and end with a
        // comma. For example, ",11,76," skips province 76, while "11,76" never matches its last
        // entry.
        if (CommonUtil.isNotEmpty(skip_orderAudit_provinceCode) && skip_orderAudit_provinceCode.contains("," + acceptProvinceCode + ",")) {
            return false;
        }
        // Audit is required by default, including when the skip list is blank.
        return true;
    }

    /**
     * 是否需要终止后竣工审核
     *
     * @return
     */
    public boolean isNeedCheckAudit(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        String acceptProvinceCode = this.orderInfoService.getAttrValue(srvOrderId, "accept", "provinceCode", null);
        //需要跳过的省市cde
        TblCode tblCode = this.tblCodeService.selectTblCodeById("skip_orderCheckAudit_provinceCode");
        // Read from row skip_orderCheckAudit_provinceCode, with the same comma-wrapped list rule
        // as isNeedAudit.
        String skip_orderCheckAudit_provinceCode = tblCode.getExtString1();
        // A listed province skips the check; any other province, or a blank list, requires it.
        if (CommonUtil.isNotEmpty(skip_orderCheckAudit_provinceCode) && skip_orderCheckAudit_provinceCode.contains("," + acceptProvinceCode + ",")) {
            return false;
        }
        return true;
    }

    /**
     * 是否需要开通前审核
     *
     * @return
     */
    public boolean isNeedOpenAudit(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        String acceptProvinceCode = this.orderInfoService.getAttrValue(srvOrderId, "accept", "provinceCode", null);
        //需要跳过的省市cde
        TblCode tblCode = this.tblCodeService.selectTblCodeById("skip_orderOpenAudit_provinceCode");
        // Read from row skip_orderOpenAudit_provinceCode, with the same comma-wrapped list rule as
        // isNeedAudit.
        String skip_orderOpenAudit_provinceCode = tblCode.getExtString1();
        // A listed province skips the pre-open audit; a blank list means every province is
        // audited.
        if (CommonUtil.isNotEmpty(skip_orderOpenAudit_provinceCode) && skip_orderOpenAudit_provinceCode.contains("," + acceptProvinceCode + ",")) {
            return false;
        }
        return true;
    }

    /**
     * 是否需要进行省内启租审核
     * 1、开通到启租间隔时间超过15天
     *
     * @param execution
     * @return
     */
    public boolean isNeedRentAudit(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        // Loaded once and reused for ORD10001 and both flow-data time lookups.
        OrderBusiness orderBusiness = this.orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(srvOrderId));
        // 业务类型
        String ORD10001 = this.orderInfoService.getAttrValue(orderBusiness, "order", "attrs[code='ORD10001'].value[0]", null);
        // 5-开租
        if (CommonUtil.isNotEmpty(ORD10001) && "5".equals(ORD10001)) {
            // ORD10001 equal to "5" returns true at once, without looking at any dates.
            return true;
        }
        // 开通竣工完工时间
        String ossFinishTime = this.orderInfoService.getFlowDataAttrValue(orderBusiness, "OrderOssReceive,OrderOssIncludeCheckReceive", "[code='FACT_FINISH_DATE'].value[0]", null);
        // 启租完工时间
        String startRentTime = this.orderInfoService.getFlowDataAttrValue(orderBusiness, "OrderAutoStartRent,OrderStartRent", "[code='REC_10057'].value[0]", null);
        // Both times must be non-blank, or no audit is needed.
        if (CommonUtil.isNotBlank(ossFinishTime)
                && CommonUtil.isNotBlank(startRentTime)) {
            // Each time is parsed with pattern yyyy-MM-dd, reformatted as yyyyMMdd and read with
            // BASIC_ISO_DATE, so the comparison uses LocalDate values, i.e. whole days.
            LocalDate finishDate = LocalDate.parse(CommonUtil.formatDate(CommonUtil.parseDate(ossFinishTime, "yyyy-MM-dd"), "yyyyMMdd"), DateTimeFormatter.BASIC_ISO_DATE);
            LocalDate startRentDate = LocalDate.parse(CommonUtil.formatDate(CommonUtil.parseDate(startRentTime, "yyyy-MM-dd"), "yyyyMMdd"), DateTimeFormatter.BASIC_ISO_DATE);
            // True when rent starts more than 15 days after finish. If start is 16 days after
            // finish, start minus 15 is one day after finish, so the result is true; at exactly 15
            // days the dates are equal and isAfter returns false.
            if (startRentDate.minusDays(15).isAfter(finishDate)) {
                return true;
            }
        }
        // Also reached when rent starts before or within 15 days of the finish date.
        return false;
    }

    /**
     * 是否需要进行跨省启租审核
     * 1、开通到启租间隔时间超过15天
     *
     * @param execution
     * @return
     */
    public boolean isNeedRentAuditCross(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        // Loaded once and reused for both flow-data time lookups.
        OrderBusiness orderBusiness = this.orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(srvOrderId));
        // 开通竣工完工时间
        String ossFinishTime = this.orderInfoService.getFlowDataAttrValue(orderBusiness, "OrderOssReceive,OrderOssIncludeCheckReceive", "[code='FACT_FINISH_DATE'].value[0]", null);
        // 启租完工时间
        String startRentTime = this.orderInfoService.getFlowDataAttrValue(orderBusiness, "OrderAutoStartRent,OrderStartRent", "[code='REC_10057'].value[0]", null);
        // Same 15-day rule as isNeedRentAudit but without the ORD10001 shortcut, so only the gap
        // between finish and rent start decides.
        if (CommonUtil.isNotBlank(ossFinishTime)
                && CommonUtil.isNotBlank(startRentTime)) {
            // Same conversion as in isNeedRentAudit: both strings become LocalDate values, so only
            // the calendar day counts.
            LocalDate finishDate = LocalDate.parse(CommonUtil.formatDate(CommonUtil.parseDate(ossFinishTime, "yyyy-MM-dd"), "yyyyMMdd"), DateTimeFormatter.BASIC_ISO_DATE);
            LocalDate startRentDate = LocalDate.parse(CommonUtil.formatDate(CommonUtil.parseDate(startRentTime, "yyyy-MM-dd"), "yyyyMMdd"), DateTimeFormatter.BASIC_ISO_DATE);
            if (startRentDate.minusDays(15).isAfter(finishDate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否需要AZ回单
     *
     * @return
     */
    public boolean isNeedAZOpenReceive(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        String acceptProvinceCode = this.orderInfoService.getAttrValue(srvOrderId, "accept", "provinceCode", null);
        // Province "81" is decided by geography: true only when the order stays within one
        // province (isCrossArea false) but spans cities (isCrossCity true). Each of those calls
        // reloads the order.
        if ("81".equals(acceptProvinceCode)) {
            if (!isCrossArea(execution) && isCrossCity(execution)) {
                return true;
            }
        } else {
            //需要审核的省市cde
            TblCode tblCode = this.tblCodeService.selectTblCodeById("need_orderAZOpenReceive_provinceCode");
            // For other provinces, the row need_orderAZOpenReceive_provinceCode holds a need list
            // rather than a skip list.
            String need_orderAZOpenReceive_provinceCode = tblCode.getExtString1();
            // A listed province returns true; an unlisted province or a blank list returns false.
            // This is the opposite default to the skip-list checks.
            if (CommonUtil.isNotEmpty(need_orderAZOpenReceive_provinceCode) && need_orderAZOpenReceive_provinceCode.contains("," + acceptProvinceCode + ",")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否需要进行AZ预校验审核
     *
     * @return
     */
    public boolean isNeedAZCheckReceive(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        String acceptProvinceCode = this.orderInfoService.getAttrValue(srvOrderId, "accept", "provinceCode", null);
        //需要跳过的省市cde
        TblCode tblCode = this.tblCodeService.selectTblCodeById("skip_orderAZCheckReceive_provinceCode");
        // Read from row skip_orderAZCheckReceive_provinceCode, with the same comma-wrapped
        // skip-list rule as isNeedAudit.
        String skip_orderAZCheckReceive_provinceCode = tblCode.getExtString1();
        // A listed province skips AZ pre-check; otherwise, including with a blank list, the check
        // is needed.
        if (CommonUtil.isNotEmpty(skip_orderAZCheckReceive_provinceCode) && skip_orderAZCheckReceive_provinceCode.contains("," + acceptProvinceCode + ",")) {
            return false;
        }
        return true;
    }

    /**
     * 是否需要进行AZ审核
     *
     * @return
     */
    public boolean isNeedAZAudit(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        String acceptProvinceCode = this.orderInfoService.getAttrValue(srvOrderId, "accept", "provinceCode", null);
        //需要跳过的省市cde
        TblCode tblCode = this.tblCodeService.selectTblCodeById("skip_orderAZAudit_provinceCode");
        // Read from row skip_orderAZAudit_provinceCode, with the same comma-wrapped skip-list rule
        // as isNeedAudit.
        String skip_orderAZAudit_provinceCode = tblCode.getExtString1();
        // A listed province skips AZ audit; every other province gets the default true.
        if (CommonUtil.isNotEmpty(skip_orderAZAudit_provinceCode) && skip_orderAZAudit_provinceCode.contains("," + acceptProvinceCode + ",")) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否停开缓处理
     *
     * @param execution
     * @return
     */
    public boolean isStopOrOpenDealXK(ExecutionEntity execution) {
        String srvOrderId = (String) execution.getVariable("srvOrderId");
        String bizType = this.orderInfoService.getAttrValue(srvOrderId, "order", "bizType", null);
        // Same containment test as isChangeOptionAndNoFeesChange, against "1018,1019"; 1018 alone
        // also triggers isAutoStopRent.
        if (CommonUtil.isNotEmpty(bizType) && "1018,1019".contains(bizType)) {
            return true;
        }
        return false;
    }

}
