/*
 * Service order type codes "11", "22" and "33", kept apart from the "01" to "03" codes in
 * Constants.
 */
package com.cydavio.scheduling.common.util;

public class CorsConstant {
	public static final String SRV_CORS_ORDER_CUS = "11";
	public static final String SRV_CORS_ORDER_BUS = "22";
	public static final String SRV_CORS_ORDER_SRV = "33";
}
