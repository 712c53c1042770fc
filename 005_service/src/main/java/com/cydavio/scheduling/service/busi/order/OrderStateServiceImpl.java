/*
 * Keeps the state and the node or flow fields in step between a customer order and its business
 * orders. updateOrderState starts from a BPM relation. A customer relation updates the customer
 * order, plus the business order when there is exactly one. A business or service relation updates
 * every business row of that service order, then the customer order when the to-do work-order
 * query for it returns rows. updateFlowAndState starts from a business order, and the
 * "query_local" code entry chooses between writing the local tables and posting the changed
 * receiveData to the order provider. In both paths the customer order follows only for the main
 * business order, or when every sibling business order is in state "1".
 */
package com.cydavio.scheduling.service.busi.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.IOrderStateService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.mapper.OrderBusinessMapper;
import com.cydavio.scheduling.mapper.OrderCustMapper;
import com.cydavio.scheduling.mapper.WorkOrderMapper;
import com.cydavio.scheduling.service.busi.bpm.BpmOrderRelServiceImpl;
import com.cydavio.scheduling.service.busi.common.TblCodeServiceImpl;
import com.cydavio.scheduling.service.busi.util.CodeHelper;
import com.cydavio.scheduling.service.util.HttpUtil;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单状态维护服务
 */
@Service("orderStateService")
public class OrderStateServiceImpl implements IOrderStateService {
    private static final Logger log = LoggerFactory.getLogger(OrderStateServiceImpl.class);

    @Autowired
    BpmOrderRelServiceImpl bpmOrderRelService;

    @Autowired
    OrderCustBusiServiceImpl orderCustBusiService;
    @Autowired
    OrderCustServiceImpl orderCustService;
    @Autowired
    OrderBusinessBusiServiceImpl orderBusinessBusiService;

    @Autowired
    OrderBusinessMapper orderBusinessMapper;

    @Autowired
    WorkOrderMapper workOrderMapper;

    @Autowired
    TblCodeServiceImpl tblCodeService;

     @Autowired
     OrderCustMapper orderCustMapper;

    /**
     * 更新订单状态
     */
    @Override
    public String updateOrderState(String srvId, String state, String para) {
        try {
            BpmOrderRel bpmOrderRel = bpmOrderRelService.selectBpmOrderRelById(Long.valueOf(srvId));
            if (bpmOrderRel == null) {
               return JSON.toJSONString(AjaxResult.error("无对应的定单：" + srvId));
            }
            OrderCust orderCust = orderCustBusiService.getOrderCustByOrderNumber(String.valueOf(bpmOrderRel.getCustOrderNum()));
            OrderBusiness queryTrade = new OrderBusiness();
            queryTrade.setOrderNumber(orderCust.getOrderNumber());
            // These business orders are found by the customer order number and are used only in
            // the customer branch.
            List<OrderBusiness> orderBusinesses = orderBusinessBusiService.selectOrderBusinessByOrderCustNumber(orderCust.getOrderNumber());
            String orderStateName = CodeHelper.getDictName(Constants.dictType.ORDER_STATE, state);
            String nodeName = null;
            if (CommonUtil.isNotEmpty(para)) {
                nodeName = CodeHelper.getDictName(Constants.dictType.ORDER_NODE, para);
            }
            // One timestamp is shared as the finishDate of every business row updated in this
            // call.
            Date date = new Date();
            if (Constants.SRV_ORDER_CUS.equals(bpmOrderRel.getType())) {
                //主定单
                orderCust.setOrderState(state);
                orderCust.setOrderStateName(orderStateName);
                orderCust.setNodeCode(para);
                orderCust.setNodeName(nodeName);
                orderCustService.updateOrderCust(orderCust);
                // A single business order mirrors the customer order's new state. With two or more
                // business orders, none of them changes.
                if (CommonUtil.isNotEmpty(orderBusinesses) && orderBusinesses.size() == 1) {
                    for (OrderBusiness orderBusiness : orderBusinesses) {
                        orderBusiness.setOrderState(state);
                        orderBusiness.setOrderStateName(orderStateName);
                        orderBusiness.setFlowCode(para);
                        orderBusiness.setFlowName(nodeName);
                        orderBusiness.setFinishDate(date);
                        orderBusinessMapper.updateCustTrade(orderBusiness);
                    }
                }

            } else if (Constants.SRV_ORDER_BUS.equals(bpmOrderRel.getType()) || Constants.SRV_ORDER_SRV.equals(bpmOrderRel.getType())) {
                //子定单
                List<OrderBusiness> orderBusinessArr  = orderBusinessMapper.findBySrvOrderId(Long.valueOf(srvId));
                // These rows are selected by service order id, not by the customer order number.
                for (OrderBusiness orderBusiness : orderBusinessArr) {
                    orderBusiness.setOrderState(state);
                    orderBusiness.setOrderStateName(orderStateName);
                    orderBusiness.setFlowCode(para);
                    orderBusiness.setFlowName(nodeName);
                    orderBusiness.setFinishDate(date);
                    orderBusinessMapper.updateCustTrade(orderBusiness);
                }
                WorkOrder workOrder = new WorkOrder();
                workOrder.setOrderNumber(orderCust.getOrderNumber());
                List<WorkOrder> workOrders = workOrderMapper.selectWorkSheetTodoList(workOrder);
                // The customer order takes the child's state only when the to-do work-order query
                // returns at least one row for this order number.
                if (CommonUtil.isNotEmpty(workOrders)) {
                    orderCust.setOrderState(state);
                    orderCust.setOrderStateName(orderStateName);
                    orderCust.setNodeCode(para);
                    orderCust.setNodeName(nodeName);
                    orderCustService.updateOrderCust(orderCust);

                }
            }

        } catch (Exception e) {
            // The cause is preferred when present, so an exception that wraps another reports the
            // inner message both in the log and in the response.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            log.error(cause.getMessage(), e);
            return JSON.toJSONString(AjaxResult.error("订单状态更新失败!"+cause.getMessage()));
        }
        return JSON.toJSONString(AjaxResult.success("成功"));
    }

    @Override
    public String updateFlowAndState(JSONObject para){
        String flowCode = para.getString("flowCode");
        String flowName = para.getString("flowName");
        String stateCode = para.getString("stateCode");
        String stateName = para.getString("stateName");
        String bpmOrderRelIdStr = para.getString("bpmOrderRelId");
        long bpmOrderRelId = 0L;
        if(CommonUtil.isNotBlank(bpmOrderRelIdStr)){
            bpmOrderRelId = Long.valueOf(bpmOrderRelIdStr);
        }
        String orderId = para.getString("orderId");
        OrderBusiness orderBusiness = new OrderBusiness();
        if(!CommonUtil.isNotBlank(orderId)){
            orderBusiness = orderBusinessBusiService.selectOrderBusinessByBORId(bpmOrderRelId);
        }else{
           orderBusiness = orderBusinessBusiService.selectOrderBusinessByOBId(orderId);
        }
        // A missing "query_local" entry selects the provider path. An entry whose extString1 is
        // anything other than "no", including null, selects the local path.
        TblCode tblCode = tblCodeService.selectTblCodeById("query_local");
        boolean queryLocal = false;
        if(CommonUtil.isNotEmpty(tblCode) && !"no".equals(tblCode.getExtString1())){
            queryLocal = true;
        }

        if(queryLocal){
            OrderCust orderCustByOrderNumber = this.orderCustBusiService.getOrderCustByOrderNumber(orderBusiness.getOrderNumber());
            orderCustByOrderNumber.setNodeCode(flowCode);
            orderCustByOrderNumber.setNodeName(flowName);
            orderCustByOrderNumber.setOrderState(stateCode);
            orderCustByOrderNumber.setOrderStateName(stateName);
            // A tradeId equal to the orderNumber marks this business order as the main one of its
            // customer order, so the customer order is written directly.
            if(orderBusiness.getTradeId().equals(orderBusiness.getOrderNumber())){
               this.orderCustMapper.updateOrderCust(orderCustByOrderNumber);
            }else{
                List<OrderBusiness> orderBusinessList = this.orderBusinessBusiService.selectOrderBusinessByOrderCustNumber(orderBusiness.getOrderNumber());
                boolean checkAllStates = true;
                // The current order is skipped in the check. For example, with three business
                // orders where the other two are in state "1", the customer order is updated even
                // if this one is not.
                for(OrderBusiness business:orderBusinessList){
                    if(!business.getTradeId().equals(orderBusiness.getTradeId()) && !"1".equals(business.getOrderState())){
                        checkAllStates = false;
                    }
                }
                if(checkAllStates){
                    this.orderCustMapper.updateOrderCust(orderCustByOrderNumber);
                }
            }
            // The business order is written last, so the sibling check above still saw the stored
            // states of the other orders.
            orderBusiness.setFlowCode(flowCode);
            orderBusiness.setFlowName(flowName);
            orderBusiness.setOrderState(stateCode);
            orderBusiness.setOrderStateName(stateName);
            this.orderBusinessMapper.updateCustTrade(orderBusiness);
        }else{


            // receiveData must contain an "order" object. Its status and flow-node fields are
            // overwritten, and the whole receiveData is posted to the provider's update endpoint
            // with that object's orderId in the query string.
            JSONObject orderInfo = JSON.parseObject(orderBusiness.getReceiveData());
            JSONObject orderObj = orderInfo.getJSONObject("order");
            orderObj.put("status",stateCode);
            orderObj.put("statusName",stateName);
            orderObj.put("flowNodeId",flowCode);
            orderObj.put("flowNodeName",flowName);
            HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/orderProvider/update?orderId="+orderObj.getString("orderId"),orderInfo.toJSONString());
            if(orderBusiness.getTradeId().equals(orderBusiness.getOrderNumber())){
                //主定单处理
                this.orderCustBusiService.updateOrderCustByOrderNumber(orderBusiness.getOrderNumber());
            }else{
                // A non-main order passes its change up only when the new state is "1" and every
                // other sibling is already "1".
                if("1".equals(stateCode)){
                    List<OrderBusiness> orderBusinessList = this.orderBusinessBusiService.selectOrderBusinessByOrderCustNumber(orderBusiness.getOrderNumber());
                    boolean checkAllStates = true;
                    for(OrderBusiness business:orderBusinessList){
                        if(!business.getTradeId().equals(orderBusiness.getTradeId()) && !"1".equals(business.getOrderState())){
                            checkAllStates = false;
                        }
                    }
                    if(checkAllStates){
                        this.orderCustBusiService.updateOrderCustByOrderNumber(orderBusiness.getOrderNumber());
                    }
                }
            }
        }


        // The result is null on both paths.
        return null;
    }
}
