package com.cydavio.core.common;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

import com.cydavio.scheduling.common.util.ComUtil;

/**
 * Common helpers: the checks and date helpers are those of ComUtil (whose private constructor
 * rules out extending it); isBlank/isNotBlank are added. It is a bean because
 * WorkOrderServiceImpl autowires it, though every method is static.
 */
@Component
public class CommonUtil {

	/**
	 * @see ComUtil#isEmpty(Object)
	 */
	public static boolean isEmpty(Object obj) {
		// Plain delegation, so code that calls CommonUtil and code that calls ComUtil judge
		// emptiness alike. Change the rule in ComUtil.
		return ComUtil.isEmpty(obj);
	}

	/**
	 * @see ComUtil#isNotEmpty(Object)
	 */
	public static boolean isNotEmpty(Object obj) {
		return ComUtil.isNotEmpty(obj);
	}

	/**
	 * null, "" and whitespace are blank; unlike isEmpty, the text "null" is not.
	 */
	public static boolean isBlank(String str) {
		return StringUtils.isBlank(str);
	}

	/**
	 * True only for text with at least one non-whitespace character, so " " gives false.
	 */
	public static boolean isNotBlank(String str) {
		return StringUtils.isNotBlank(str);
	}

	/**
	 * @see ComUtil#killNull(Object)
	 */
	public static String killNull(Object o) {
		return ComUtil.killNull(o);
	}

	/**
	 * @see ComUtil#formatDate(Date, String)
	 */
	public static String formatDate(Date date, String format) {
		return ComUtil.formatDate(date, format);
	}

	/**
	 * @see ComUtil#parseDate(String, String)
	 */
	public static Date parseDate(String date, String format) {
		return ComUtil.parseDate(date, format);
	}

	/**
	 * @see ComUtil#parseDateFormat(String)
	 */
	public static Date parseDateFormat(String str) {
		// Text that can't be parsed gives null, so check the result before using the date.
		return ComUtil.parseDateFormat(str);
	}
}
