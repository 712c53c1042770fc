/*
 * Reads, pages and updates customer orders (OrderCust rows) through OrderCustMapper, and also
 * updates the related business rows and work sheets through OrderBusinessMapper and
 * WorkOrderMapper. Order details are stored as JSON text inside the rows (goods, order info,
 * developer, flow data), so most methods parse that text with fastjson, look up attributes by
 * their code, and then reshape them for the caller or write them back. The class-wide transaction
 * is read-only, and only methods that carry their own @Transactional run in a writable one. The
 * dashboard methods count orders against today's midnight and the week and month bounds taken from
 * DateUtils.
 */
package com.cydavio.scheduling.service.busi.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.core.page.PageHelper;
import com.cydavio.common.core.page.TableDataInfo;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.IOrderStateService;
import com.cydavio.scheduling.busi.ITblCodeService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.common.util.DateUtils;
import com.cydavio.scheduling.domain.OrderBusiness;
import com.cydavio.scheduling.domain.OrderCust;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.scheduling.domain.WorkOrder;
import com.cydavio.scheduling.domain.vo.CustInfoTotalVo;
import com.cydavio.scheduling.domain.vo.CustInfoVo;
import com.cydavio.scheduling.mapper.OrderBusinessMapper;
import com.cydavio.scheduling.mapper.OrderCustMapper;
import com.cydavio.scheduling.mapper.WorkOrderMapper;
import com.cydavio.scheduling.service.busi.util.CodeHelper;
import com.cydavio.scheduling.service.util.HttpUtil;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 订单服务类
 *
 */

@Service
@Transactional(readOnly = true)
public class OrderCustServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(OrderCustServiceImpl.class);


    /**
     * Set once through the constructor. The mappers and services below are field-injected by
     * Spring after construction, so the constructor cannot use them.
     */
    private final OrderCustMapper orderCustMapper;
    @Autowired
    OrderBusinessMapper orderBusinessMapper;
    @Autowired
    IOrderStateService orderStateService;
    @Resource
    WorkOrderMapper workOrderMapper;
    /**
     * Used only to read the "query_local" code row, which decides whether the two
     * updateOrderCustData methods write the business row locally or post over HTTP.
     */
    @Autowired
    ITblCodeService   tblCodeService;


    public OrderCustServiceImpl(OrderCustMapper orderCustMapper) {
        this.orderCustMapper = orderCustMapper;
    }
    public OrderCust findByOrderId(String orderId){
        return orderCustMapper.findByOrderId(orderId);
    }
    public OrderCust findByOrderCustId(String orderId){
        return orderCustMapper.findByOrderCustId(orderId);
    }
    public String findCusOrders(JSONObject paramJson) {
        // Paging is read from paramJson and started just before the query it limits, so no other
        // query may run between these two lines. PageInfo then takes the page totals from the
        // returned list.
        PageHelper.startPageByDefault(paramJson);
        List<OrderCust> orders = orderCustMapper.findCusOrders(paramJson);
        for(OrderCust order:orders) {
        	String developerInfo = order.getDeveloperInfo();
        		// developerInfo holds JSON and is replaced by its "name" field alone, e.g.
        		// {"name":"A","id":"7"} becomes "A". A null value parses to null and leaves the
        		// field null.
        		JSONObject object = JSONObject.parseObject(developerInfo);
        		if(object != null)
        			order.setDeveloperInfo(object.getString("name"));
        		else
        			order.setDeveloperInfo(null);
        }
        // The page wrapper is serialized here, so callers receive a JSON string rather than
        // objects.
        TableDataInfo dataInfo = PageHelper.getTableDataInfo(new PageInfo(orders));
        return JSON.toJSONString(dataInfo);
    }

    /**
     * 挂起或者解挂订单
     * @param operType
     * @param orderId
     * @return
     */
    @Transactional
    public Map pauseOrUnPauseOrder(String operType,String orderId){
       HashMap hashMap = new HashMap();
       String resultCode="0";
       String resultMsg="";
       // A missing order leaves resultCode at "0" and fills resultMsg. A found order sets
       // resultCode to "1" with an empty message.
       OrderCust orderCust = orderCustMapper.findByOrderId(orderId);
       if(orderCust==null){
          resultMsg="当前订单不存在！";
       }else{
        String updateState = "06";
        String updateStateName = "挂起";
        // Only the exact value "LOCK" suspends the order (state "06"). Every other operType,
        // including null, sets state "03" with the processing name.
        if(!"LOCK".equals(operType)){
            updateState =  "03";
            updateStateName = "处理中";
        }
        OrderCust tmpOrderCust = new OrderCust();
        tmpOrderCust.setOrderNumber(orderId);
        tmpOrderCust.setOrderState(updateState);
        tmpOrderCust.setOrderStateName(updateStateName);
        orderCustMapper.updateOrderstate(tmpOrderCust);
        resultCode="1";
       }
       hashMap.put("resultCode",resultCode);
       hashMap.put("resultMsg",resultMsg);
       return hashMap;
    }

    /**
     * 修改订单数据
     * @param orderId
     * @return
     */

    @Transactional
    public Map updateOrderData(String orderId) {
        String resultCode = "1";
        int index0 = 0;
        String resultMsg = "";
        OrderCust orderCust = orderCustMapper.findByOrderId(orderId);
        // Throws NullPointerException if no order has this id or its goodsInfo is empty, because
        // nothing here checks for null.
        String goodsInfo = orderCust.getGoodsInfo();
        JSONArray jsonGoods = JSONObject.parseArray(goodsInfo);
        // Only the first goods entry and its first product are examined, so attributes in later
        // goods or products are never touched.
        JSONObject jsonObject=jsonGoods.getJSONObject(index0); //商品
        JSONArray jsonProducts=jsonObject.getJSONArray("products");
        JSONObject jsonObjectProduct = jsonProducts.getJSONObject(index0); //业务
        JSONArray jsonAttrs=jsonObjectProduct.getJSONArray("attrs");
        for(int i=0;i<jsonAttrs.size();i++){
            JSONObject jsonTmp = jsonAttrs.getJSONObject(i);
           if("2_0000113".equals(jsonTmp.getString("code"))){
              jsonTmp.replace("startDate","test1111");
           }
        }
        // getJSONObject returns the nested objects held inside jsonGoods, so edits made in the
        // loop appear when the whole array is serialized here and written back by order number.
        OrderCust custGoods=new OrderCust();
        custGoods.setOrderNumber(orderId);
        custGoods.setGoodsInfo(jsonGoods.toJSONString());
        updateOrderCustByOrderId(custGoods);
        HashMap hashMap = new HashMap();
        hashMap.put("resultCode",resultCode);
        hashMap.put("resultMsg",resultMsg);
        return hashMap;
    }


    /**
     * 新增订单信息
     *
     * @param orderCust 订单信息
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int insertOrderCust(OrderCust orderCust) {
        return orderCustMapper.insertOrderCust(orderCust);
    }

    /**
     * 根据订单编码查询订单信息
     *
     * @param orderId 订单编码
     * @return 订单信息
     */
    public OrderCust selectOrderCustByOrderId(String orderId) {
        return orderCustMapper.selectOrderCustByOrderId(orderId);
    }

    /**
     * 查询订单信息
     * 
     * @param id 订单信息主键
     * @return 订单信息
     */
    public OrderCust selectOrderCustById(Long id) {
        return orderCustMapper.selectOrderCustById(id);
    }

    /**
     * 查询订单信息列表
     * 
     * @param orderCust 订单信息
     * @return 订单信息
     */
    public List<OrderCust> selectOrderCustList(OrderCust orderCust) {
        return orderCustMapper.selectOrderCustList(orderCust);
    }


	public PageInfo findMineOrders(JSONObject paramJson) {
		PageHelper.startPageByDefault(paramJson);
		// Same paging rule as findCusOrders: paging must start directly before this query. The
		// result is returned as a PageInfo, not a JSON string.
		List<OrderCust> orders =  orderCustMapper.findMineOrders(paramJson);
		for(OrderCust order:orders) {
			String orderInfo = order.getOrderInfo();
    		// orderInfo is overwritten with a flag string: "0" when it is null. When there is no
    		// "attrs" array or no ORD10012 attribute, the raw JSON is kept unchanged.
    		JSONObject object = JSONObject.parseObject(orderInfo);
    		if(object != null) {
    			JSONArray jsonArray = object.getJSONArray("attrs");
    			if(jsonArray != null) {
    				for(Object jsonObject:jsonArray) {
    					JSONObject timeObject = (JSONObject) jsonObject;
    					// The value of the ORD10012 attribute is passed to DateUtils.DateAfter
    					// together with the current time. A true result gives "1" and a false one
    					// gives "0"; if several attributes match, the last one wins.
    					if("ORD10012".equals(timeObject.getString("code"))) {
    						String completeTime = timeObject.getString("value");
    						log.info("the complete time is:{}",completeTime);
    						if(DateUtils.DateAfter(new Date(), completeTime)) {
    							order.setOrderInfo("1");
    						}else
    							order.setOrderInfo("0");
    					}
    				}
    			}
    		}else
    			order.setOrderInfo("0");
    	}

		return new PageInfo(orders);
	}


    /**
     * 批量删除订单信息
     * 
     * @param ids 需要删除的订单信息主键
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteOrderCustByIds(Long[] ids) {
        return orderCustMapper.deleteOrderCustByIds(ids);
    }

    /**
     * 删除订单信息信息
     * 
     * @param id 订单信息主键
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteOrderCustById(Long id) {
        return orderCustMapper.deleteOrderCustById(id);
    }
    

    /**
     * 修改订单信息
     * 
     * @param orderCust 订单信息
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int updateOrderCust(OrderCust orderCust) {
        return orderCustMapper.updateOrderCust(orderCust);
    }

    /**
     * 修改订单信息
     *
     * @param orderCust 订单信息
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int updateOrderCustByOrderId(OrderCust orderCust) {
        return orderCustMapper.updateOrderCustByOrderId(orderCust);
    }
    
    /**
     * 指定更新字段
     */

    @Transactional
    public void saveCustOrderFromProcess(JSONObject info, String orderId) {
    	OrderCust orderCust = new OrderCust();
    	new OrderBusiness();
    	// Throws NullPointerException when info has no convertData or convertData has no
    	// MainOrder.
    	JSONObject mainOrder = info.getJSONObject("convertData").getJSONObject("MainOrder");
    	String goods = mainOrder.getString("goods");
    	mainOrder.getString("useCustomer");
    	String contactInfo = mainOrder.getString("contactInfo");
    	mainOrder.getString("developer");
    	String custManager = mainOrder.getString("custManager");
    	mainOrder.getString("operator");
    	mainOrder.getString("referrerInfo");
    	String projectManager = mainOrder.getString("projectManager");

    	String orders = mainOrder.getString("order");


    	// Only goods, contactInfo, custManager, projectManager and order are copied; orderId
    	// selects which row updateOrderCustByOrderId changes.
    	orderCust.setGoodsInfo(goods);
    	orderCust.setContactInfo(contactInfo);
    	orderCust.setCustManager(custManager);
    	orderCust.setProjectManager(projectManager);
    	orderCust.setOrderInfo(orders);
		orderCust.setOrderNumber(orderId);
		orderCustMapper.updateOrderCustByOrderId(orderCust);
    }
    
    public void saveDemoLish(JSONObject info, String orderId) {
    	JSONObject mainOrder = info.getJSONObject("convertData").getJSONObject("MainOrder");
    	mainOrder.getString("chaijiyuany");
    	
    }
    
    public String getMaxOrderCustId() {
    	// Returns the order number of the row chosen by getMaxOrderCust, or null when the mapper
    	// finds none.
    	OrderCust order = orderCustMapper.getMaxOrderCust();
    	if(CommonUtil.isNotEmpty(order))
    		return order.getOrderNumber();
    	return null;
    }

	public String findCusOrdersProgress(JSONObject paramJson) {
		// Paged like findCusOrders, but rows are serialized as returned, with no JSON fields
		// rewritten.
		PageHelper.startPageByDefault(paramJson);
		List<OrderCust> orders = orderCustMapper.findCusOrdersProgress(paramJson);
		TableDataInfo dataInfo = PageHelper.getTableDataInfo(new PageInfo(orders));
		return JSON.toJSONString(dataInfo);
	}

    public String findCusOrdersErrorProgress(JSONObject paramJson) {
        PageHelper.startPageByDefault(paramJson);
        List<OrderCust> orders = orderCustMapper.findCusOrdersErrorProgress(paramJson);
        TableDataInfo dataInfo = PageHelper.getTableDataInfo(new PageInfo(orders));
        return JSON.toJSONString(dataInfo);
    }

	
	public Map<String, Object> selectStateOrderNumService(){
		
		// The map always holds exactly one key, dealWithNum.
		int dealWithNum = orderCustMapper.selectDealWithNum();
		Map<String, Object> stateOrderNumMap = new HashMap<String, Object>();
		stateOrderNumMap.put("dealWithNum", dealWithNum);
		return stateOrderNumMap;
	}


	/**
	 * 查询最近预覆盖最近6个月的工单
	 */
	public Map<String,BigDecimal> findSixMonthOrderCount(OrderCust orderCust){
		Date nowDate = new Date();
		// The mapper result must not be null, because the puts below would then throw. The month
		// keys added below replace any mapper keys with the same names.
		Map<String,BigDecimal> orderCountMap = orderCustMapper.findSixMonthOrderCount(orderCust);
		// Offsets run from 0 (this month) down to -6, giving seven month values. Each must be
		// something BigDecimal can be built from.
		orderCountMap.put("currentMon",new BigDecimal(DateUtils.getDateBeforeMonth(nowDate,0)));
		orderCountMap.put("before1Mon",new BigDecimal(DateUtils.getDateBeforeMonth(nowDate,-1)));
		orderCountMap.put("before2Mon",new BigDecimal(DateUtils.getDateBeforeMonth(nowDate,-2)));
		orderCountMap.put("before3Mon",new BigDecimal(DateUtils.getDateBeforeMonth(nowDate,-3)));
		orderCountMap.put("before4Mon",new BigDecimal(DateUtils.getDateBeforeMonth(nowDate,-4)));
		orderCountMap.put("before5Mon",new BigDecimal(DateUtils.getDateBeforeMonth(nowDate,-5)));
		orderCountMap.put("before6Mon",new BigDecimal(DateUtils.getDateBeforeMonth(nowDate,-6)));
		return orderCountMap;

	}


	/**
	 * 查询个人待办工单
	 */

	public int selectMineOrderNum(JSONObject paramJson){
		return orderCustMapper.selectMineOrderNum(paramJson);
	}

	/**
	 * 查询满足关键节点的工单清单
	 */

   public List<OrderCust> findNodeOrders(JSONObject paramJson){
   	   return orderCustMapper.findNodeOrders(paramJson);
   }

	/**
	 * 查询满足条件今日完工的工单清单
	 */

	public List<OrderCust> findCompleteOrders(JSONObject paramJson){
		return orderCustMapper.findCompleteOrders(paramJson);
	}


	/**
	 * 查询单位下所有订单满足关键节点的数量
	 */

	public int findNodeOrdersCount(JSONObject paramJson){
		return orderCustMapper.findNodeOrdersCount(paramJson);
	}

	/**
	 * 接单归档
	 * @param id
	 * @return
	 */
	public JSONArray selectFlowDateRelatedDocuments(Long id){
		// Throws NullPointerException when no row has this id. Blank flowData yields an empty
		// array.
		OrderCust orderCust = orderCustMapper.selectOrderCustById(id);
		JSONArray resultArray =new JSONArray();
		if(StringUtils.isNotBlank(orderCust.getFlowData())){
		 resultArray = JSONArray.parseArray(orderCust.getFlowData());

		}
		// Every element must be a JSON object or the cast fails. Elements without a flowKey are
		// returned unchanged.
		for (Object object: resultArray  ) {
			// flowKeyName is added to the element itself, so it shows up in the returned array.
			JSONObject jsonObject = (JSONObject) object;
			String flowKey = jsonObject.getString("flowKey");
			if(flowKey!= null){
				jsonObject.put("flowKeyName", CodeHelper.getDictName(Constants.dictType.ORDER_STATE, flowKey));
			}
		}

		return resultArray;
	}
	
	public CustInfoVo findCustOrderByUserId(String initUserId) throws ParseException {
		CustInfoVo vo = new CustInfoVo();
		// Both early returns give a CustInfoVo whose counters were never set.
		if(StringUtils.isEmpty(initUserId)) {
			return vo;
		}
		List<OrderCust> orders = orderCustMapper.selectOrderCustByUserId(initUserId);
		if(CollectionUtils.isEmpty(orders)) {
			return vo;
		}
		// procNum counts every order returned for the user, including those skipped below for
		// lacking a finish time.
		int procNum = orders.size();
		long weekNum = 0, monthNum = 0, timeOutNum = 0, timeOut15Num = 0, timeOut30Num = 0, finish7Num = 0, finish3Num = 0, finish4Num = 0;
		Date date = new Date();
		
		// 获取当前日期零点时间戳
		Long zeroOfDayTime = DateUtils.getZeroOfDayTime(date);
		// 前后偏移的毫秒数：15天、30天、7天、3天
		long timeOut15 = zeroOfDayTime - 1296000000L;
		// Each offset is days × 86,400,000 ms, e.g. 30 × 86,400,000 = 2,592,000,000. The 15- and
		// 30-day bounds lie before midnight, while the 7- and 3-day bounds lie after it.
		long timeOut30 = zeroOfDayTime - 2592000000L;
		long timeOut7 = zeroOfDayTime + 604800000L;
		long timeOut3 = zeroOfDayTime + 259200000L;
		
		// 获取本周开始和结束日期
		Date beginDayOfWeek = DateUtils.getBeginDayOfWeek(date);
		long beginTimeOfWeek = beginDayOfWeek.getTime();
		Date endDayOfWeek = DateUtils.getEndDayOfWeek(date);
		long endTimeOfWeek = endDayOfWeek.getTime();
		
		// 获取本月开始和结束日期
		Map<String, Long> firstdayLastdayMonth = DateUtils.getFirstdayLastdayMonth(date);
		// Unboxing throws if DateUtils returns no "first" or "last" entry.
		long beginMonth = firstdayLastdayMonth.get("first");
		long endMonth = firstdayLastdayMonth.get("last");
		for(OrderCust cust : orders) {
			
			// 本周月受理
			Date acceptDate = cust.getAcceptDate();
			if(acceptDate != null) {
				long acceptTime = acceptDate.getTime();
				if(beginMonth <= acceptTime && acceptTime <= endMonth) {
					monthNum++;
					// The week test sits inside the month test, so an acceptance date in this week
					// that falls in the previous month adds to neither count.
					if(beginTimeOfWeek <= acceptTime && acceptTime <= endTimeOfWeek) {
						weekNum ++;
					}
				}
				
			}
			
			// 预完成和超时15天、30天
			String orderInfo = cust.getOrderInfo();
			if(StringUtils.isEmpty(orderInfo)) {
				continue;
			}
			// A result of 0 means there was no usable ORD10012 date, and such orders add to no
			// time-based counter.
			long finishTime = getFinishTime(orderInfo);
			if(finishTime == 0) {
				continue;
			}
			// Example with today's midnight M: a finish time of M−20 days counts as timeout and
			// timeOut15 but not timeOut30. M+1 day counts in finish7 and finish3, and M+4 days
			// counts in finish7 and finish4. So finish7Num always equals finish3Num plus
			// finish4Num.
			if(finishTime < zeroOfDayTime) {
				timeOutNum ++;
				// timeOut30 lies below timeOut15, so every order counted at 30 days is also
				// counted at 15 days.
				if(timeOut15 >= finishTime) {
					timeOut15Num ++;
				}
				if(timeOut30 >= finishTime) {
					timeOut30Num ++;
				}
				// Overdue orders skip the upcoming-finish counts, so an order lands in at most one
				// of the two groups.
				continue;
			}
			if(finishTime < timeOut7) {
				finish7Num ++;
				if(finishTime < timeOut3) {
					finish3Num ++;
				}else {
					finish4Num ++;
				}
			}
		}
		vo.setProcNum(procNum);
		vo.setWeekNum(weekNum);
		vo.setMonthNum(monthNum);
		vo.setTimeOutNum(timeOutNum);
		vo.setTimeOut15Num(timeOut15Num);
		vo.setTimeOut30Num(timeOut30Num);
		vo.setFinish7Num(finish7Num);
		vo.setFinish3Num(finish3Num);
		vo.setFinish4Num(finish4Num);
		
		return vo;
	}
	
	private long getFinishTime(String orderInfo) throws ParseException {
		long finishTime = 0;
		// The caller must pass non-empty text. Each ORD10012 attribute with a non-blank value
		// overwrites finishTime, so the last one wins, and 0 is returned when none qualifies.
		JSONObject paramJson = JSONObject.parseObject(orderInfo);
		JSONArray attrs = paramJson.getJSONArray("attrs");
		if(attrs == null) {
			return finishTime;
		}
		for(int i=0; i < attrs.size(); i++) {
			JSONObject jsonTmp = attrs.getJSONObject(i);
			if(jsonTmp == null) {
				continue;
			}
			if("ORD10012".equals(jsonTmp.getString("code"))) {
				String timeStr = jsonTmp.getString("value");
				if(!StringUtils.isEmpty(timeStr)) {
					// The time comes from DateUtils.transDate, which may throw ParseException;
					// that exception is passed on to the caller.
					Date transDate = DateUtils.transDate(timeStr);
					finishTime = transDate.getTime();
				}
			}
		}
		return finishTime;
	}

	/**
	 * 更新仿真工单数据
	 *
	 * @param orderCust
	 * @param workOrder
	 */
	@Transactional(rollbackFor = Exception.class)
	public void updateOrderCustData(OrderCust orderCust, WorkOrder workOrder) {
		// queryLocal is true when the code row exists and its extString1 is anything but "no",
		// including null. A missing row means false and selects the HTTP path.
		TblCode tblCode =tblCodeService.selectTblCodeById("query_local");
		boolean queryLocal=false;
		if(CommonUtil.isNotEmpty(tblCode)&&!"no".equals(tblCode.getExtString1())){
			queryLocal=true;
		}
		if (queryLocal) {
			OrderBusiness orderBusiness = new OrderBusiness();
			orderBusiness.setOrderNumber(orderCust.getOrderNumber());
			// get(0) throws when no business row matches the order number, so the local path needs
			// at least one such row.
			OrderBusiness orderBusinessObj = orderBusinessMapper.selectCustTradeList(orderBusiness).get(0);
			orderBusinessObj.setReceiveData(workOrder.getWorksheetData());
			orderBusinessMapper.updateCustTrade(orderBusinessObj);
		} else {
			JSONObject orderInfo = JSON.parseObject(workOrder.getWorksheetData());
			// The HTTP request is not part of the database transaction, so a later exception rolls
			// back the local writes but not an update already posted. The request uses workOrder's
			// order number, while the local writes use orderCust's.
			HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/orderProvider/update?orderId=" + workOrder.getOrderNumber(),
					orderInfo.toJSONString());
		}
		OrderCust custOrder = new OrderCust();
		custOrder.setReceiveData(workOrder.getWorksheetData());
		// specialProcData is cleared to an empty string each time the received worksheet data is
		// stored.
		custOrder.setSpecialProcData("");
		custOrder.setOrderNumber(orderCust.getOrderNumber());
		orderCustMapper.updateOrderCustByOrderId(custOrder);
		String worksheetData = workOrder.getWorksheetData();
		JSONObject jsonObject = JSONObject.parseObject(worksheetData);
		// worksheetData must contain an "order" object, or reading bizType throws.
		JSONObject order = jsonObject.getJSONObject("order");
		String bizType  =order.getString("bizType");
		WorkOrder workOrderOne = new WorkOrder();
		workOrderOne.setOrderNumber(workOrder.getOrderNumber());
		workOrderOne.setTradeTypeCode(bizType);
		// Only the first work sheet returned for this order number and trade type is updated. If
		// there is none, this step is skipped without error.
		List<WorkOrder> workOrders = workOrderMapper.selectWorkSheetByOrderIdDesc(workOrderOne);
		if (CommonUtil.isNotEmpty(workOrders)) {
			WorkOrder workOrderObj = workOrders.get(0);
			workOrderObj.setWorksheetData(worksheetData);
			workOrderMapper.updateWorkSheet(workOrderObj);
		}
	}

/**
 * 根据类型更新
 */
	@Transactional(rollbackFor = Exception.class)
	public void updateOrderCustDataByOpType(OrderCust orderCust, WorkOrder workOrder,String status) {
		// Same switch rule as updateOrderCustData: the row must exist and extString1 must not be
		// "no" to stay local.
		TblCode tblCode =tblCodeService.selectTblCodeById("query_local");
		boolean queryLocal=false;
		if(CommonUtil.isNotEmpty(tblCode)&&!"no".equals(tblCode.getExtString1())){
			queryLocal=true;
		}
		if (queryLocal) {
			OrderBusiness orderBusiness = new OrderBusiness();
			orderBusiness.setOrderNumber(orderCust.getOrderNumber());
			OrderBusiness orderBusinessObj = orderBusinessMapper.selectCustTradeList(orderBusiness).get(0);
			orderBusinessObj.setReceiveData(workOrder.getWorksheetData());
			// The given status is stored, but the state name is always "已竣工", whatever status is
			// passed. The HTTP branch posts only the worksheet, not the status.
			orderBusinessObj.setOrderState(status);
			orderBusinessObj.setOrderStateName("已竣工");

			orderBusinessMapper.updateCustTrade(orderBusinessObj);
		} else {
			JSONObject orderInfo = JSON.parseObject(workOrder.getWorksheetData());
			HttpUtil.postJson(Constants.ORDER_PROVIDER_URL + "/provider/orderProvider/update?orderId=" + workOrder.getOrderNumber(),
					orderInfo.toJSONString());
		}
		OrderCust custOrder = new OrderCust();
		custOrder.setReceiveData(workOrder.getWorksheetData());
		custOrder.setSpecialProcData("");
		custOrder.setOrderNumber(orderCust.getOrderNumber());
		custOrder.setOrderState(status);
		custOrder.setOrderStateName("已竣工");
		// The OrderCust row receives the same status and fixed state name as the business row.
		orderCustMapper.updateOrderCustByOrderId(custOrder);
		String worksheetData = workOrder.getWorksheetData();
		JSONObject jsonObject = JSONObject.parseObject(worksheetData);
		JSONObject order = jsonObject.getJSONObject("order");
		String bizType  =order.getString("bizType");
		WorkOrder workOrderOne = new WorkOrder();
		workOrderOne.setOrderNumber(workOrder.getOrderNumber());
		workOrderOne.setTradeTypeCode(bizType);
		// Same lookup as in updateOrderCustData: only the first matching work sheet is rewritten.
		List<WorkOrder> workOrders = workOrderMapper.selectWorkSheetByOrderIdDesc(workOrderOne);
		if (CommonUtil.isNotEmpty(workOrders)) {
			WorkOrder workOrderObj = workOrders.get(0);
			workOrderObj.setWorksheetData(worksheetData);
			workOrderMapper.updateWorkSheet(workOrderObj);
		}
	}
	
	public List<CustInfoTotalVo> findOrderCustForTotal(String initUserId) throws ParseException{
		
		Map<String, CustInfoTotalVo> map = new HashMap<String, CustInfoTotalVo>();
		List<CustInfoTotalVo> list = new ArrayList<CustInfoTotalVo>();
		
		if(StringUtils.isEmpty(initUserId)) {
			return list;
		}
		// Each map is one order row for the user. The rows are grouped below into one
		// CustInfoTotalVo per custId.
		List<Map<String, Object>> resultList = orderCustMapper.selectOrderCustByUser(initUserId);
		if(CollectionUtils.isEmpty(resultList)) {
			return list;
		}
		// Order numbers having the ORDER_DEAL_CHECK_RETURN_RESULT task for this user. Null is
		// replaced by an empty list so the contains check in totalOrder cannot fail.
		List<String> orderList = orderCustMapper.selectTaskCodeByUser(initUserId, Constants.TaskCode.ORDER_DEAL_CHECK_RETURN_RESULT);
		if(CollectionUtils.isEmpty(orderList)) {
			orderList = new ArrayList<String>();
		}
		Date date = new Date();
		// 获取当前日期零点时间戳
		Long zeroOfDayTime = DateUtils.getZeroOfDayTime(date);
		for(Map<String, Object> cust : resultList) {
			// Appending "" turns a null custId into the text "null", so all rows without a custId
			// fall into one shared group.
			String custId = cust.get("custId") + "";
			String orderNumber = cust.get("orderNumber") + "";
			if(map.containsKey(custId)) {
				CustInfoTotalVo vo = map.get(custId);
				totalOrder(vo, cust, zeroOfDayTime, orderList, orderNumber);
			}else {
				CustInfoTotalVo vo = new CustInfoTotalVo();
				// Counters start at 0L because totalOrder adds to the boxed values and would throw
				// on null. custName comes from the first row seen for that custId.
				vo.setCheckedOrderNum(0L);
				vo.setCompletedOrderNum(0L);
				vo.setFinishOrderNum(0L);
				vo.setProcessOrderNum(0L);
				vo.setTimeOutOrderNum(0L);
				
				String custName = cust.get("custName") + "";
				vo.setCustName(custName);

				totalOrder(vo, cust, zeroOfDayTime, orderList, orderNumber);
				
				map.put(custId, vo);
			}
		}
		if(map.size() >= 0) {
			Set<String> keySet = map.keySet();
			// The list follows HashMap iteration order, so customers come back in no defined
			// order.
			for(String key : keySet) {
				list.add(map.get(key));
			}
		}
		return list;
	}
	
	private void totalOrder(CustInfoTotalVo vo, Map<String, Object> cust, Long zeroOfDayTime, List<String> orderList, String orderNumber) throws ParseException {
		
		// A null state becomes "null" and counts as in process. Only "04" and "05" count as
		// finished.
		String orderState = cust.get("orderState") + "";
		if("04".equals(orderState) || "05".equals(orderState)) {
			vo.setFinishOrderNum(vo.getFinishOrderNum() + 1L);
		}else {
			vo.setProcessOrderNum(vo.getProcessOrderNum() + 1L);
			// An absent orderInfo becomes "", which is empty and so skips getFinishTime.
			String orderInfo = CommonUtil.killNull(cust.get("orderInfo"));
			if(!StringUtils.isEmpty(orderInfo)) {
				// Overdue means a non-zero finish time before today's midnight. Finished orders
				// are never checked for overdue.
				long finishTime = getFinishTime(orderInfo);
				if(finishTime != 0 && finishTime < zeroOfDayTime) {
					vo.setTimeOutOrderNum(vo.getTimeOutOrderNum() + 1L);
				}
			}
		}
		String nodeCode = cust.get("nodeCode") + "";
		// Example: a row with state "03", an ORD10012 date of yesterday, node "OrderStartRent" and
		// a number found in orderList adds one each to process, timeout, completed and checked.
		if("OrderStartRent".equals(nodeCode)) {
			vo.setCompletedOrderNum(vo.getCompletedOrderNum() + 1L);
		}
		if(orderList.contains(orderNumber)) {
			vo.setCheckedOrderNum(vo.getCheckedOrderNum() + 1L);
		}
	}

	/**
	 * 获取进度数据
	 */
	public JSONArray selectOrderCustByProgressedList(JSONObject paramJson){
		// Each business row returned becomes one JSON object with its own progress list.
		List<OrderBusiness> orderBusinessList = orderBusinessMapper.selectCustTradeByOrderId(paramJson);
		JSONArray resultList=new JSONArray();
		for (OrderBusiness orderBusiness:orderBusinessList) {
			 JSONObject jsonObject = new JSONObject();
			 jsonObject.put("tradeNumber", orderBusiness.getTradeId());
			 jsonObject.put("orderStateName", orderBusiness.getOrderStateName());
			 jsonObject.put("custName", orderBusiness.getCustName());
			 jsonObject.put("goodsCateName", orderBusiness.getGoodsCateName());

			 // The JSONPath finds, under the first product, the attribute whose code matches and
			 // takes the first element of its value. aAddress and zAddress differ only in that
			 // code.
			 jsonObject.put("aAddress", JSONPath.eval(orderBusiness.getGoodsInfo(),"products[0].attrs[code='2_0000211'].value[0]"));
			jsonObject.put("zAddress", JSONPath.eval(orderBusiness.getGoodsInfo(),"products[0].attrs[code='2_0000117'].value[0]"));
			// paramJson is changed in place for each row, so each progress query filters by the
			// current trade id, and the caller's object keeps the last trade id after return.
			paramJson.put("tradeNumber", orderBusiness.getTradeId());
			List<Map<String, Object>> list = orderCustMapper.selectOrderCustByProgressedList(paramJson);
			jsonObject.put("progressedList",list);
			resultList.add(jsonObject);
		}
		return resultList;
	}

}
