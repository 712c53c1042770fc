/*
 * Collects the shared constants of the scheduling code: service order type codes, cache lifetimes
 * in seconds, cache key prefixes, Spring bean names looked up at runtime, task, node and receipt
 * flow codes, dictionary type keys, product, fee and customer attribute codes, and workflow
 * element names. Nested static classes and the RedisKey interface group related codes under one
 * name, as in Constants.TaskCode.ORDER_AUDIT. Most values are Strings, so matching must use equals
 * rather than ==. Some texts repeat across groups, such as "OrderStartRent" and "ORD10012", so a
 * bare string cannot tell those groups apart.
 */
package com.cydavio.scheduling.common.util;

public class Constants {

	/**
	 * Service order type codes as two-digit text; CorsConstant keeps the parallel set "11", "22"
	 * and "33", so the two sets never share a value.
	 */
	public static final String SRV_ORDER_CUS = "01";
	public static final String SRV_ORDER_BUS = "02";
	public static final String SRV_ORDER_SRV = "03";
	
	/**
	 * Cache lifetimes count seconds: 3600 is 60 × 60, one hour, and each following value is a
	 * multiple of it.
	 */
	public static final int EXRP_HOUR = 3600;// 缓存时长
	/**
	 * 10800 = 3 × 3600, three hours.
	 */
	public static final int EXRP_HOUR_THREE= 10800;
	/**
	 * 43200 = 12 × 3600, twelve hours.
	 */
	public static final int EXRP_HOUR_HALF = 43200;
	/**
	 * 86400 = 24 × 3600, one day.
	 */
	public static final int EXRP_DAY = 86400;
	/**
	 * 604800 = 7 × 86400, one week.
	 */
	public static final int EXRP_WEEK = 604800;
	/**
	 * 2592000 = 30 × 86400, a 30-day month.
	 */
	public static final int EXRP_MONTH = 2592000;

	/**
	 * Held as the text "200", so it matches a string status field; equals against the int 200 or
	 * an Integer is always false.
	 */
	public static final String SUCCESS = "200";
	public static final String NOW = "now";
	/**
	 * Matches what Class.toString() returns for String.class, so comparing a type's toString()
	 * with it tells whether that type is String.
	 */
	public static final String CLASS_STRING = "class java.lang.String";

	/**
	 * Base prefix for cache keys; PROP_PARAMS_VO_BASE_MODULE and the GENERAL_CODE prefixes below
	 * all begin with the same "orderDeal_" text, so a key pattern built from it covers them as
	 * well.
	 */
	public static final String REDIS_KEY_START ="orderDeal_";

	/**
	 * 处理人分隔符
	 */
	public static final String Process_user_split = ",";
	/**
	 * 规则所用的 or
	 */
	public static final String factor_split_or = "||";
	/**
	 * 规则所用的 and
	 */
	public static final String factor_split_and = "&";
	/**
	 * 属性所用的 前缀
	 */
	public static final String PROP_HTML_NAME_PREFIX = "WRITE_PROP_";  //属性所用的 前缀

	/**
	 * This code, like most values here, is a String, so callers have to compare it with equals.
	 */
	public static final String OPR_CODE_ORDERRECEIVE = "orderReceive";

	/**
	 * Non-final static field: its value is whatever was last assigned in this JVM, which need not
	 * be the literal shown.
	 */
	public static String ORDER_SOURCE_ONESTOP = "18";

	public static String ORDER_SOURCE_DDZX = "17";

	/**
	 * Compared as exact text, so a result counts as success only when it carries exactly these two
	 * Chinese characters.
	 */
	public static String DEAL_RESULT_SUCCESS = "成功";

	/**
	 * Same text as SRV_ORDER_BUS; only the field being compared tells the two meanings apart.
	 */
	public static String TASK_TYPE_INTF = "02";

	/**
	 * 任务外呼标记
	 */
	public static String TASK_DEAL_INTF  ="Task_deal_intf";

	/**
	 * 任务外呼开启
	 */
	public static String TASK_DEAL_ON  ="ON";

	/**
	 * Key names whose values equal their own field names, used to look entries up rather than as
	 * data.
	 */
	public  static  String  NeedAllCompleteTaskCodes = "NeedAllCompleteTaskCodes";

	public  static  String  NeedAllDealWorksheetIds = "NeedAllDealWorksheetIds";

	public  static  String  exceptGoods = "exceptGoods";

	public  static  String MQ_TAG_BEFORE = "_IFC_";

	/**
	 * Boxed Integer zero; compare with equals or by unboxing, because == between two Integer
	 * objects compares references.
	 */
	public  static  Integer MQ_SUCCESS  =0;
	
	public static final String taskdeal_type="Taskdeal";

	/**
	 * 缓存 KEY 前缀
	 */
	public static String PROP_PARAMS_VO_BASE_MODULE = "orderDeal_Prop_Params_VO_base_module_";
	/**
	 * No prefix in this group is the start of another, so keys built on different prefixes cannot
	 * coincide.
	 */
	public static String GENERAL_CODE_GETCODEVOBYID = "orderDeal_general_code_getCodeVOById_";
	public static String GENERAL_CODE_GETCODEVOBYTYPE = "orderDeal_general_code_getCodeVOsByType_";
	public static String GENERAL_CODE_GETHSFCODEVALUENAME = "orderDeal_general_code_getHSFCodeValueName_";
	public static String GENERAL_CODE_GETCODEVALUEBYTYPE = "orderDeal_general_code_getCodeValuesByType_value";
	public static String GENERAL_CODE_GETDictCODEVALUEBYTYPE = "orderDeal_general_code_getDictCodeValuesByType_value_";

	/**
	 * Spring Bean 名称
	 */
	public static String TASKWRITEPROPCONFIGSERVICE_BEAN_NAME = "taskWritePropConfigServiceImpl";
	/**
	 * Bean names passed to CrmContexts.getBean; each must equal the name the bean is registered
	 * under, or Spring throws when the lookup runs.
	 */
	public static String TaskWritePropRefService_BEAN_NAME = "taskWritePropRefServiceImpl";
	public static String TaskWritePropFactorService_BEAN_NAME = "taskWritePropFactorServiceImpl";
	public static String TaskWriteModuleService_BEAN_NAME = "taskWriteModuleServiceImpl";
	public static String WORKSHEETSERVICE_BEAN_NAME = "workOrderServiceImpl";
	public static String WSMEMBERITEMSERVICE_BEAN_NAME = "workOrderMemberItemServiceImpl";
	public static String WsMemberTaskService_BEAN_NAME = "workOrderMemberTaskServiceImpl";
	public static String iOrderHSFService_BEAN_NAME = "iOrderHSFService";
	public static String WsCodeService_BEAN_NAME = "workOrderCodeServiceImpl";
	public static String TblCodeService_BEAN_NAME = "tblCodeServiceImpl";
	public static String TblAttachService_BEAN_NAME = "tblAttachServiceImpl";
	public static String orderSignService_BEAN_NAME = "orderSignService";
	public static String logSaveService_BEAN_NAME = "logSaveService";
	public static String orderProviderOpenService_BEAN_NAME = "orderProviderOpenService";

	/**
	 * 任务编码
	 */
	public static final class TaskCode{
        /**
         * 订单审核
         */
		public static final String ORDER_AUDIT = "OrderAudit";
		/**
		 * 订单开通派发
		 */
		public static final String ORDER_DEAL_OPEN = "OrderDealOpen";
        /**
         * 订单异常处理
         */
		public static final String ORDER_EXCEPTION_DEAL = "OrderExceptionDeal";
        /**
         * 1付费订单启租
         */
		public static final String ORDER_START_RENT = "OrderStartRent";
        /**
         * 1付费订单启租分省审核
         */
		public static final String ORDER_START_RENT_AUDIT = "OrderStartRentAudit";
		/**
		 * 0付费订单发送协议
		 */
		public static final String ORDER_SEND_AGREEMENT = "OrderSendAgreement";
        /**
         * 签收
         */
		public static final String ORDER_SIGNED = "OrderSigned";
        /**
         * 订单完成并回单检查
         */
		public static final String ORDER_DEAL_CHECK_RETURN_RESULT = "OrderDealCheckReturnResult";
		public static final String ORDER_CHECK_CITY_AUDIT = "OrderCheckCityAudit";
		public static final String ORDER_CHECK_PROVINCE_AUDIT = "OrderCheckProvinceAudit";
        /**
         * 账务处理
         */
		public static final String ORDER_BILLING = "OrderBilling";
        /**
         * 1付费账单聚合及数据查询
         */
		public static final String ORDER_RECEIVE_BILL_FIRST = "OrderReceiveBillFirst";
        /**
         * 1付费订单账单删除及数据查询
         */
		public static final String ORDER_RECEIVE_BILL_SECOND = "OrderReceiveBillSecond";
        /**
         * IP资源申请(自有)
         */
		public static final String ORDER_IP_RESOURCES_OWN = "OrderIPResourcesOwn";
		/**
		 * 用户信息同步
		 */
		public static final String ORDER_USER_INFO_SYNC = "OrderUserInfoSync";
		/**
		 * 账务处理（一次性费用计费）
		 */
		public static final String ORDER_FEE_ONE_CHARGE = "OrderfeeOneCharge";
		
		/**
		 * Private constructor: TaskCode only holds constants and cannot be instantiated from
		 * outside the class.
		 */
		private TaskCode() {
		}
	}

	/**
	 * 字典类型（业务流程定义结构）
	 */
	public static final class dictType {
		public static final String ORDER_STATE = "order_template_orderStatus";
		public static final String ORDER_NODE = "order_template_orderNode";
		public static final String FLOW_KEY = "flowKey";
	}
	
	/**
	 * Same keys as dictType with a "cors_" prefix, which keeps the two dictionaries apart.
	 */
	public static final class corsOrderDictType {
		public static final String ORDER_STATE = "cors_order_template_orderStatus";
		public static final String ORDER_NODE = "cors_order_template_orderNode";
	}
	
	public static final class worksheetsType {
		public static final String OPERATES = "operates";
		public static final String GET_INSERT_FILE = "getInsertFile";
		public static final String GET_EDIT_FEES = "getEditFees";
		/**
		 * 回单详情
		 */
		public static final String OOP_GET_DETAIL = "oopGetDetail";
	}

	/**
	 * 产品属性表
	 *
	 */
	public static final class goodsAttrsType {
		/**
		 * A端城市
		 */
		public static final String A_CITY = "2_0000209";
		/**
		 * Z端城市
		 */
		public static final String Z_CITY = "2_0000105";
		/**
		 * A端覆盖地址
		 */
		public static final String A_INSTALLATION_ADDRESS = "2_0000211";
		/**
		 * Z端覆盖地址
		 */
		public static final String Z_INSTALLATION_ADDRESS = "2_0000117";
		/**
		 * A 端端口接入类型
		 */
		public static final String A_INTERFACE_TYPE = "2_0000008";
		/**
		 * Z 端端口接入类型
		 */
		public static final String Z_INTERFACE_TYPE = "2_0000010";
	}

	/**
	 * 月租金额
	 *
	 */
	public static final class feeAttrsType {
		/**
		 * 协议月租金额
		 */
		public static final String MONTHLY_AGREEMENT_RENT = "200000133";
		/**
		 * 标准月租金额
		 */
		public static final String STANDARD_MONTHLY_RENT = "200000132";
		/**
		 * 首月免租月数
		 */
		public static final String FIRST_MONTH = "200000170";
		/**
		 * 末月免租月数
		 */
		public static final String END_MONTH = "200000171";
		/**
		 * 协议总价
		 */
		public static final String AGREEMENT_PRICE = "200000169";
		/**
		 * 标准总价 200001354
		 */
		public static final String STANDARD_PRICE = "200001354";
		/**
		 * 入网时间
		 */
		public static final String ENTRY_TIME = "200000172";
		/**
		 * 失效时间
		 */
		public static final String FAILURE_TIME = "200000173";
	}

	/**
	 * 客户属性表
	 */
	public static final class customerAttrsType {
		/**
		 * 客户类别
		 */
		public static final String CUST_TYPE = "custType";
		/**
		 * 业务受理类型
		 */
		public static final String FIRST_CALLING_TYPE = "firstCallingTypeCode";
		/**
		 * 经办人证件类型
		 */
		public static final String OPERATOR_ID_TYPE = "idType";
	}

	/**
	 * 工单项元组属性标记表
	 *
	 */
	public static final class wsMemberItemType {
		/**
		 * A端 Z端属性标记编码
		 */
		public static final String AZ_FLAG = "YZS10004";
	}

	/**
	 * 产品目录ID
	 *
	 */
	public static final class goodsCateId {
		/**
		 * 互联网专线
		 */
		public static final String HLW = "2000161";
		/**
		 * MV VPN
		 */
		public static final String MV_VPN = "2000615";
	}

	/**
	 * 自定义任务code KEY
	 */
	public static final class TASK_CODE {
		/**
		 * A端节点
		 */
		public static final String A_POINT = "APoint";
		/**
		 * Z端节点
		 */
		public static final String Z_POINT = "ZPoint";
	}

	/**
	 * Element names of BPMN 2.0 XML, spelled in the same camel case, so they match element names
	 * exactly.
	 */
	public static final class bpmBpmnDefKey {
		/**
		 * 子流程
		 */
		public static final String CALL_ACTIVITY = "callActivity";
		/**
		 * 嵌入式子流程 - 可不使用
		 */
		public static final String SUB_PROCESS = "subProcess";
		/**
		 * 用户任务
		 */
		public static final String USER_TASK = "userTask";
		/**
		 * 接收任务
		 */
		public static final String RECEIVE_TASK = "receiveTask";
		/**
		 * 排它网关 - 使用表达式设置条件跳转
		 */
		public static final String EXCLUSIVE_GATEWAY = "exclusiveGateway";
		/**
		 * 并行行网关 - 使用表达式设置条件跳转
		 */
		public static final String PARALLEL_GATEWAY = "parallelGateway";
		/**
		 * 连线 - 可设置条件 / 直接连接两个节点
		 */
		public static final String SEQUENCE_FLOW = "sequenceFlow";
	}

	/**
	 * 环节 / 单据类型 类型标记
	 */
	public static final class receiptType {
		/**
		 * 审核
		 */
		public static final String CHECK = "check";

		/**
		 * 开通
		 */
		public static final String OPEN = "open";

		/**
		 * 启租
		 */
		public static final String START_RENT = "startRent";

	}

	/**
	 * 单据标记编码 （工单项元组属性标记表 - 根据ATTR QSID 取值）
	 *
	 */
	public static final class receiptFlowKey{
		/**
		 * Each value is spelled exactly as its field name.
		 */
		public static final String OrderOssCheckReceive = "OrderOssCheckReceive"; 			//九通审核回单
		public static final String OrderYZCheckReceive = "OrderYZCheckReceive"; 			//一证审核回单
		public static final String OrderOssReceive = "OrderOssReceive"; 					//九通开通回单
		public static final String OrderOssIncludeCheckReceive = "OrderOssIncludeCheckReceive"; //九通母单,子单未审核完成
		public static final String OrderYZOpenReceive = "OrderYZOpenReceive"; 				//一证开通回单
		public static final String OrderOssReceive_cancek = "OrderOssReceive_cancek"; 		//开通环节取消回单[返回九通]
		public static final String OrderOssReceive_transfer = "OrderOssReceive_transfer"; 	//开通环节转派回单[返回九通]
		/**
		 * Same text as TaskCode.ORDER_START_RENT and the top-level ORDER_START_RENT, so the string
		 * alone cannot tell a receipt flow key from the task code.
		 */
		public static final String OrderStartRent = "OrderStartRent"; 						//启租环节处理回单
		public static final String OrderAutoStartRent = "OrderAutoStartRent"; 				//自动启租回单
		public static final String OrderYZOpenStartRentResult = "OrderYZOpenStartRentResult"; //一证启租回单 
	}

	/**
	 * 自定义参数 Redis KEY
	 */
	public interface RedisKey {
		/**
		 * 流程配置 Redis KEY
		 */
		String PROC_CONFIG_COND = "order_ProcConfigCond_";

	}

	/**
	 * 流程操作处理返回标识
	 */
	public static final String PROCESS_RESULT_SUCCESS = "1";
	/**
	 * Process results are the text "1" for success and "0" for failure, not booleans or numbers.
	 */
	public static final String PROCESS_RESULT_FAILURE = "0";

	/**
	 * 特殊操作类型
	 */
	public static final String SPECIAL_OP_TYPE_LOCK = "LOCK";
	/**
	 * LOCK and RELEASE also appear in SPECIAL_BPM_OPTION_CODE, a comma-separated list of six
	 * codes.
	 */
	public static final String SPECIAL_OP_TYPE_RELEASE = "RELEASE";

	/**
	 * 用于判断主品还是附加品的标识编码,表中ITEM_ID编码为2_0000113,该字段值固定为1开头,如：1,10,11,1equ,1,10,11,1i等
	 */
	public static final String PRODUCT_ZNODE_CODE = "2_0000113";
	
	 /**
     * 用于URGENT倒计时:系统字典中同样的定义
     * order_timeout.product
     */
    public static final String ORDER_TIMEOUT_CODE = "ORD10012";
    
    /**
     * Same value as ORDER_TIMEOUT_CODE, so either field selects the same dictionary entry.
     */
    public static final String FINISH_TIME_CODE = "ORD10012";//待定
    
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds in a day; the product is computed in int, fits
     * well below 2,147,483,647, and is then widened to long.
     */
    public static final long DAY_MS = 24*60*60*1000;
    
    /**
     * 正常完成后自动回单标识编码
     */
    public static final String FINISH_CODE_ONE = "04";
    
    public static final String FINISH_CODE_TWO = "05";
    
    /**
     * 启租任务
     * order_template_orderNode
     */
    public static final String ORDER_START_RENT = "OrderStartRent";
    
    /**
     * 完成并回单
     */
    public static final String ORDER_DEAL_CHECK_RETURN_RESULT = "OrderDealCheckReturnResult";
    
    /**
     * 特殊操作bpm code码
     */
    public static final String SPECIAL_BPM_OPTION_CODE = "URGENT,POSTPONE,LOCK,RELEASE,ALTER,CANCEL";

    /**
     * 订单中心（订单提供方）地址，系统属性 order.provider.url，默认本机的替身服务
     */
    public static final String ORDER_PROVIDER_URL = System.getProperty("order.provider.url", "http://127.0.0.1:18080");
}
