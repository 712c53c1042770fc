package com.cydavio.scheduling.common.util;

/**
 * Result of a work-order deal log (WorkOrderDealLog.result): 1 success, 0 failure.
 */
public enum DealLogResult {
	/**
	 * 成功
	 */
	SUCCESS(1, "成功"),

	/**
	 * 失败
	 */
	FAIL(0, "失败");

	private final Integer code;

	private final String name;

	DealLogResult(Integer code, String name) {
		this.code = code;
		this.name = name;
	}

	public Integer getCode() {
		return code;
	}

	/**
	 * The name of the code, or null for an unknown code.
	 */
	public static String getName(Integer code) {
		for (DealLogResult value : values()) {
			// Integer equals matches only Integer, so a Long 1 never matches and gives null. An
			// unknown code also gives null.
			if (value.code.equals(code)) {
				return value.name;
			}
		}
		return null;
	}
}
