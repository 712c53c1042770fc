/*
 * Shared code values: product type codes that CommonUtils.loadProductTypeCode returns, a 21–27
 * code series, and industry codes 10000–10007 that CommonUtils maps to and from role orders.
 * tokenkey, limit and nextIndex are public, static and non-final, so a change made anywhere is
 * seen by every user of the class.
 */
package com.cydavio.scheduling.common.util;

/**
 * 常量
 */
public class ConstantUtil {

	public static String tokenkey = "custcenter";
	public static int limit = 10;
	public static int nextIndex = 1;

	public static final String SYSPOSTCODE="P00000002";
	
	
	public static final String YUN="1";
	public static final String IDC="2";
	public static final String JICHU="3";
	public static final String HULIANWANG="4";
	public static final String WULIANWANG="6";
	public static final String DASHUJU="7";
	public static final String ICT="8";
	
	
	public static final String ICE_4G="21";
	public static final String QUANGUO ="22";
	public static final String JIKE ="23";
	public static final String LILIANG ="24";
	public static final String I2 ="25";
	public static final String G5 ="26";   //5G
	public static final String OTHER ="27";		
	
	
	public static final String JINRONG="10000"; 
	public static final String DANGZHENGJUN="10001"; 
	public static final String JIAOYU ="10002"; 
	public static final String YIWEI ="10003"; 
	public static final String JIAOTONG ="10004";  
	public static final String NENGYUAN ="10005";   
	public static final String HUANLIANWANG ="10006"; 
	public static final String QITA ="10007"; 
	
}
