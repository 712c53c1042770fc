package com.cydavio.scheduling.common.util;

/**
 * Failure type of a work-order deal log (WorkOrderDealLog.failType).
 */
public enum DealLogFailType {
	/**
	 * 请求超时
	 */
	TIMEOUT("01", "请求超时"),

	/**
	 * 参数不正确
	 */
	PARAM_ERROR("02", "参数不正确"),

	/**
	 * 处理异常
	 */
	DEAL_ERROR("03", "处理异常"),

	/**
	 * 其他
	 */
	OTHER("99", "其他");

	private final String code;

	private final String name;

	DealLogFailType(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	/**
	 * The name of the code; an unknown code is returned as it is.
	 */
	public static String getName(String code) {
		for (DealLogFailType value : values()) {
			// value.code is never null and sits on the left of equals, so a null code matches
			// nothing and is returned as null.
			if (value.code.equals(code)) {
				return value.name;
			}
		}
		return code;
	}
}
