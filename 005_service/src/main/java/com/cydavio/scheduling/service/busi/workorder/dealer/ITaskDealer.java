package com.cydavio.scheduling.service.busi.workorder.dealer;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.SaveParamsVO;
import com.cydavio.scheduling.domain.TaskDealerContext;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberTask;

import javax.servlet.http.HttpServletRequest;

/**
 * 业务派发流程调用
 */
public interface ITaskDealer {

    /**
     *
     * @param receiveData  发起接口参数
     * @param id   订单表id
     * @param httpRequest  请求
     */
    void onBeforeCompleteTask(JSONObject receiveData, String id, HttpServletRequest httpRequest);

    /**
     * 完成工单之前的操作
     * @param worksheet 工单
     * @param dealResult 任务完成结果
     */
    void onBeforeCompleteTask(WorkOrder worksheet, String dealResult);

    /**
     * 完成工单之前的操作
     * @param receiveData 任务完成结果
     */
    void onBeforeCompleteTask(JSONObject receiveData);


    /**
     * 执行保存之前的操作，一般用于添加预置属性项
     * @param baseBundle 基础对象
     */
    void onBeforeSavePropItem(TaskDealerContext baseBundle, SaveParamsVO saveParamsVO);

    /**
     * 执行自定义保存
     * @param baseBundle 基础对象
     * @throws Exception 可能出现的异常
     */
    void doSavePropEx(TaskDealerContext baseBundle) throws Exception;

    /**
     * 执行自定义保存文件
     * @param baseBundle 基础对象
     * @throws Exception 可能出现的异常
     * @return 返回文件名
     */
    String doSaveFilePropEx(TaskDealerContext baseBundle, WorkOrderMemberTask memberTask) throws Exception;


    /**
     * 执行自定义保存
     * @param baseBundle 基础对象
     * @throws Exception 可能出现的异常
     * @return true、false
     */
    boolean savePropEx(TaskDealerContext baseBundle) throws Exception;


    /**
     * 属性验证
     * @param baseBundle
     * @return 错误信息，null为无错误
     */
    String validate(TaskDealerContext baseBundle);

    /**
     * 结束节点之后的处理
     * @param baseBundle
     */
    void endTaskOnAfter(TaskDealerContext baseBundle);

    /**
     * 失败后，清理工作
     * @param baseBundle 基础对象
     */
    void doFailClear(TaskDealerContext baseBundle);

    /**
     * @param worksheet 工单
     */
    JSONObject getReturnJson(WorkOrder worksheet);

    /**
     * 获取工作流处理json
     *
     * @param baseBundle 工作流上下文
     * @return 工作流json
     */
    JSONObject getProcessJson(TaskDealerContext baseBundle);
}
