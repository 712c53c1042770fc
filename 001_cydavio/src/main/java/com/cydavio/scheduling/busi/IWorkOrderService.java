package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.entity.SysUser;
import com.cydavio.scheduling.domain.WorkOrder;

import java.util.List;
import java.util.Map;

/**
 * 工单项目Service接口
 */
public interface IWorkOrderService 
{


    /**
     * 生成工单接口
     * @param subProcessInstanceId 子流程id
     * @param data
     * @return
     */
    public String createWorkSheet(Long subProcessInstanceId, JSONObject data);

    /**
     * 获取今日新增工单数量
     * @param userId
     * @return
     */
    public JSONObject getNewToday(String userId);


    /**
     * 3日超时未处理的工单
     * @param userId
     * @return
     */
    public JSONObject getOvertimeWithinThreeDays(String userId);

    /**
     * 待处理工单数
     * @param userId
     * @return
     */
    public JSONObject getNeedDealt(String userId);

    /**
     * 超时工单数
     * @param userId
     * @return
     */
    public JSONObject getOverTime(String userId);

    /**
     * 近15日新增/待处理
     * @param userId 用户id
     * @return  形式：[    {        "time": "07-07",        "新增": "0"    },    {        "time": "07-08",        "待处理": "0"    }]
     */
    public List<Map<String, String>> getEverydayNeedDealt(String userId);

    /**
     * 获取某一个订单下的所有工单
     * @param tradeId 订单id
     * @return
     */
    public JSONArray getWorkSheetByTradeId(String tradeId);

    /**
     * Returns a list because one serial number can match several work orders.
     */
    public List<WorkOrder> selectWorkSheetBySerialNumber(String serialNumber);

    /**
     * 根据srvOrderId获取待处理工单
     * @param srvOrderId
     * @return
     */
    WorkOrder getTodoWorkSheetBySrvOrderId(String srvOrderId);

    /**
     * 工单查询列表
     * @param param
     * @return
     */
    public List<WorkOrder> selectWorkSheetList(WorkOrder param);
    /**
     * 查询对应工单上一节点任务type
     * @param bpmOrderRelId
     * @return
     */
    public String getPreTaskCode(String bpmOrderRelId);

    /**
     * 领取工单
     * @param worksheetId
     * @param user
     * @return
     */
    public int pickUpTask(String worksheetId, SysUser user);

    /**
     * 更新部分工单orderInfo信息。
     * @param param
     */
    public void updateOrderInfo(WorkOrder param);
}
