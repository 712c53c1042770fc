package com.cydavio.scheduling.common.util;

/**
 * Deal result written to a work order when a task ends (WorkOrder.dealResult). Callers pass
 * either a code or the result text itself (通过, 处理成功, ...).
 */
public enum DealResult {
	/**
	 * 通过
	 */
	PASS("1", "通过"),

	/**
	 * 不通过
	 */
	NOT_PASS("0", "不通过");

	private final String code;

	private final String name;

	DealResult(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	/**
	 * The name of the code; any other value, such as a result text, is returned as it is, so the
	 * work order always keeps a non-empty result when one was given.
	 */
	public static String getName(String code) {
		for (DealResult value : values()) {
			// Only "1" and "0" are translated. Text such as "通过" matches neither code and is
			// returned unchanged.
			if (value.code.equals(code)) {
				return value.name;
			}
		}
		return code;
	}
}
