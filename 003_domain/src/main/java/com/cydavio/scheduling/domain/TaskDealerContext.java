/*
 * Carries the request, work order, action result, parameter JSON, location, role, goods and member
 * tasks of one work-order handling step between handlers. Lombok @Data generates getters, setters,
 * equals, hashCode and toString over every field.
 */
package com.cydavio.scheduling.domain;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberTask;

import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import lombok.Data;

/**
 * 工单处理上下文
 *
 */
@Data
public class TaskDealerContext {

    /** 请求实体 */
    private HttpServletRequest request;
    /** 工单 */
    private WorkOrder worksheet;
    /** 动作dealResult值 */
    private String dealResult;
    /** 参数json */
    private JSONObject paramsJson;
    /** 处理节点编码 */
    private String taskCode;
    /** 员工id */
    private String staffId;
    /** 省份 */
    private String provinceCode;
    private String areaCode;
    /** 角色编码 */
    private String roleCode;
    private String goodsCode;
    private String tradeTypeCode;
    /** 商品节点id */
    private String goodsNodeId;
    private String exceptionType;
    /** 单据类型 */
    private String orderType;

    private String moduleId;
    private Long srvOrderId;
    private Set<String> nonDataMemberList;

    /** 工单成员任务 */
    private List<WorkOrderMemberTask> workOrderMemberTasks;

    private String tmplCode;

    /**
     * Declaring this constructor drops the default no-argument one, so callers must supply the
     * order, task code and deal result; none is checked for null, and every other field starts
     * null.
     */
    public TaskDealerContext(WorkOrder worksheet, String taskCode, String dealResult) {
        this.taskCode = taskCode;
        this.worksheet = worksheet;
        this.dealResult = dealResult;
    }
}
