/*
 * Maps request or service class names to the service and operation names used for interface calls,
 * and writes one log row per request or reply through WorkOrderLogMapper. Both lookup maps are
 * static and filled once in the static block when the class loads. getServiceName and
 * getOperationName read them and return null for any name not registered. saveInputLog and
 * saveOutputLog stamp the current time, choose a fixed origin label and an action code, and hand
 * off to esbLog, which builds the WorkOrderLogVO and inserts it. Exceptions raised while building
 * or inserting the row are caught and logged.
 */
package com.cydavio.scheduling.service.busi.util;

import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.common.util.ServiceHelper;
import com.cydavio.scheduling.domain.vo.WorkOrderLogVO;
import com.cydavio.scheduling.mapper.WorkOrderLogMapper;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ServiceItfHelper {
	/**
	 * Injected by Spring and used only by esbLog, so the static lookups work without a bean
	 * instance.
	 */
	@Autowired
	protected WorkOrderLogMapper workOrderLogMapper;
	
	/**
	 * Registered under ServiceHelper's class name rather than this class, so its entries appear in
	 * that logger's category.
	 */
	public static final Log log = LogFactory.getLog(ServiceHelper.class);

	/**
	 * The pattern has no millisecond field, so a time formatted and parsed back with it keeps
	 * whole seconds only; for example 10:15:30.742 is stored as 10:15:30.
	 */
	public static final String DATE_TIME_FORMAT = "yyyyMMddHHmmss";
	
	public static final String SID_OPR = "sid";

	/**
	 * A comma followed by the DEL control character (code 127), giving a two-character separator.
	 */
	public static final String SPLIT_STR = "," + (char) 127;
	
	/**
	 * Keyed by simple class name. The map is public and mutable, so any code can add or overwrite
	 * entries at runtime, and the LinkedHashMap keeps registration order.
	 */
	public static Map<String,String> serviceNameMap = new LinkedHashMap<String, String>(); 
	
	/**
	 * Uses the same key style as serviceNameMap, but the key sets differ. The blacklist entry is
	 * keyed BlacklistServiceBulideInput in serviceNameMap and BlacklistServiceImpl here, so one
	 * class name can resolve in one map and give null from the other.
	 */
	public static Map<String,String> operationMap = new LinkedHashMap<String, String>(); 
	
	public static String getServiceName(String clazzName){
		// Returns null when clazzName is null or not registered; a LinkedHashMap lookup with a
		// null key does not throw.
		return serviceNameMap.get(clazzName); 
	}
	
	public static String getOperationName(String clazzName){
		 return operationMap.get(clazzName); 
	}
	//统一处理接口名称和接口名称
	static {
		// Runs once at class load, before any lookup; a repeated put with an existing key replaces
		// the value but keeps its original position.
		serviceNameMap.put("CustInfoListBuildInput", "qryCustInfoList");		//客户信息查询请求接口
		serviceNameMap.put("CustAccountListBuildInput", "qryCustAccountList");	//客户账户查询请求接口
		serviceNameMap.put("DeveloperBuildInput", "queryDeveloper");	//费协信息查询请求接口
		serviceNameMap.put("SerialNumberBuildInput", "qrySerialNumberOwner");	//产品号码查询请求接口
		serviceNameMap.put("WorkSheetSyncServiceImpl", "WorkSheetSyncSer");
		
		
		serviceNameMap.put("DiscountServiceBuildInput", "queryDiscountInfo");
		serviceNameMap.put("WorkOrderBuildInput", "addDiscountWorkOrder");
		serviceNameMap.put("MessageBuildInput", "sendShortMessage");
		serviceNameMap.put("UploadFileBuildInput", "uploadFile");
		
		serviceNameMap.put("EnterpriseInfoBuildInput", "qryEnterpriseInfo");
		serviceNameMap.put("BatchCreateCustBuildInput", "batchCreateCust");
		serviceNameMap.put("QryNextStepStaffListServiceInput", "qryNextStepStaffList");
		serviceNameMap.put("ContractServiceBuildInput", "qryContractInfo");
		
		serviceNameMap.put("OrderCreateAndModifyServiceInput", "orderCreateAndModify");
		serviceNameMap.put("OrderHandlerServiceInput", "orderHandle");
		serviceNameMap.put("AccountAddServiceInput", "accountAdd");		
		serviceNameMap.put("OrderRevocationServiceInput", "orderRevocation");		
		serviceNameMap.put("CreatePendingServiceInput", "createPending");		
		serviceNameMap.put("UpdatePendingSerivceInput", "updatePending");		
		serviceNameMap.put("CreateReadingServiceInput", "creatReading");		
		serviceNameMap.put("IdentityCheckBuildInput", "identityCheck");		
		
		serviceNameMap.put("BlacklistServiceBulideInput", "blacklist");//客户黑名单
		serviceNameMap.put("ArrearsServiceBulideInput", "arrears");//欠费信息
		
		serviceNameMap.put("DwonloadFileApplyEsbClientService", "dwonloadFileApplyEsb");//下载文件接口实现
		serviceNameMap.put("GroupUserInfoDealClientService", "groupUserInfoDeal");//集团信息处理	
		serviceNameMap.put("GroupUserStateChgClientService", "groupUserState");//订购退定和可选包	
		serviceNameMap.put("QryGrpUserListClientService", "gryGrpUserList");//集团用户列表查询
		
		serviceNameMap.put("GetQywxAuthUrlServiceBuildInput", "GetEpWechatOauthLoginAddress");//获取企微认身份认证链接
		serviceNameMap.put("GetQywxUserInfoServiceBuildInput", "GetEmployeeInformationInterface");//获取企微用户信息
        //异常订单处理接口
		serviceNameMap.put("ChangeAbnormalOrderServiceInput", "changeAbnormalOrder");//异常订单处理
		serviceNameMap.put("QueryOrderProgressServiceInput", "queryOrderProgress");//订单进度查询
		//通用工单信息
		serviceNameMap.put("ApplyOrderServiceInput", "applyOrder");//通用工单信息接口
		
		//终端，商品服务
		serviceNameMap.put("ProductServiceBuildInput", "productSearchInfo");//商品搜索
		serviceNameMap.put("ByGoodCodeServiceBuildInput", "byGoodCode");//商品详情
		serviceNameMap.put("ProductTypeServiceBuildInput", "productTypeInfo");//小类目
		serviceNameMap.put("GoodsListInCategroyBuildInput", "goodsListInCategroy");//小类目商品列表
		serviceNameMap.put("SaleGoodsListInCategroyBuildInput", "saleGoodsListInCategroy");//大类目商品列表

		serviceNameMap.put("IpCreateServiceBuildInput", "ipCreate");//i购微购-》生成授权服务二维码
		serviceNameMap.put("IpSearchServiceBuildInput", "ipSearch");//i购微购-》查询微信授权结果
		

		
		// Most entries here map a class name to itself, while the group starting at
		// BlacklistServiceImpl maps to lower-camel names instead.
		operationMap.put("CustInfoListBuildInput", "CustInfoListBuildInput");
		operationMap.put("CustAccountListBuildInput", "CustAccountListBuildInput");
		operationMap.put("DeveloperBuildInput", "DeveloperBuildInput");
		operationMap.put("SerialNumberBuildInput", "SerialNumberBuildInput");
		operationMap.put("WorkSheetSyncServiceImpl", "WorkSheetSyncServiceImpl");
		operationMap.put("DiscountServiceBuildInput", "DiscountServiceBuildInput");
		
		operationMap.put("WorkOrderBuildInput", "WorkOrderBuildInput");
		operationMap.put("MessageBuildInput", "MessageBuildInput");
		operationMap.put("UploadFileBuildInput", "UploadFileBuildInput");
		
		operationMap.put("EnterpriseInfoBuildInput", "EnterpriseInfoBuildInput");
		operationMap.put("BatchCreateCustBuildInput", "BatchCreateCustBuildInput");
		operationMap.put("QryNextStepStaffListServiceInput", "QryNextStepStaffListServiceInput");
		operationMap.put("ContractServiceBuildInput", "ContractServiceBuildInput");
		
		operationMap.put("OrderCreateAndModifyServiceInput", "OrderCreateAndModifyServiceInput");
		operationMap.put("OrderHandlerServiceInput", "OrderHandlerServiceInput");
		operationMap.put("AccountAddServiceInput", "AccountAddServiceInput");
		operationMap.put("OrderRevocationServiceInput", "OrderRevocationServiceInput");
		operationMap.put("CreatePendingServiceInput", "CreatePendingServiceInput");
		operationMap.put("UpdatePendingSerivceInput", "UpdatePendingSerivceInput");
		operationMap.put("CreateReadingServiceInput", "CreateReadingServiceInput");
		operationMap.put("IdentityCheckBuildInput", "IdentityCheckBuildInput");
		operationMap.put("GetQywxAuthUrlServiceBuildInput", "GetQywxAuthUrlServiceBuildInput");  //获取企微认身份认证链接
		operationMap.put("GetQywxUserInfoServiceBuildInput", "GetQywxUserInfoServiceBuildInput");  //获取企微用户信息
		
		operationMap.put("BlacklistServiceImpl", "blacklistService");//客户黑名单
		operationMap.put("ArrearsServiceImpl", "arrearsService");//欠费信息
		operationMap.put("DwonloadFileApplyEsbService", "dwonloadFileApplyEsbService");//下载文件
		operationMap.put("GroupUserInfoDealService", "groupUserInfoDealService");//集团信息处理
		operationMap.put("GroupUserStateService", "groupUserStateService");
		operationMap.put("QryGrpUserListService", "gryGrpUserListService");
		
		operationMap.put("ProductServiceBuildInput", "ProductServiceBuildInput");//商品搜索
		operationMap.put("ByGoodCodeServiceBuildInput", "ByGoodCodeServiceBuildInput");//商品详情
		operationMap.put("ProductTypeServiceBuildInput", "ProductTypeServiceBuildInput");//小类目
		operationMap.put("GoodsListInCategroyBuildInput", "GoodsListInCategroyBuildInput");//小类目商品列表
		operationMap.put("SaleGoodsListInCategroyBuildInput", "SaleGoodsListInCategroyBuildInput");//大类目商品列表
		
		operationMap.put("IpCreateServiceBuildInput", "IpCreateServiceBuildInput");//i购微购-》生成授权服务二维码
		operationMap.put("IpSearchServiceBuildInput", "IpSearchServiceBuildInput");//i购微购-》查询微信授权结果
		
		operationMap.put("ChangeAbnormalOrderServiceInput", "ChangeAbnormalOrderServiceInput");//异常订单处理
		operationMap.put("QueryOrderProgressServiceInput", "QueryOrderProgressServiceInput");//订单进度查询
		//通用工单信息
		operationMap.put("ApplyOrderServiceInput", "ApplyOrderServiceInput");//通用工单信息接口
	}
	
	
	
	/**
	 * REQUIRES_NEW suspends any caller transaction and commits the log row on its own, so the row
	 * survives a later rollback of the business work. This holds only when the call goes through
	 * the Spring proxy, not through a call from inside this class. Action code "0" and an empty
	 * response code distinguish this row from saveOutputLog's.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class, timeout = 30)
	public void saveInputLog(String input, String transId, String ser, String operation, String busiId){
		esbLog(input, "广州订单中心", transId, ser, operation, "0", "", "",
				CommonUtil.formatDate(new Date(), DATE_TIME_FORMAT),busiId,"");
	}
	
	/**
	 * Opens the same kind of separate 30-second transaction as saveInputLog, but records action
	 * code "1", a different fixed origin label and the caller's rspCode.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class, timeout = 30)
	public void saveOutputLog(String output, String transId, String ser, String operation, String busiId,String rspCode){
		esbLog(output, "北分订单中心", transId, ser, operation, "1", "", "",
				CommonUtil.formatDate(new Date(), DATE_TIME_FORMAT),busiId,rspCode);
	}
	
	/**
	 * When called directly rather than through the save methods, the insert joins whatever
	 * transaction the caller has, if any.
	 */
	public void esbLog(String logInfo, String origDomain, String transIdo,
			String serviceName, String operateName, String actionCode,
			String routeType, String routeValue, String processTimeStr,String busiId,String rspCode){
		try {
			WorkOrderLogVO vo = new WorkOrderLogVO();
			vo.setOrigDomain(origDomain);
			vo.setTransIdo(transIdo);
			vo.setServiceName(serviceName);
			vo.setOperateName(operateName);
			vo.setActionCode(actionCode);
			vo.setRouteType(routeType);
			vo.setRouteValue(routeValue);
			// processTimeStr has to follow DATE_TIME_FORMAT (14 digits, year to second); if
			// parsing throws, the catch below handles it and no row is written.
			vo.setProcessTime(CommonUtil.parseDate(processTimeStr, DATE_TIME_FORMAT));
			vo.setCloblog(logInfo);
			vo.setCreateTime(new Date());
			vo.setBusiId(busiId);
			vo.setRspCode(rspCode);
			workOrderLogMapper.insertWordOrderLog(vo);
	}catch(Exception e){
			// The message, the full log text and busiId are logged, and the stack trace goes to
			// standard error. The caller sees normal completion, so the REQUIRES_NEW method's
			// rollbackFor is never triggered by an insert error.
			log.error("esbLog error! >>> " + e.getMessage()+",logInfo >>> "+logInfo+",>>busiId"+busiId);
			e.printStackTrace();
		}
	}

	
}
