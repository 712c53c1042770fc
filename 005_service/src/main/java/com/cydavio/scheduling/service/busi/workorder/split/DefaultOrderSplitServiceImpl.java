/*
 * Turns a customer order into one work-order record, links that record to the order and starts a
 * BPM process for it. split fills the work order from the rule's orderType, orderName and bpmCode,
 * inserts it, and passes null to createBpmBusinessRel so that one main-order relation is written.
 * It then stores the rule in para and hands the new id to startProcess. startProcess reloads each
 * work order by id and starts a process with its bpmCode; on a success code it saves the process
 * id back and records an instance. buildCustTrade copies order fields and one goods item into an
 * OrderBusiness for the subclasses, which reuse all three helpers.
 */
package com.cydavio.scheduling.service.busi.workorder.split;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.instance.api.BpmInstanceDealService;
import com.cydavio.scheduling.busi.ISaveValueConfigService;
import com.cydavio.scheduling.busi.bpm.split.OrderSplitService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.bpm.BpmBusinessRel;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.service.busi.bpm.BpmBusinessRelServiceImpl;
import com.cydavio.scheduling.service.busi.bpm.BpmOrderRelServiceImpl;
import com.cydavio.scheduling.service.busi.bpm.BpmServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderBusinessServiceImpl;
import com.cydavio.scheduling.service.busi.order.OrderCustServiceImpl;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DefaultOrderSplitServiceImpl implements OrderSplitService {
    /**
     * Persists work orders: split inserts them, and startProcess reloads and updates them.
     */
    @Autowired
    BpmOrderRelServiceImpl srvOrderService;
    @Autowired
    BpmBusinessRelServiceImpl bpmBusinessRelService;
    @Autowired
    ISaveValueConfigService saveValueConfigService;
    /**
     * Inserts the OrderBusiness rows that a subclass builds with buildCustTrade.
     */
    @Autowired
    OrderBusinessServiceImpl custTradeService;
    @Autowired
    OrderCustServiceImpl orderCustServiceImpl;
    /**
     * Starts process instances and answers with a JSON string; startProcess reads its code and
     * data.processId.
     */
    @Autowired
    BpmServiceImpl projectBpmService;

    @Autowired
    BpmInstanceDealService bpmInstanceDealService;

    /**
     * Creates exactly one work order for the whole customer order. The order number must parse as
     * a Long, or Long.valueOf throws before anything is inserted. The caller's para gains a rule
     * entry.
     */
    @Override
    public void split(OrderCust orderCust, JSONObject rule, JSONObject para) throws Exception {
        List<Long> srvOrderIds = new ArrayList<>();
        // 新建工单
        BpmOrderRel bpmOrderRel = new BpmOrderRel();
        // 订单id
        bpmOrderRel.setCustOrderNum(Long.valueOf(orderCust.getOrderNumber()));
        // 工单类型
        bpmOrderRel.setType(rule.getString("orderType"));
        // 工单名称
        bpmOrderRel.setBpmName(rule.getString("orderName"));
        // 配置的bpm code
        bpmOrderRel.setBpmCode(rule.getString("bpmCode"));
        // 门户id
        bpmOrderRel.setPortId("0");
        bpmOrderRel.setGmtCreate(new Date());
        // 创建工单
        Long srvOrderId = srvOrderService.insertBpmOrderRel(bpmOrderRel);
        srvOrderIds.add(srvOrderId);

        // 无需订单分户
        createBpmBusinessRel(bpmOrderRel, null);

        // startProcess receives only the ids and para, so the rule travels in para to supply
        // bpmCode and orderName for the instance record.
        para.put("rule", rule);
        startProcess(srvOrderIds, para);
    }

    /**
     * 构建bpm-custorder关联关系
     *
     * @param bpmOrderRel    工单对象
     * @param orderBusinesses 订单对象集合,可为空
     */
    public void createBpmBusinessRel(BpmOrderRel bpmOrderRel, List<OrderBusiness> orderBusinesses) {
        // For a non-empty list it writes one row per entry, all with this work order's id, so
        // three business orders give three rows. A null or empty list gives a single row marked as
        // the main order, with no trade id. It reads bpmOrderRel.getId(), so it runs after the
        // work order is inserted.
        if (CommonUtil.isNotEmpty(orderBusinesses)) {
            for (OrderBusiness orderBusiness : orderBusinesses) {
                BpmBusinessRel bpmBusinessRel = new BpmBusinessRel();
                bpmBusinessRel.setSvrOrderId(bpmOrderRel.getId());
                // The trade id must be numeric, or Long.valueOf throws and the later entries stay
                // unlinked.
                bpmBusinessRel.setCustTradeId(Long.valueOf(orderBusiness.getTradeId()));
                bpmBusinessRel.setGmtCreate(new Date());
                bpmBusinessRelService.insertBpmBusinessRel(bpmBusinessRel);
            }
        } else {
            BpmBusinessRel bpmBusinessRel = new BpmBusinessRel();
            bpmBusinessRel.setSvrOrderId(bpmOrderRel.getId());
            bpmBusinessRel.setRemark("主单");
            bpmBusinessRel.setGmtCreate(new Date());
            bpmBusinessRelService.insertBpmBusinessRel(bpmBusinessRel);
        }
    }

    /**
     * 构建 custTrade 对象
     *
     * @param custTrade custTrade 对象
     * @param orderCust   订单 对象
     * @param goodsNodeId 单个商品叶子节点id
     * @param allGoods    单个商品叶子节点对象
     * @param orderData   订单报文
     * @param num         第{num}个商品
     */
    public void buildCustTrade(OrderBusiness custTrade, OrderCust orderCust, String goodsNodeId,
                               JSONObject allGoods, JSONObject orderData, int num) {
        // cust_orderId
        custTrade.setCustOrderNumber(orderCust.getId());
        // ord_orderId
        custTrade.setOrderNumber(orderCust.getOrderNumber());
        // groupId
        custTrade.setCustId(orderCust.getCustId());
        // groupName
        custTrade.setCustName(orderCust.getCustName());
        // trade_id（订单号的后三位替换为num的三位编号）
        String orderId = orderCust.getOrderNumber();
        // Example: order number 123456789 with num 7 gives 123456007, and num 0 gives 123456000.
        // The order number needs at least three characters, or substring throws. A num of 1000 or
        // more formats to four digits and makes the id one character longer.
        DecimalFormat decimalFormat = new DecimalFormat("000");
        String format = decimalFormat.format(num);
        String tradeId = orderId.substring(0, orderId.length() - 3) + format;
        custTrade.setTradeId(tradeId);
        // trade_type_code
        custTrade.setTradeTypeCode(orderCust.getTradeTypeCode());
        // trade_type_name
        custTrade.setTradeTypeName(orderCust.getTradeTypeName());
        // 商品叶子节点id
        custTrade.setGoodsCateId(goodsNodeId);
        // 商品叶子节点名称
        String goodsNodeName = allGoods.getString("catagoryName");
        custTrade.setGoodsCateName(goodsNodeName);
        // 商品code
        String goodsCode = allGoods.getString("code");
        custTrade.setGoodsCode(goodsCode);
        // 商品名称
        String goodsName = allGoods.getString("name");
        custTrade.setGoodsName(goodsName);
        // initUserInfo
        custTrade.setInitUserId(orderCust.getInitUserId());
        custTrade.setInitUserCode(orderCust.getInitUserCode());
        custTrade.setInitUserName(orderCust.getInitUserName());
        // initEparchy
        custTrade.setInitEparchyCode(orderCust.getInitEparchyCode());
        custTrade.setInitEparchyName(orderCust.getInitEparchyName());
        // initProvince
        custTrade.setInitProvinceCode(orderCust.getInitProvinceCode());
        custTrade.setInitProvinceName(orderCust.getInitProvinceName());
        // initGrid
        custTrade.setInitGridCode(orderCust.getInitGridCode());
        custTrade.setInitGridName(orderCust.getInitGridName());
        // initOrg
        custTrade.setInitOrgCode(orderCust.getInitOrgCode());
        custTrade.setInitOrgName(orderCust.getInitOrgName());
        // custMgr
        custTrade.setCustMgrId(orderCust.getCustMgrId());
        custTrade.setCustMgrCode(orderCust.getCustMgrCode());
        custTrade.setCustMgrName(orderCust.getCustMgrName());
        // acceptDate
        custTrade.setAcceptDate(orderCust.getAcceptDate());
        // active_type
        custTrade.setActiveType(orderCust.getActiveType());
        // 客户信息存储
        custTrade.setCustInfo(orderCust.getCustInfo());
        // 用户信息存储 1.存储当前商品对应的用户信息
        String userInfo = orderCust.getUserInfo();
        // Only user entries whose instanceId equals this item's userInstId are kept, each wrapped
        // as a one-element array. With several matches the last one wins, and with none this
        // method leaves the trade's user info unset.
        if (StringUtils.isNotEmpty(userInfo)) {
            JSONArray userInfoArr = JSONArray.parseArray(userInfo);
            for (int i = 0; i < userInfoArr.size(); i++) {
                JSONObject userItem = userInfoArr.getJSONObject(i);
                String userInstId = userItem.getString("instanceId");
                if (CommonUtil.isNotEmpty(userInstId) && userInstId.equals(allGoods.getString("userInstId"))) {
                    JSONArray newUsers = new JSONArray();
                    newUsers.add(userItem);
                    custTrade.setUserInfo(newUsers.toJSONString());
                    // When the order source is not Constants.ORDER_SOURCE_ONESTOP, the match also
                    // supplies serialNumber and userId, which Long.parseLong needs to be numeric.
                    if (!Constants.ORDER_SOURCE_ONESTOP.equals(orderCust.getOrderSource()) && userInfoArr != null) {
                        custTrade.setUserId(Long.parseLong(userItem.getString("userId")));
                        custTrade.setSerialNumber(userItem.getString("serialNumber"));
                    }
                }
            }
        } else {
            // With no user info on the order, the empty value and the order-level serial number
            // are copied instead.
            custTrade.setUserInfo(orderCust.getUserInfo());
            custTrade.setSerialNumber(orderCust.getSerialNumber());
        }

        // 渠道信息存储
        custTrade.setAcceptInfo(orderCust.getAcceptInfo());
        String acceptInfoStr = orderCust.getAcceptInfo();
        // Accept info overrides the grid and org values copied from the order above, so this block
        // must stay after them. A key missing from the JSON sets that field to null.
        if (StringUtils.isNotEmpty(acceptInfoStr)) {
            JSONObject acceptInfoObj = JSONObject.parseObject(acceptInfoStr);
            if (acceptInfoObj != null) {
                custTrade.setInitGridCode(acceptInfoObj.getString("gridCode"));
                custTrade.setInitGridName(acceptInfoObj.getString("gridName"));
                custTrade.setInitOrgCode(acceptInfoObj.getString("orgCode"));
                custTrade.setInitOrgName(acceptInfoObj.getString("orgName"));

                // These two values go onto the input order, not the trade. They reach the trade
                // only through the orgLevelLine and gridLevelLine copies below, which must
                // therefore stay after this block.
                orderCust.setOrgLevelLine(acceptInfoObj.getString("orgLevelLine"));
                orderCust.setGridLevelLine(acceptInfoObj.getString("gridLevelLine"));
            }
        }

        // 经办信息
        custTrade.setActorInfo(orderCust.getActorInfo());
        // 责任人信息
        custTrade.setResponsibleInfo(orderCust.getResponsibleInfo());
        // 发展人信息
        custTrade.setDeveloperInfo(orderCust.getDeveloperInfo());
        // 联系人信息
        custTrade.setContactInfo(orderCust.getContactInfo());
        // 保障人信息
        custTrade.setAssureInfo(orderCust.getAssureInfo());
        // 营业员信息
        custTrade.setAgentInfo(orderCust.getAgentInfo());
        // 订单信息
        custTrade.setOrderInfo(orderCust.getOrderInfo());
        custTrade.setReceiveData(orderData.toJSONString());
        custTrade.setGmtCreate(new Date());

        // 单个商品信息
        JSONArray goodsArr = new JSONArray();
        // Each trade keeps the full payload in receiveData but only this one item in goodsInfo,
        // still shaped as an array.
        goodsArr.add(allGoods);
        String goodsInfo = goodsArr.toJSONString();
        custTrade.setGoodsInfo(goodsInfo);
        // 订单类型
        custTrade.setOrderType(orderCust.getOrderType());

        // 客户经理信息
        custTrade.setCustManager(orderCust.getCustManager());
        // 项目经理信息
        custTrade.setProjectManager(orderCust.getProjectManager());
        // 翼支付流水
        custTrade.setYzFlowNo(orderCust.getYzFlowNo());
        // 一账通id
        custTrade.setYzServId(orderCust.getYzServId());
        // 组织层级信息
        custTrade.setOrgLevelLine(orderCust.getOrgLevelLine());
        // 网格层级信息
        custTrade.setGridLevelLine(orderCust.getGridLevelLine());

        // 销售部门
        custTrade.setSaleUnit(orderCust.getSaleUnit());
        // 销售部门名称
        custTrade.setSaleUnitName(orderCust.getSaleUnitName());
    }

    /**
     * Starts one process per work-order id, in list order, using the same para values for each id.
     * mainProcessId becomes the parent id. isSpecialDealProcess is passed through unless it is
     * empty or "false": "true" stays "true", while null, "" and "false" become "false".
     */
    public void startProcess(List<Long> srvOrderIds, JSONObject para) {
        // 启动流程
        for (Long srvOrderId : srvOrderIds) {
            // 指定上级流程id
            String parentProcessId = para.getString("mainProcessId");
            String specialDealProcess = para.getString("isSpecialDealProcess");
            String isSpecialDealProcess = "false";
            if (CommonUtil.isNotEmpty(specialDealProcess) && !"false".equals(specialDealProcess)) {
                isSpecialDealProcess = specialDealProcess;
            }
            // Reloading by id gives the bpmCode for the start and the object that is later updated
            // with the process id.
            BpmOrderRel bpmOrderRel = srvOrderService.selectBpmOrderRelById(srvOrderId);
            JSONObject variables = new JSONObject();
            variables.put("srvOrderId", srvOrderId.toString());
            variables.put("parentProcessId", parentProcessId);
            variables.put("isSpecialDealProcess", isSpecialDealProcess);

            String process = projectBpmService.startProcessInstance(bpmOrderRel.getBpmCode(), variables.toJSONString());
            JSONObject processJson = JSON.parseObject(process);
            String code = processJson.getString("code");
            // Any other code leaves the work order without a process id, and the loop goes on to
            // the next id without raising an error.
            if (Constants.SUCCESS.equals(code)) {
                JSONObject data = processJson.getJSONObject("data");
                String processId = data.getString("processId");
                bpmOrderRel.setBpmInstId(processId);
                bpmOrderRel.setParentBpmId(parentProcessId);
                bpmOrderRel.setGmtModified(new Date());
                srvOrderService.updateBpmOrderRel(bpmOrderRel);

                // 保存子流程/非流程节点,直接生成的节点信息
                JSONObject rule = para.getJSONObject("rule");
                // The instance record is written only when para carries a rule. It uses the rule's
                // orderName, the name split gives the work order.
                if (CommonUtil.isNotEmpty(rule)) {
                    JSONObject bpmInstance = new JSONObject();
                    bpmInstance.put("actInstId",processId);
                    bpmInstance.put("parentActInstId",parentProcessId);
                    bpmInstance.put("bpmCode",rule.getString("bpmCode"));
                    bpmInstance.put("bpmName",rule.getString("orderName"));
                    // orderId is set only when the work order has a customer order number.
                    Long custOrderNum = bpmOrderRel.getCustOrderNum();
                    if(CommonUtil.isNotEmpty(custOrderNum)){
                        bpmInstance.put("orderId",custOrderNum);
                    }
                    bpmInstanceDealService.saveBpmnInstance(bpmInstance.toJSONString());
                }
            }
        }
    }
}
