/*
 * Reads attribute values out of JSON text stored on customer and business orders. The service-id
 * methods resolve the BPM relation first, and the relation's type decides whether the customer
 * order or the business order supplies the goods, order or accept JSON block. A fastjson JSONPath
 * expression is then applied to that block. The methods that take an OrderBusiness skip the
 * relation and read blocks from the order's receiveData JSON instead, including a flowData array
 * matched by flowKey. The remaining getters return the order source and the current node or flow
 * code.
 */
package com.cydavio.scheduling.service.busi.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.IOrderInfoService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.service.busi.bpm.BpmOrderRelServiceImpl;
import com.cydavio.scheduling.service.busi.workorder.WorkOrderServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderInfoServiceImpl implements IOrderInfoService {
    private static final Logger log = LoggerFactory.getLogger(OrderInfoServiceImpl.class);

    @Autowired
    BpmOrderRelServiceImpl bpmOrderRelService;

    @Autowired
    OrderCustBusiServiceImpl orderCustBusiService;

    @Autowired
    OrderBusinessBusiServiceImpl orderBusinessBusiService;

    @Autowired
    WorkOrderServiceImpl workOrderService;


    @Override
    public String getAttrValue(String srvId, String type, String attrName, JSONObject para) {
        Object value = null;
        String data = getAttrData(srvId, type, attrName, para);
        if (CommonUtil.isNotEmpty(data)) {
            // A number, boolean or object at the path is returned as its text.
            value = JSONPath.read(data, attrName);
        }
        return CommonUtil.killNull(value);
    }

    /**
     * Returns the whole block text chosen by type rather than a path result.
     */
    public Object getAttrObject(String srvId, String type, String paramName) {
        return getAttrData(srvId, type, paramName, null);
    }

    /**
     * The result is an array in every case. An array at the path is returned as is. A single
     * non-empty value is wrapped in a new one-element array. A missing block or an empty value
     * gives an empty array.
     */
    public JSONArray getAttrJSONArray(String srvId, String type, String pathName) {
        JSONArray values = new JSONArray();
        Object dataBlock = getAttrObject(srvId, type, pathName);
        if (CommonUtil.isNotEmpty(dataBlock)) {
            Object pathValue = JSONPath.eval(dataBlock, pathName);
            if (pathValue instanceof JSONArray) {
                return (JSONArray) pathValue;
            } else {
                if (CommonUtil.isNotEmpty(pathValue)) {
                    values.add(pathValue);
                }
            }
        }
        return values;
    }

    /**
     * srvId must parse as a Long, otherwise Long.valueOf throws. The customer order is loaded for
     * every relation type because the "accept" block is always read from it, even for business and
     * service relations. For those relations, the goods and order blocks come from the business
     * order found by the relation id. The result is null for an unknown type name, an unknown
     * relation type or no relation.
     */
    private String getAttrData(String srvId, String type, String attrName, JSONObject para) {
        BpmOrderRel bpmOrderRel = bpmOrderRelService.selectBpmOrderRelById(Long.valueOf(srvId));
        String data = null;
        if (bpmOrderRel != null) {
            OrderCust orderCust = orderCustBusiService.getOrderCustByOrderNumber(String.valueOf(bpmOrderRel.getCustOrderNum()));
            if (Constants.SRV_ORDER_CUS.equals(bpmOrderRel.getType())) {
                if ("goods".equals(type)) {
                    data = orderCust.getGoodsInfo();
                } else if ("order".equals(type)) {
                    data = orderCust.getOrderInfo();
                }else if ("accept".equals(type)) {
                    data = orderCust.getAcceptInfo();
                }
            } else if (Constants.SRV_ORDER_BUS.equals(bpmOrderRel.getType()) || Constants.SRV_ORDER_SRV.equals(bpmOrderRel.getType())) {
                OrderBusiness orderBusiness = orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(srvId));
                if ("goods".equals(type)) {
                    data = orderBusiness.getGoodsInfo();
                } else if ("order".equals(type)) {
                    data = orderBusiness.getOrderInfo();
                }else if ("accept".equals(type)) {
                    data = orderCust.getAcceptInfo();
                }

            }
        }
        return data;
    }

    @Override
    public String getOrderSource(String srvId ) {
        BpmOrderRel bpmOrderRel = bpmOrderRelService.selectBpmOrderRelById(Long.valueOf(srvId));
        String data = null;
        if (bpmOrderRel != null) {
            OrderCust orderCust = orderCustBusiService.getOrderCustByOrderNumber(String.valueOf(bpmOrderRel.getCustOrderNum()));
             data = orderCust.getOrderSource();
        }
        return data;
    }


    @Override
    public String getOrderNodeCode(String srvId) {
        BpmOrderRel bpmOrderRel = bpmOrderRelService.selectBpmOrderRelById(Long.valueOf(srvId));
        String data = null;
        if (bpmOrderRel != null) {
            if (Constants.SRV_ORDER_CUS.equals(bpmOrderRel.getType())) {
                OrderCust orderCust = orderCustBusiService.getOrderCustByOrderNumber(String.valueOf(bpmOrderRel.getCustOrderNum()));
                data = orderCust.getNodeCode();
            } else if (Constants.SRV_ORDER_BUS.equals(bpmOrderRel.getType()) || Constants.SRV_ORDER_SRV.equals(bpmOrderRel.getType())) {
                OrderBusiness orderBusiness = orderBusinessBusiService.selectOrderBusinessByBORId(Long.valueOf(srvId));
                data = orderBusiness.getFlowCode();
            }
        }
        return data;
    }

    @Override
    public String getAttrValue(OrderBusiness orderBusiness, String type, String attrName, JSONObject para) {
        Object value = null;
        JSONObject receiveDataObj = JSON.parseObject(orderBusiness.getReceiveData());
        String data = receiveDataObj.getString(type);
        if (CommonUtil.isNotEmpty(data)) {
            value = JSONPath.read(data, attrName);
        }
        return CommonUtil.killNull(value);
    }



    @Override
    public String getFlowDataAttrValue(OrderBusiness orderBusiness,String flowCode,String type,JSONObject para){
        Object value = null;
        JSONObject receiveDataObj = JSON.parseObject(orderBusiness.getReceiveData());
        JSONArray flowDataArr = receiveDataObj.getJSONArray("flowData");
        if(CommonUtil.isNotEmpty(flowDataArr)){
            String flowValue = null;
            JSONObject flow = null;
            for( int i = 0; i < flowDataArr.size(); i++ ){
                flow = flowDataArr.getJSONObject( i );
                if(flowCode.contains(flow.getString("flowKey"))){
                    flowValue = flow.getString("flowValue");
                }
            }
            if(CommonUtil.isNotEmpty(flowValue)){
                 value = JSONPath.read(flowValue, type);
            }
        }
        return CommonUtil.killNull(value);

    }



}
