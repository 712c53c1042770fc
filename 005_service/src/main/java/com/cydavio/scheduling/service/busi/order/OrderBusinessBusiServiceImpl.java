/*
 * Looks up business (goods) orders by customer order, by sibling business order or by work order
 * relation, and builds them either from a customer order or from order-centre JSON. Each lookup
 * rereads the query_local code row. It then either queries the local mappers or posts the id to
 * the order centre's getDataFromDb endpoint and maps the returned data object through the JSON
 * overload. The list lookups collect distinct business order ids from the goods array and fetch
 * each one through the single-id lookup. Two further methods choose which work-flow links to show
 * for a customer order and build numbered receipt buttons from flow data.
 */
package com.cydavio.scheduling.service.busi.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.utils.StringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.ITblCodeService;
import com.cydavio.scheduling.busi.order.OrderBusinessBusiService;
import com.cydavio.scheduling.busi.order.OrderCustBusiService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.scheduling.domain.bpm.BpmBusinessRel;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.mapper.BpmBusinessRelMapper;
import com.cydavio.scheduling.mapper.BpmOrderRelMapper;
import com.cydavio.scheduling.mapper.OrderBusinessMapper;
import com.cydavio.scheduling.service.util.HttpUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商品订单Service业务层处理
 */
@Service
public class OrderBusinessBusiServiceImpl implements OrderBusinessBusiService
{
    /**
     * Serves every lookup made in local mode, including the first-row lookup by work order
     * relation id.
     */
    @Autowired
    private OrderBusinessMapper orderBusinessMapper;

    /**
     * Used only in remote mode, to map a work order relation id to the customer trade id that is
     * then posted to the order centre.
     */
    @Autowired
    private BpmBusinessRelMapper bpmBusinessRelMapper;

    /**
     * Used only in remote mode, to tell whether a relation id belongs to a customer-level relation
     * before the business relation table is tried.
     */
    @Autowired
    private BpmOrderRelMapper bpmOrderRelMapper;

    /**
     * Supplies two configuration rows that are read on each call. query_local picks local or
     * remote lookup, and skip_orderAudit_provinceCode lists the provinces for the audit link.
     */
    @Autowired
    ITblCodeService tblCodeService;

    @Autowired
    OrderCustBusiService orderCustBusiService;

    /**
     * 根据客户订单查询商品订单列表
     * @param orderCustNumber 客户订单号
     * @return 商品订单列表
     */
    @Override
    public List<OrderBusiness> selectOrderBusinessByOrderCustNumber(String orderCustNumber){

        // The switch is reread on every call, so a change to extString1 takes effect on the next
        // request. Local mode is chosen when the row exists and extString1 is anything other than
        // "no", including null. A missing row means remote mode.
        TblCode tblCode= tblCodeService.selectTblCodeById("query_local");
        boolean queryLocal=false;
        if(CommonUtil.isNotEmpty(tblCode) && !"no".equals(tblCode.getExtString1())){
            queryLocal=true;
        }
        if(queryLocal){
            OrderBusiness orderBusiness=new OrderBusiness();
            orderBusiness.setOrderNumber(orderCustNumber);
            // Local mode returns every business order whose order number equals the customer order
            // number, in the mapper's order.
            return orderBusinessMapper.selectCustTradeList(orderBusiness);
        }else{
            JSONObject paramObj=new JSONObject();
            paramObj.put("orderId",orderCustNumber);

            // Remote mode asks the order centre for the whole customer order. The reply must carry
            // a data object holding a goods array, or the reads below throw a
            // NullPointerException.
            String result=HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/getDataFromDb",paramObj.toJSONString());

            JSONObject resultObj= JSON.parseObject(result);
            JSONObject orderInfoObj=resultObj.getJSONObject("data");

            JSONArray goodsArr=orderInfoObj.getJSONArray("goods");
            // A comma-wrapped string works as the set of business order ids already fetched.
            // Example: goods with orderIds A, A, B end with subOrderIds ",A,B," and a list of two
            // entries in first-seen order. The wrapping commas stop id "1" from matching inside
            // ",11,".
            String subOrderIds=",";
            List<OrderBusiness> orderBusinessList=new ArrayList<>();
            for(int i=0;i<goodsArr.size();i++){
                JSONObject goodsItem=goodsArr.getJSONObject(i);
                String subOrderId=goodsItem.getString("orderId");
                if(!subOrderIds.contains(","+subOrderId+",")){
                    // Each distinct id costs another query_local read and, in remote mode, another
                    // POST. A null result from that lookup is still added to the list.
                    orderBusinessList.add(selectOrderBusinessByOBId(subOrderId));
                    subOrderIds+=subOrderId+",";
                }
            }
            // An empty goods array gives an empty list.
            return orderBusinessList;
        }

    }

    /**
     * 根据商品订单号查询同一客户订单下的商品订单列表
     * @param orderBusinessNumber 商品订单号
     * @return 商品订单列表
     */
    @Override
    public List<OrderBusiness> selectOrderBusinessByOrderBusinessNumber(String orderBusinessNumber){

        // Uses the same query_local rule as the customer order lookup.
        TblCode tblCode= tblCodeService.selectTblCodeById("query_local");
        boolean queryLocal=false;
        if(CommonUtil.isNotEmpty(tblCode) && !"no".equals(tblCode.getExtString1())){
            queryLocal=true;
        }

        if(queryLocal){
            // The business order must exist locally, because its order number is read straight
            // away. The second query returns all of its siblings, this order included.
            OrderBusiness orderBusiness= orderBusinessMapper.selectCusTradeByTradeId(orderBusinessNumber);
            OrderBusiness para=new OrderBusiness();
            para.setOrderNumber(orderBusiness.getOrderNumber());
            return orderBusinessMapper.selectCustTradeList(para);
        }else{
            JSONObject paramObj=new JSONObject();
            paramObj.put("orderId",orderBusinessNumber);

            // Remote mode makes two order-centre calls. The first resolves the business order to
            // its rootOrderId, which is the customer order number.
            String businessOrder=HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/getDataFromDb",paramObj.toJSONString());

            JSONObject businessOrderObj= JSON.parseObject(businessOrder);
            JSONObject businessOrderInfoObj=businessOrderObj.getJSONObject("data");
            JSONObject orderObj=businessOrderInfoObj.getJSONObject("order");
            String orderCustNumber=orderObj.getString("rootOrderId");



            // The same parameter object is reused. Overwriting orderId turns the second request
            // into a query for the whole customer order.
            paramObj.put("orderId",orderCustNumber);

            String result=HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/getDataFromDb",paramObj.toJSONString());
            JSONObject resultObj= JSON.parseObject(result);
            JSONObject orderInfoObj=resultObj.getJSONObject("data");

            JSONArray goodsArr=orderInfoObj.getJSONArray("goods");
            // Uses the same comma-wrapped dedupe as above, so the result matches what
            // selectOrderBusinessByOrderCustNumber returns for that root order id.
            String subOrderIds=",";
            List<OrderBusiness> orderBusinessList=new ArrayList<>();
            for(int i=0;i<goodsArr.size();i++){
                JSONObject goodsItem=goodsArr.getJSONObject(i);
                String subOrderId=goodsItem.getString("orderId");
                if(!subOrderIds.contains(","+subOrderId+",")){
                    orderBusinessList.add(selectOrderBusinessByOBId(subOrderId));
                    subOrderIds+=subOrderId+",";
                }
            }
            return orderBusinessList;
        }
    }

    /**
     * 根据订单工单关系表ID查询商品订单
     *
     * @param bpmOrderRelId 订单工单关系ID
     * @return 商品订单
     */
    public OrderBusiness selectOrderBusinessByBORId(Long bpmOrderRelId)
    {
        // The relation id must be non-null, because longValue is called on it in both branches.
        // The method returns null when nothing matches.
        TblCode tblCode= tblCodeService.selectTblCodeById("query_local");
        boolean queryLocal=false;
        if(CommonUtil.isNotEmpty(tblCode) && !"no".equals(tblCode.getExtString1())){
            queryLocal=true;
        }
        if(queryLocal){
            // Null when no row matches, as in the remote branch below.
            List<OrderBusiness> orderBusinesses = orderBusinessMapper.findBySrvOrderId(bpmOrderRelId.longValue());
            return orderBusinesses.isEmpty() ? null : orderBusinesses.get(0);
        }else{
            // A missing relation is not treated as an error here. It skips the customer-level
            // branch and falls through to the business relation lookup.
            BpmOrderRel bpmOrderRel= bpmOrderRelMapper.selectBpmOrderRelById(bpmOrderRelId);
            if(bpmOrderRel!=null && Constants.SRV_ORDER_CUS.equals(bpmOrderRel.getType())){
                // A main relation holds no trade id: as in the local branch, it takes the order's
                // first business order, read from the order centre.
                List<OrderBusiness> orderBusinesses = selectOrderBusinessByOrderCustNumber(String.valueOf(bpmOrderRel.getCustOrderNum()));
                // An empty list from the order centre gives null rather than an exception.
                return orderBusinesses.isEmpty() ? null : orderBusinesses.get(0);
            }
            // Only the first business relation is used. Its customer trade id is the key sent to
            // the order centre.
            List<BpmBusinessRel> bpmBusinessRelList= bpmBusinessRelMapper.findBySrvOrderId(bpmOrderRelId.longValue());
            if(CommonUtil.isNotEmpty(bpmBusinessRelList)){
                BpmBusinessRel bpmBusinessRel= bpmBusinessRelList.get(0);

                JSONObject paramObj=new JSONObject();
                paramObj.put("orderId",bpmBusinessRel.getCustTradeId());

                String result= HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/getDataFromDb",paramObj.toJSONString());
                JSONObject resultObj= JSON.parseObject(result);
                // A reply without a data object yields null through the JSON overload below.
                return initOrderBusinessInfo(resultObj.getJSONObject("data"));
            }else{
                return null;
            }

        }

    }

    /**
     * 根据订单ID查询商品订单信息
     *
     * @param orderBusinessId 订单id
     * @return 商品订单
     */
    public OrderBusiness selectOrderBusinessByOBId(String orderBusinessId){

        // The switch decides whether the id is looked up as a local trade id or sent to the order
        // centre as an orderId.
        TblCode tblCode= tblCodeService.selectTblCodeById("query_local");
        boolean queryLocal=false;
        if(CommonUtil.isNotEmpty(tblCode) && !"no".equals(tblCode.getExtString1())){
            queryLocal=true;
        }

        if(queryLocal){
            return orderBusinessMapper.selectCusTradeByTradeId(orderBusinessId);
        }else{

            JSONObject paramObj=new JSONObject();
            paramObj.put("orderId",orderBusinessId);

            String result= HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/getDataFromDb",paramObj.toJSONString());
            JSONObject resultObj= JSON.parseObject(result);
            // Maps the order-centre reply to an OrderBusiness, or returns null when the reply has
            // no data object.
            return initOrderBusinessInfo(resultObj.getJSONObject("data"));
        }

    }

    /**
     * 根据原订单填充商品订单信息
     * @param orderBusiness 待填充的订单
     * @param orderCust 客户订单
     * @param goodsNodeId 商品分类ID
     * @param allGoods 商品信息
     * @param businessData 业务数据
     * @param num 商品订单序号，作为商品订单号后三位
     * @return 填充后的商品订单
     */
    @Override
    public OrderBusiness initOrderBusinessInfo(OrderBusiness orderBusiness,OrderCust orderCust,String goodsNodeId,JSONObject allGoods,JSONObject businessData,int num){
        // Copies identity, customer, staff, region and JSON info blocks from the customer order
        // onto the given business order, then returns that same instance. Precondition: the
        // customer order number has at least three characters, or the substring below throws.
        orderBusiness.setCustOrderNumber(orderCust.getId());
        orderBusiness.setOrderNumber(orderCust.getOrderNumber());
//							客户信息赋值
        orderBusiness.setCustId(orderCust.getCustId());
        orderBusiness.setCustName(orderCust.getCustName());

//							商品订单数据赋值
        String orderId=orderCust.getOrderNumber();
        // The trade id keeps all but the last three characters of the customer order number and
        // appends num padded to three digits. Example: order number ABC123000 with num 7 gives
        // ABC123007. A num of 1000 prints four digits and makes the trade id one character longer.
        DecimalFormat decimalFormat = new DecimalFormat("000");
        String format = decimalFormat.format(num);
        String tradeId=orderId.substring(0,orderId.length()-3)+format;

        orderBusiness.setTradeId(tradeId);
        orderBusiness.setTradeTypeCode(orderCust.getTradeTypeCode());
        orderBusiness.setTradeTypeName(orderCust.getTradeTypeName());
        orderBusiness.setGoodsCateId(goodsNodeId);
        String goodsNodeName=allGoods.getString("catagoryName");
        orderBusiness.setGoodsCateName(goodsNodeName);
        String goodsCode=allGoods.getString("code");
        orderBusiness.setGoodsCode(goodsCode);
        String goodsName=allGoods.getString("name");
        orderBusiness.setGoodsName(goodsName);
        orderBusiness.setInitUserId(orderCust.getInitUserId());
        orderBusiness.setInitUserCode(orderCust.getInitUserCode());
        orderBusiness.setInitUserName(orderCust.getInitUserName());
        orderBusiness.setInitEparchyCode(orderCust.getInitEparchyCode());
        orderBusiness.setInitEparchyName(orderCust.getInitEparchyName());
        orderBusiness.setInitProvinceCode(orderCust.getInitProvinceCode());
        orderBusiness.setInitProvinceName(orderCust.getInitProvinceName());
        orderBusiness.setInitGridCode(orderCust.getInitGridCode());
        orderBusiness.setInitGridName(orderCust.getInitGridName());
        orderBusiness.setInitOrgCode(orderCust.getInitOrgCode());
        orderBusiness.setInitOrgName(orderCust.getInitOrgName());
        orderBusiness.setCustMgrId(orderCust.getCustMgrId());
        orderBusiness.setCustMgrCode(orderCust.getCustMgrCode());
        orderBusiness.setCustMgrName(orderCust.getCustMgrName());
        orderBusiness.setAcceptDate(orderCust.getAcceptDate());
        orderBusiness.setActiveType(orderCust.getActiveType()); //活动类型编码
        orderBusiness.setCustInfo(orderCust.getCustInfo());
        String userInfo=orderCust.getUserInfo();
        // Narrows the user list to the user bound to this goods item. Each user whose instanceId
        // equals the goods userInstId replaces userInfo with a one-element array, so with several
        // matches the last one wins. With no match, userInfo keeps whatever value the caller's
        // object already held.
        if(StringUtils.isNotEmpty(userInfo)){
            JSONArray userInfoArr=JSONArray.parseArray(userInfo);
            //只保留与商品实例关联的用户
            for(int i=0;i<userInfoArr.size();i++){
                JSONObject userItem=userInfoArr.getJSONObject(i);
                String userInstId=userItem.getString("instanceId");
                if(CommonUtil.isNotEmpty(userInstId) && userInstId.equals(allGoods.getString("userInstId"))){

                    JSONArray newUsers=new JSONArray();
                    newUsers.add(userItem);
                    orderBusiness.setUserInfo(newUsers.toJSONString());
                    if(!"18".equals(orderCust.getOrderSource()) && userInfoArr!=null){
                        // For any order source other than "18", the matched user's id and serial
                        // number are copied. userId must parse as a long, or Long.parseLong throws
                        // NumberFormatException.
                        orderBusiness.setUserId(Long.parseLong(userItem.getString("userId")));
                        orderBusiness.setSerialNumber(userItem.getString("serialNumber"));
                    }
                }
            }
        }else{
            // Without a user list, the customer order's user info and serial number are copied as
            // they are.
            orderBusiness.setUserInfo(orderCust.getUserInfo());
            orderBusiness.setSerialNumber(orderCust.getSerialNumber());
        }

        orderBusiness.setAcceptInfo(orderCust.getAcceptInfo());
        String acceptInfoStr=orderCust.getAcceptInfo();
        // When acceptInfo parses to an object, its grid and organisation values replace the ones
        // copied from orderCust above.
        if(StringUtils.isNotEmpty(acceptInfoStr)){
            JSONObject acceptInfoObj=JSONObject.parseObject(acceptInfoStr);
            if(acceptInfoObj!=null){
                orderBusiness.setInitGridCode(acceptInfoObj.getString("gridCode"));
                orderBusiness.setInitGridName(acceptInfoObj.getString("gridName"));
                orderBusiness.setInitOrgCode(acceptInfoObj.getString("orgCode"));
                orderBusiness.setInitOrgName(acceptInfoObj.getString("orgName"));

                // These two values are written back onto the caller's orderCust and read from it
                // again near the end of this method. This step must therefore stay before the
                // setOrgLevelLine and setGridLevelLine calls below, or the business order gets the
                // old values.
                orderCust.setOrgLevelLine(acceptInfoObj.getString("orgLevelLine"));//三级条线
                orderCust.setGridLevelLine(acceptInfoObj.getString("gridLevelLine"));//网格三级条线
            }
        }

        orderBusiness.setActorInfo(orderCust.getActorInfo());
        orderBusiness.setResponsibleInfo(orderCust.getResponsibleInfo());
        orderBusiness.setDeveloperInfo(orderCust.getDeveloperInfo());
        orderBusiness.setContactInfo(orderCust.getContactInfo());
        orderBusiness.setAssureInfo(orderCust.getAssureInfo());
        orderBusiness.setAgentInfo(orderCust.getAgentInfo());
        orderBusiness.setOrderInfo(orderCust.getOrderInfo());
        // Creation time is stamped with the current time on each call. The order-centre mapping
        // below leaves it null instead.
        orderBusiness.setGmtCreate(new Date());

        // The single goods item is wrapped in a one-element JSON array, so goodsInfo always holds
        // an array.
        JSONArray goodsArr=new JSONArray();
        goodsArr.add(allGoods);
        String goodsInfo=goodsArr.toJSONString();
        orderBusiness.setGoodsInfo(goodsInfo);
        orderBusiness.setOrderType(orderCust.getOrderType());//订单归属类型
        orderBusiness.setCustManager(orderCust.getCustManager());//客户经理信息
        orderBusiness.setProjectManager(orderCust.getProjectManager());//装维经理信息
        orderBusiness.setYzFlowNo(orderCust.getYzFlowNo()); //智能订单流水号
        orderBusiness.setYzServId(orderCust.getYzServId());  // 宽带接入号
        orderBusiness.setOrgLevelLine(orderCust.getOrgLevelLine()); //三级条线
        orderBusiness.setGridLevelLine(orderCust.getGridLevelLine());
        orderBusiness.setSaleUnit(orderCust.getSaleUnit());
        orderBusiness.setSaleUnitName(orderCust.getSaleUnitName());
        return orderBusiness;
    }

    /**
     * 从接口获取订单数据生成商品订单信息
     *
     * @param businessData 业务数据
     * @return 商品订单
     */
    public OrderBusiness initOrderBusinessInfo(JSONObject businessData){

        // Maps one order-centre data object onto a new OrderBusiness. The order, customer and
        // accept objects must be present, because their fields are read without checks.
        // custManager may be missing, which leaves the three manager fields and custManager null.
        if(businessData!=null){

            JSONObject order=businessData.getJSONObject("order");
            JSONObject cust=businessData.getJSONObject("customer");
            JSONObject accept=businessData.getJSONObject("accept");
            JSONObject custManager=businessData.getJSONObject("custManager");
            OrderBusiness orderBusiness=new OrderBusiness();
            // rootOrderId is the customer order number and orderId is the business order's own id.
            // The remote lookups above use these two keys the same way.
            orderBusiness.setOrderNumber(order.getString("rootOrderId"));
            orderBusiness.setTradeId(order.getString("orderId"));
            orderBusiness.setOrderType(order.getString("orderType"));
            orderBusiness.setOrderTypeName(order.getString("orderTypeName"));
            orderBusiness.setCustId(cust.getString("custId"));
            orderBusiness.setCustName(cust.getString("name"));
            orderBusiness.setSerialNumber(order.getString("serialNumber"));
            orderBusiness.setTradeTypeCode(order.getString("bizType"));
            orderBusiness.setTradeTypeName(order.getString("bizTypeName"));
            // The goods fields take the order's aggregated goodsCodes, goodsNames and
            // goodsCatagories strings as they come, unsplit.
            orderBusiness.setGoodsCode(order.getString("goodsCodes"));
            orderBusiness.setGoodsName(order.getString("goodsNames"));
            orderBusiness.setGoodsCateId(order.getString("goodsCatagories"));
            orderBusiness.setGoodsCateName(order.getString("goodsCatagoriesName"));
            // Each field this mapping does not source is set to null explicitly, including flow,
            // handler, finish and result fields.
            orderBusiness.setFlowCode(null);
            orderBusiness.setFlowName(null);

            orderBusiness.setInitUserId(accept.getString("staffId"));
            orderBusiness.setInitUserCode(accept.getString("code"));
            orderBusiness.setInitUserName(accept.getString("name"));
            orderBusiness.setInitEparchyCode(order.getString("eparchyCode"));
            orderBusiness.setInitEparchyName(order.getString("eparchyCodeName"));
            orderBusiness.setInitProvinceCode(order.getString("provinceCode"));
            orderBusiness.setInitProvinceName(order.getString("provinceCodeName"));

            orderBusiness.setInitGridCode(order.getString("gridCode"));
            orderBusiness.setInitGridName(order.getString("gridName"));
            orderBusiness.setInitOrgCode(order.getString("orgCode"));
            orderBusiness.setInitOrgName(order.getString("orgName"));

            orderBusiness.setCustMgrId(custManager!=null?custManager.getString("staffId"):null);
            orderBusiness.setCustMgrCode(custManager!=null?custManager.getString("sysUserCode"):null);
            orderBusiness.setCustMgrName(custManager!=null?custManager.getString("name"):null);

            orderBusiness.setDealUser(null);
            orderBusiness.setDealUserName(null);
            // orderDate is parsed with the day-only pattern yyyy-MM-dd, so any time part the
            // service sends is not kept.
            orderBusiness.setAcceptDate(CommonUtil.parseDate(order.getString("orderDate"), "yyyy-MM-dd"));
            orderBusiness.setFinishDate(null);
            orderBusiness.setOrderState(order.getString("status"));
            orderBusiness.setOrderStateName(order.getString("statusName"));
            orderBusiness.setDealResult(null);
            orderBusiness.setDealResultRemark(null);
            orderBusiness.setActiveType(null); //活动类型编码
            // The raw JSON text of each section is kept alongside the flat fields, and receiveData
            // holds the whole payload.
            orderBusiness.setCustInfo(businessData.getString("customer"));

            orderBusiness.setReceiveData(businessData.toJSONString());
            orderBusiness.setOrderInfo(businessData.getString("order"));
            orderBusiness.setGoodsInfo(businessData.getString("goods"));
            orderBusiness.setUserInfo(businessData.getString("users"));

            orderBusiness.setAcceptInfo(businessData.getString("accept"));
            orderBusiness.setActorInfo(businessData.getString("operator"));
            orderBusiness.setResponsibleInfo(businessData.getString("responsible"));
            orderBusiness.setDeveloperInfo(businessData.getString("developer"));
            orderBusiness.setContactInfo(businessData.getString("linkman"));
            orderBusiness.setAssureInfo(businessData.getString("assureInfo"));
            orderBusiness.setAgentInfo(businessData.getString("agentInfo")); //经办人信息

            orderBusiness.setCustManager(custManager!=null?custManager.toJSONString():null); //客户经理信息
            orderBusiness.setProjectManager(businessData.getString("projectManager")); //装维经理信息
            orderBusiness.setFlowData(null); //流程数据包
            orderBusiness.setGmtCreate(null);
            orderBusiness.setGmtModified(null);
            orderBusiness.setYzFlowNo(null); //智能订单流水号
            orderBusiness.setYzServId(null);  // 宽带接入号
            orderBusiness.setOrgLevelLine(null); //三级条线
            orderBusiness.setGridLevelLine(null); //网格三级条线

            orderBusiness.setSaleUnit(null);
            orderBusiness.setSaleUnitName(null);

            return orderBusiness;

        }else{
            return null;
        }

    }

    /**
     * 获取可展示工单环节
     * @param tradeTypeList 工单环节
     * @param orderCust 客户订单数据
     * @return 可展示的工单环节
     */
    @Override
    public List<Map<String, Object>> getEffectiveOrderWorkLink(List<Map<String, Object>> tradeTypeList,OrderCust orderCust){
        // Filters link maps by their code and keeps their input order. Maps with no code, or with
        // a code not handled here, are dropped. A null or empty list gives an empty list.
        List<Map<String, Object>> linkList=new ArrayList<>();
        if(tradeTypeList!=null && !tradeTypeList.isEmpty()){

            for(Map<String, Object> map:tradeTypeList){
                if(map.get("code")!=null){
                    // Collection and archive links are always shown.
                    if("OrderCollection".equals(map.get("code"))||"OrderArchive".equals(map.get("code"))){
                        linkList.add(map);
                    }
                    // Each check based on orderInfo reads the first value of attribute ORD10001
                    // through JSONPath, and an empty orderInfo hides the link. Pre-audit is shown
                    // only when that value is absent or not "2" and the order source is "2".
                    if("OrderPreAudit".equals(map.get("code"))){
                        String data = orderCust.getOrderInfo();
                        if (CommonUtil.isNotEmpty(data)) {
                            Object object = JSONPath.read(data, "attrs[code='ORD10001'].value[0]");
                            if (object==null || !"2".equals(object.toString())) {
                                if(CommonUtil.isNotEmpty(orderCust.getOrderSource())&&"2".equals(orderCust.getOrderSource())){
                                    linkList.add(map);
                                }
                            }
                        }
                    }
                    if("OrderResourceCheck".equals(map.get("code"))){
                        String data = orderCust.getOrderInfo();
                        if (CommonUtil.isNotEmpty(data)) {
                            Object object = JSONPath.read(data, "attrs[code='ORD10001'].value[0]");
                            if ((object==null || !"2".equals(object.toString())) && ("1001".equals(orderCust.getTradeTypeCode()) || "1002".equals(orderCust.getTradeTypeCode())) || "1012".equals(orderCust.getTradeTypeCode())) {
                                //开通类型ORD10005
                                String openType=(String) JSONPath.read(data, "attrs[code='ORD10005'].value[0]");
                                // The link is shown only when the first value of ORD10005 equals
                                // "2".
                                if(CommonUtil.isNotEmpty(openType)&&"2".equals(openType)){
                                    linkList.add(map);
                                }
                            }
                        }
                    }
                    if("OrderSigned".equals(map.get("code"))){
                        String data = orderCust.getOrderInfo();
                        if (CommonUtil.isNotEmpty(data)) {
                            Object object = JSONPath.read(data, "attrs[code='ORD10001'].value[0]");
                            // Signing is shown for trade types 1001 and 1002 when ORD10001 is "2".
                            // Otherwise 1001, 1002 and 1012 still qualify when ORD10005 is "2".
                            // Example: type 1002 with ORD10001 "1" and ORD10005 "2" is shown
                            // through the second branch.
                            if (object!=null && "2".equals(object.toString()) && ("1001".equals(orderCust.getTradeTypeCode()) || "1002".equals(orderCust.getTradeTypeCode()))) {
                                linkList.add(map);
                            }else {
                                if("1001".equals(orderCust.getTradeTypeCode()) || "1002".equals(orderCust.getTradeTypeCode()) || "1012".equals(orderCust.getTradeTypeCode())){
                                    //开通类型ORD10005
                                    String openType=(String) JSONPath.read(data, "attrs[code='ORD10005'].value[0]");
                                    if(CommonUtil.isNotEmpty(openType)&&"2".equals(openType)){
                                        linkList.add(map);
                                    }
                                }
                            }
                        }
                    }
                    if("OrderAudit".equals(map.get("code"))){
                        String data = orderCust.getAcceptInfo();
                        // The province comes from acceptInfo rather than orderInfo. The configured
                        // list must be wrapped in commas: with ",11,31," province 31 matches
                        // ",31,", but a list written as "11,31" never matches its first or last
                        // entry.
                        Object acceptProvinceCode = JSONPath.read(data, "provinceCode");
                        if(acceptProvinceCode!=null){
                            TblCode tblCode= tblCodeService.selectTblCodeById("skip_orderAudit_provinceCode");
                            String skip_orderAudit_provinceCode = tblCode.getExtString1();
                            if (CommonUtil.isNotEmpty(skip_orderAudit_provinceCode) && skip_orderAudit_provinceCode.contains("," + acceptProvinceCode + ",")) {
                                linkList.add(map);
                            }
                        }
                    }
                    if("OrderServiceOpen".equals(map.get("code"))){
                        String data = orderCust.getOrderInfo();
                        if (CommonUtil.isNotEmpty(data)) {
                            Object object = JSONPath.read(data, "attrs[code='ORD10001'].value[0]");
                            if (object==null || !"2".equals(object.toString())) {
                                // Service opening needs ORD10001 absent or not "2", and one of six
                                // trade types: 1001, 1002, 1003, 1005, 1006 or 1022.
                                if("1001".equals(orderCust.getTradeTypeCode()) || "1002".equals(orderCust.getTradeTypeCode()) || "1003".equals(orderCust.getTradeTypeCode()) || "1005".equals(orderCust.getTradeTypeCode())|| "1006".equals(orderCust.getTradeTypeCode()) || "1022".equals(orderCust.getTradeTypeCode())){
                                    linkList.add(map);
                                }
                            }
                        }
                    }
                    if("OrderStartRent".equals(map.get("code"))){

                        if(!"1015".equals(orderCust.getTradeTypeCode()) && !"1003".equals(orderCust.getTradeTypeCode()) && !"1018".equals(orderCust.getTradeTypeCode()) && "1047".equals(orderCust.getTradeTypeCode())){
                            linkList.add(map);
                        }
                    }
                }
            }
        }
        return linkList;
    }
    /**
     * 通过流程数据动态获取回执按钮
     */
    @Override
    public JSONArray getReceiptButton(Object flowData,String receiptType){
        // Builds button descriptors from a JSON array of flow records. An unknown receiptType or a
        // null flowData gives an empty array.
        JSONArray array=new JSONArray();
        if("check".equals(receiptType)){
            if(flowData!=null){
                // flowData is rendered with toString and reparsed, and so is each element, so both
                // must be valid JSON text. Null elements are skipped.
                JSONArray flowDataList=JSONArray.parseArray(flowData.toString());
                // The counter numbers only matching records and restarts on each call. Example:
                // check mode with flowKeys OrderOssCheckReceive, OtherKey and OrderYZCheckReceive
                // yields buttons 核查回执1 and 核查回执2.
                int i=1;
                for(Object object:flowDataList){
                    if(object!=null){
                        JSONObject jsonObject=JSONObject.parseObject(object.toString());
                        if("OrderOssCheckReceive".equals(jsonObject.get("flowKey"))||"OrderYZCheckReceive".equals(jsonObject.get("flowKey"))){
                            JSONObject json=new JSONObject();
                            json.put("buttonText","核查回执"+i++);
                            // The page id embeds the flowKey, for example
                            // DD_OrderYZCheckReceive_RECEIPT_PAGE. buttonParams carries the
                            // original element unchanged.
                            json.put("id","DD_"+jsonObject.get("flowKey")+"_RECEIPT_PAGE");
                            json.put("buttonFun","flow");
                            json.put("buttonParams",object);
                            array.add(json);
                        }
                    }
                }
            }
        }else if("open".equals(receiptType)){
            if(flowData!=null){
                JSONArray flowDataList=JSONArray.parseArray(flowData.toString());
                int i=1;
                for(Object object:flowDataList){
                    if(object!=null){
                        JSONObject jsonObject=JSONObject.parseObject(object.toString());
                        if("OrderOssReceive".equals(jsonObject.get("flowKey")) || "OrderOssIncludeCheckReceive".equals(jsonObject.get("flowKey"))  || "OrderYZOpenReceive".equals(jsonObject.get("flowKey"))){
                            JSONObject json=new JSONObject();
                            json.put("buttonText","开通回执"+i++);
                            json.put("id","DD_"+jsonObject.get("flowKey")+"_RECEIPT_PAGE");
                            json.put("buttonFun","flow");
                            json.put("buttonParams",object);
                            array.add(json);
                        }else if("OrderOssReceive_cancek".equals(jsonObject.get("flowKey")) || "OrderOssReceive_transfer".equals(jsonObject.get("flowKey"))  || "OrderOssCheckReceive".equals(jsonObject.get("flowKey"))){
                            JSONObject json=new JSONObject();
                            json.put("buttonText","开通回执"+i++);
                            json.put("id","DD_OrderOssReceive_RECEIPT_PAGE");
                            json.put("buttonFun","flow");
                            json.put("buttonParams",object);
                            array.add(json);
                        }
                    }
                }
            }
        }else if("startRent".equals(receiptType)){
            if(flowData!=null){
                JSONArray flowDataList=JSONArray.parseArray(flowData.toString());
                int i=1;
                for(Object object:flowDataList){
                    if(object!=null){
                        JSONObject jsonObject=JSONObject.parseObject(object.toString());
                        //起租结果
                        if("OrderStartRent".equals(jsonObject.get("flowKey")) || "OrderAutoStartRent".equals(jsonObject.get("flowKey"))  || "OrderYZOpenStartRentResult".equals(jsonObject.get("flowKey"))){
                            JSONObject json=new JSONObject();
                            json.put("buttonText","起租回执"+i++);
                            json.put("id","DD_OrderStartRent_RECEIPT_PAGE");
                            json.put("buttonFun","flow");
                            json.put("buttonParams",object);
                            array.add(json);
                        }
                    }
                }
            }
        }
        return array;
    }
}
