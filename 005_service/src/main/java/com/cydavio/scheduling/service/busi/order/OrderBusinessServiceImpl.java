/*
 * Serves order business rows and builds the data for an order-progress page. The CRUD and paging
 * methods hand straight through to the order business mapper. They run under a class-level
 * read-only transaction, which the write methods override. selectOrderBusinessTradeTypeCodeNumber
 * finds the customer order locally or through OrderCustBusiService. It then uses
 * getEffectiveOrderWorkLink to keep only the links that apply to that order, marks the link that
 * holds a pending work order, and adds per-link number counts. getReceiptButton separately turns a
 * list of flow records into numbered receipt button descriptors for one receipt type.
 */
package com.cydavio.scheduling.service.busi.order;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.core.page.PageHelper;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.order.OrderCustBusiService;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;
import com.cydavio.scheduling.domain.bpm.FlowTaskRel;
import com.cydavio.scheduling.mapper.BpmOrderRelMapper;
import com.cydavio.scheduling.mapper.FlowTaskRelMapper;
import com.cydavio.scheduling.mapper.OrderBusinessMapper;
import com.cydavio.scheduling.mapper.OrderCustMapper;
import com.cydavio.scheduling.mapper.OrderWorkLinkMapper;
import com.cydavio.scheduling.mapper.WorkOrderMapper;
import com.cydavio.scheduling.service.busi.common.TblCodeServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 订单业务信息表Service业务层处理
 *
 */
@Service("orderBusinessService")
@Transactional(readOnly = true)
public class OrderBusinessServiceImpl {
	/**
	 * Mapper behind every order business read and write in this class, including the per-link
	 * number counts.
	 */
	@Autowired
	private OrderBusinessMapper cusTradeMapper;
	@Autowired
	private OrderWorkLinkMapper orderWorkLinkMapper;
	@Autowired
	private OrderCustMapper orderCustMapper;
	@Autowired
	private OrderCustBusiService orderCustBusiService;
	@Autowired
	WorkOrderMapper workOrderMapper;
	@Autowired
	FlowTaskRelMapper flowTaskRelMapper;
	@Autowired
	BpmOrderRelMapper bpmOrderRelMapper;
	/**
	 * Used only to read the skip_orderAudit_provinceCode list for the OrderAudit link.
	 */
	@Autowired
	TblCodeServiceImpl tblCodeService;
	/**
     * 查询订单业务信息表
     * 
     * @param id 订单业务信息表ID
     * @return 订单业务信息表
     */
    public OrderBusiness selectCusTradeById(Long id)
    {
        return cusTradeMapper.selectCustTradeById(id);
    }

    /**
     * 查询订单业务信息表
     * 
     * @param tradeId 订单业务信息表ID
     * @return 订单业务信息表
     */
    public OrderBusiness selectCusTradeByTradeId(String tradeId)
    {
        return cusTradeMapper.selectCusTradeByTradeId(tradeId);
    }

	/**
	 * 查询订单业务信息表
	 *
	 * @param srvOrderId 订单业务信息表ID
	 * @return 订单业务信息表
	 */
	public List<OrderBusiness> findBySrvOrderId(Long srvOrderId)
	{
		return cusTradeMapper.findBySrvOrderId(srvOrderId);
	}

    /**
     * 查询订单业务信息表列表
     * 
     * @param cusTrade 订单业务信息表
     * @return 订单业务信息表
     */
    public List<OrderBusiness> selectCusTradeList(OrderBusiness cusTrade)
    {
        return cusTradeMapper.selectCustTradeList(cusTrade);
    }
    
    /**
     * 新增订单业务信息表
     * 
     * @param cusTrade 订单业务信息表
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int insertCusTrade(OrderBusiness cusTrade)
    {
        // rollbackFor = Exception.class makes checked exceptions roll back as well, and the
        // method-level annotation replaces the read-only class default for this write.
        return cusTradeMapper.insertCustTrade(cusTrade);
    }

    /**
     * 修改订单业务信息表
     * 
     * @param cusTrade 订单业务信息表
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int updateCusTrade(OrderBusiness cusTrade)
    {
        return cusTradeMapper.updateCustTrade(cusTrade);
    }

    /**
     * 批量删除订单业务信息表
     * 
     * @param ids 需要删除的订单业务信息表ID
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteCusTradeByIds(Long[] ids)
    {
        return cusTradeMapper.deleteCustTradeByIds(ids);
    }

    /**
     * 删除订单业务信息表信息
     * 
     * @param id 订单业务信息表ID
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteCusTradeById(Long id)
    {
        return cusTradeMapper.deleteCustTradeById(id);
    }
    
    /**
     * 修改订单业务orderId
     * 
     * @param cusTrade 订单业务信息表
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int updateCustTradeOrderId(OrderBusiness cusTrade)
    {
        return cusTradeMapper.updateCustTradeOrderId(cusTrade);
    }

	public List<OrderBusiness> selectCustTradeByOrderId(JSONObject paramJson) {
		// Paging is set up from the request parameters right before the query it is meant to page,
		// so nothing may be placed between these two calls.
		PageHelper.startPageByDefault(paramJson);
		return cusTradeMapper.selectCustTradeByOrderId(paramJson);
	}

	public Map<String,Object> selectOrderBusinessTradeTypeCodeNumber(JSONObject paramJson) {
		// The stored customer order is tried first, with OrderCustBusiService as the fallback. If
		// neither yields one, the result holds empty link and number lists and a null
		// currentSequence.
		OrderCust orderCust = orderCustMapper.selectOrderCustByOrderId(paramJson.getString("orderNumber"));
		if (orderCust == null){
			orderCust = orderCustBusiService.getOrderCustByOrderNumber(paramJson.getString("orderNumber"));
		}
		List<BpmOrderRel> bpmOrderRelList = null;
		if (orderCust != null){
			BpmOrderRel paramBpmOrderRel = new BpmOrderRel();
			// The order number must parse as a long, or Long.valueOf throws NumberFormatException.
			// The relations found supply the flow code used when matching tasks below.
			paramBpmOrderRel.setCustOrderNum(Long.valueOf(orderCust.getOrderNumber()));
			bpmOrderRelList = bpmOrderRelMapper.selectBpmOrderRelList(paramBpmOrderRel);
		}
		Map<String,Object> resultMap = new HashMap<>();
		//各环节处理情况集合
		List<Map<String,Object>> linkList = new ArrayList<>();
		//各环节号码数量集合
		List<Map<String,Object>> numberList = new ArrayList<>();
		//待办任务所在环节 - 页面展现为未处理状态
		Integer currentSequence = null;
		if (orderCust != null){
			//查询环节配置并筛选出有效环节-页面展示
			JSONObject linkParam = new JSONObject();
			// An empty parameter object means this call passes no criteria to the link
			// configuration query.
			List<Map<String,Object>> tradeTypeList = orderWorkLinkMapper.selectOrderWorkLinkByTradeType(linkParam);
			linkList = getEffectiveOrderWorkLink(tradeTypeList,orderCust);
			// The guard tests the raw configuration list, while the loop walks the filtered
			// linkList.
			if (tradeTypeList != null && !tradeTypeList.isEmpty()){
				//查询出此业务下所有待办信息（制单）
				List<WorkOrder> workOrders = workOrderMapper.selectWorkSheetByOrderNumber(paramJson.getString("orderNumber"));
				for (Map<String,Object> map : linkList){
					for (WorkOrder workOrder : workOrders){
						// Each effective link is paired with each work order. The flow code is the
						// first BPM relation's code, or null when the order has none.
						List<FlowTaskRel> flowTaskRelList = flowTaskRelMapper.selectFlowTaskRelByFlowAndTaskCode(map.get("code").toString(),workOrder.getTaskCode(),
								bpmOrderRelList != null && !bpmOrderRelList.isEmpty() ? bpmOrderRelList.get(0).getBpmCode() : null);
						if (flowTaskRelList != null && !flowTaskRelList.isEmpty()){
							// Later matches overwrite earlier ones, so currentSequence ends as the
							// sequence of the last link, in list order, that has a matching task.
							// For example, with links at sequence 1, 3 and 5 and matches at 1 and
							// 3, the result is 3.
							currentSequence = Integer.valueOf(map.get("sequence").toString());
						}
					}
				}
			}

			//根据条件查询出各环节号码数量--页面展示
			numberList = cusTradeMapper.selectOrderBusinessTradeTypeCodeNumber(paramJson);

		}
		resultMap.put("link",linkList);
		resultMap.put("number",numberList);
		resultMap.put("currentSequence",currentSequence);
		return resultMap;
	}
	/**
	 * 获取有效的环节
	 * @param tradeTypeList
	 * @param orderCust
	 * @return
	 */
	public List<Map<String,Object>> getEffectiveOrderWorkLink(List<Map<String,Object>> tradeTypeList, OrderCust orderCust){
		// Configured links are kept in their original order. Links with a null code, or with a
		// code not tested below, are dropped.
		List<Map<String,Object>> linkList = new ArrayList<>();
		if (tradeTypeList != null && !tradeTypeList.isEmpty()){
			for (Map<String,Object> map : tradeTypeList){
				if (map.get("code") != null){
					// Collection and archive links always apply.
					if ("OrderCollection".equals(map.get("code")) || "OrderArchive".equals(map.get("code"))){
						linkList.add(map);
					}
					/**
					 * OrderPreAudit:业务初审
					 * 加入条件：ORD10001 不为 2 且订单来源 orderSource 为 2
					 */
					if ("OrderPreAudit".equals(map.get("code"))){
						// An order without orderInfo never gets this link. Example: ORD10001
						// absent and orderSource "2" adds it, while ORD10001 "2" skips it whatever
						// the source.
						String data = orderCust.getOrderInfo();
						if (CommonUtil.isNotEmpty(data)){
							//ORD10001：下单平台来源
							Object object = JSONPath.read(data,"attrs[code='ORD10001'].value[0]");
							if (object == null || !"2".equals(object.toString())){
								if (CommonUtil.isNotEmpty(orderCust.getOrderSource())){
									if ("2".equals(orderCust.getOrderSource())){
										linkList.add(map);
									}
								}
							}
						}
					}
					/****************************资源核查***********************************************/
					/**
					 *  资源核查(OrderResourceCheck)
					 *  判断条件：业务类型新装、一次性选号和非直连开户
					 */
					if ("OrderResourceCheck".equals(map.get("code"))){
						String data = orderCust.getOrderInfo();
						if (CommonUtil.isNotEmpty(data)){
							//ORD10001：下单平台来源
							Object object = JSONPath.read(data,"attrs[code='ORD10001'].value[0]");
							// Because && binds tighter than ||, trade type 1012 passes this test
							// even when ORD10001 is "2", while 1001 and 1002 need ORD10001 absent
							// or not "2". In every case ORD10005 must then be "2".
							if ((object == null || !"2".equals(object.toString()))
									&& ("1001".equals(orderCust.getTradeTypeCode())
									|| "1002".equals(orderCust.getTradeTypeCode()))
									|| "1012".equals(orderCust.getTradeTypeCode())){
								String openType = (String) JSONPath.read(data, "attrs[code='ORD10005'].value[0]");
								if (CommonUtil.isNotEmpty(openType)){
									//ORD10005：开户方式（2:非直连开户）
									if ("2".equals(openType)){
										linkList.add(map);
									}
								}
							}
						}
					}
					/********************资源核查****************************/

					/**********************待签收***********************************/
					/**
					 * 待签收 OrderSigned
					 * 加入条件：OSS订单的新装、一次性选号，或其他订单中非直连开户的 1001/1002/1012 业务
					 */
					if ("OrderSigned".equals(map.get("code"))){
						String data = orderCust.getOrderInfo();
						if (CommonUtil.isNotEmpty(data)){
							//ORD10001：下单平台来源
							Object object = JSONPath.read(data,"attrs[code='ORD10001'].value[0]");
							// ORD10001 "2" with trade type 1001 or 1002 adds the link outright.
							// Otherwise 1001, 1002 or 1012 need ORD10005 "2", so ORD10001 "2" with
							// type 1012 still reaches the open-type check.
							if (object != null && "2".equals(object.toString())
									&& ("1001".equals(orderCust.getTradeTypeCode())
									|| "1002".equals(orderCust.getTradeTypeCode()))){
								//OSS
								linkList.add(map);
							}else if ("1001".equals(orderCust.getTradeTypeCode())
									|| "1002".equals(orderCust.getTradeTypeCode())
									|| "1012".equals(orderCust.getTradeTypeCode())){
								//非直连开户
								String openType = (String) JSONPath.read(data, "attrs[code='ORD10005'].value[0]");
								if (CommonUtil.isNotEmpty(openType)){
									//ORD10005：开户方式（2:非直连开户）
									if ("2".equals(openType)){
										linkList.add(map);
									}
								}
							}
						}
					}
					/*********************待签收**************************************/

					/********************审核**************************************/
					/**
					 * 审核 OrderAudit
					 * 受理省份编码在 skip_orderAudit_provinceCode 配置中时加入
					 */
					if ("OrderAudit".equals(map.get("code"))){
						// The province code comes from acceptInfo, not orderInfo.
						String data = orderCust.getAcceptInfo();
						Object acceptProvinceCode = JSONPath.read(data, "provinceCode");
						if (acceptProvinceCode != null){
							TblCode tblCode = tblCodeService.selectTblCodeById("skip_orderAudit_provinceCode");
							String skip_orderAudit_provinceCode = tblCode.getExtString1();
							if (CommonUtil.isNotEmpty(skip_orderAudit_provinceCode)){
								// Membership is tested by wrapping the code in commas, so the
								// configured list needs leading and trailing commas. ",11,31,"
								// matches province 31 through ",31,", while "11,31" would not.
								if (skip_orderAudit_provinceCode.contains(","+acceptProvinceCode+",")){
									linkList.add(map);
								}
							}
						}

					}
					/****************************审核***********************************************/

					/*****************************正式开通**********************************************/
					if ("OrderServiceOpen".equals(map.get("code"))){
						String data = orderCust.getOrderInfo();
						if (CommonUtil.isNotEmpty(data)){
							//ORD10001：下单平台来源
							Object object = JSONPath.read(data,"attrs[code='ORD10001'].value[0]");
							// Orders whose ORD10001 is "2" never get the service-open link. Others
							// need trade type 1001, 1002, 1003, 1005, 1006 or 1022.
							if (object == null || !"2".equals(object.toString())){
								if (("1001".equals(orderCust.getTradeTypeCode())
										|| "1002".equals(orderCust.getTradeTypeCode()))
										|| "1003".equals(orderCust.getTradeTypeCode())
										|| "1005".equals(orderCust.getTradeTypeCode())
										|| "1006".equals(orderCust.getTradeTypeCode())
										|| "1022".equals(orderCust.getTradeTypeCode())){
									linkList.add(map);
								}
							}
						}
					}
					/**************************正式开通*********************************************/

					/**************************起租*********************************************/
					/**
					 * 起租（OrderStartRent）：
					 * 携转 （1015）、加装宽带 （1003）、融合流量（1018）不加入；
					 * 号码选占（1047）加入.
					 */
					if ("OrderStartRent".equals(map.get("code"))){
						if (!"1015".equals(orderCust.getTradeTypeCode())
								&& !"1003".equals(orderCust.getTradeTypeCode())
								&& !"1018".equals(orderCust.getTradeTypeCode())) {
							// Only trade type 1047 reaches the add below.
							if ("1047".equals(orderCust.getTradeTypeCode())) {
								linkList.add(map);
							}
						}
					}
					/**************************起租*********************************************/
				}
			}
		}
		return linkList;
	}

	/**
	 * 获取回执流程按钮串
	 * @param flowData
	 * @param receiptType
	 * @return
	 */
	public JSONArray getReceiptButton(Object flowData, String receiptType){
		// Unknown receipt types and a null flowData give an empty array. flowData is read through
		// toString, so it may be a JSON array string or an array object. Each non-null entry is
		// reparsed and matched on its flowKey.
		JSONArray array = new JSONArray();
		if ("check".equals(receiptType)){
			if (flowData != null){
				JSONArray flowDataList = JSONArray.parseArray(flowData.toString());
				// The counter rises only for matched entries, so button texts run 核查回执1, 核查回执2 and
				// so on, with no gaps for skipped entries.
				int i = 1;
				for (Object object : flowDataList){
					if (object != null){
						JSONObject jsonObject = JSONObject.parseObject(object.toString());
						if ("OrderOssCheckReceive".equals(jsonObject.get("flowKey")) || "OrderYZCheckReceive".equals(jsonObject.get("flowKey"))){
							JSONObject json = new JSONObject();
							json.put("buttonText","核查回执"+i);
							json.put("id", "DD_"+jsonObject.get("flowKey")+"_RECEIPT_PAGE");
							json.put("buttonFun", "flow");
							// The original entry is passed unchanged as the button's parameters.
							json.put("buttonParams", object);
							array.add(json);
							i++;
						}
					}
				}
			}
		}else if ("open".equals(receiptType)){
			if (flowData != null){
				JSONArray flowDataList = JSONArray.parseArray(flowData.toString());
				int i = 1;
				for (Object object : flowDataList){
					if (object != null){
						JSONObject jsonObject = JSONObject.parseObject(object.toString());
						if ("OrderOssReceive".equals(jsonObject.get("flowKey"))
								|| "OrderOssIncludeCheckReceive".equals(jsonObject.get("flowKey"))
								|| "OrderYZOpenReceive".equals(jsonObject.get("flowKey"))){
							JSONObject json = new JSONObject();
							json.put("buttonText","开通回执"+i);
							json.put("id", "DD_"+jsonObject.get("flowKey")+"_RECEIPT_PAGE");
							json.put("buttonFun", "flow");
							json.put("buttonParams", object);
							array.add(json);
							i++;
						}else if ("OrderOssReceive_cancek".equals(jsonObject.get("flowKey")) || "OrderOssReceive_transfer".equals(jsonObject.get("flowKey"))
								|| "OrderOssCheckReceive".equals(jsonObject.get("flowKey"))){
							JSONObject json = new JSONObject();
							json.put("buttonText","开通回执"+i);
							// These flow keys share the OrderOssReceive page id and the same
							// counter as the first group. For example, entries OrderOssReceive
							// then OrderOssReceive_transfer give 开通回执1 and 开通回执2, both with id
							// DD_OrderOssReceive_RECEIPT_PAGE.
							json.put("id", "DD_"+"OrderOssReceive"+"_RECEIPT_PAGE");
							json.put("buttonFun", "flow");
							json.put("buttonParams", object);
							array.add(json);
							i++;
						}
					}
				}
			}
		}else if ("startRent".equals(receiptType)){
			if (flowData != null){
				JSONArray flowDataList = JSONArray.parseArray(flowData.toString());
				int i = 1;
				for (Object object : flowDataList){
					if (object != null){
						JSONObject jsonObject = JSONObject.parseObject(object.toString());
						if ("OrderStartRent".equals(jsonObject.get("flowKey"))
								|| "OrderAutoStartRent".equals(jsonObject.get("flowKey"))
								|| "OrderYZOpenStartRentResult".equals(jsonObject.get("flowKey"))){
							JSONObject json = new JSONObject();
							// Start-rent buttons are numbered the same way, counting only the
							// three matching flow keys.
							json.put("buttonText","起租回执"+i);
							json.put("id", "DD_"+jsonObject.get("flowKey")+"_RECEIPT_PAGE");
							json.put("buttonFun", "flow");
							json.put("buttonParams", object);
							array.add(json);
							i++;
						}
					}
				}
			}
		}
		return array;
	}

}
