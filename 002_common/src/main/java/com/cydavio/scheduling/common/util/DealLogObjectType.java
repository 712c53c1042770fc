package com.cydavio.scheduling.common.util;

/**
 * System a work-order deal log talked to (WorkOrderDealLog.interactiveObject).
 */
public enum DealLogObjectType {
	/**
	 * 用户中心
	 */
	USER_CENTER("01", "用户中心"),

	/**
	 * OSS2.0
	 */
	OSS("02", "OSS2.0");

	private final String code;

	private final String name;

	DealLogObjectType(String code, String name) {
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
		// An unknown or null code is returned unchanged, so a stored code is never replaced by an
		// empty name.
		for (DealLogObjectType value : values()) {
			if (value.code.equals(code)) {
				return value.name;
			}
		}
		return code;
	}
}
