package com.cydavio.scheduling.common.util;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import cn.hutool.core.date.DateUtil;

/**
 * Date helpers for the order and work-order statistics. Weeks run Monday to Sunday; the end of a
 * day, week or month is its last millisecond.
 */
public class DateUtils {

	/**
	 * Formats the date with the pattern, for example "yyyy-MM-dd HH:mm:ss"; null gives null.
	 */
	public static String getStrByDate(Date date, String pattern) {
		return ComUtil.formatDate(date, pattern);
	}

	/**
	 * Parses date text by its length, as ComUtil.parseDateFormat does (yyyy-MM-dd,
	 * yyyy-MM-dd HH:mm:ss, yyyyMMddHHmmss, ...); text it can't read gives null.
	 */
	public static Date transDate(String str) {
		return ComUtil.parseDateFormat(str);
	}

	/**
	 * True when date is later than the time given as text; text that can't be parsed gives false.
	 */
	public static boolean DateAfter(Date date, String str) {
		Date other = transDate(str);
		// A null or unreadable str gives false rather than throwing, but date itself must not be
		// null.
		return other != null && date.after(other);
	}

	/**
	 * The day that lies the given number of days before date, as yyyy-MM-dd; a negative number
	 * counts forward, so -3 is three days after date.
	 */
	public static String getDateBefore(Date date, int day) {
		// The offset is negated. Example: day 3 from the 10th of a month gives the 7th.
		return getStrByDate(DateUtil.offsetDay(date, -day), "yyyy-MM-dd");
	}

	/**
	 * The month of date moved by the given number of months, as yyyyMM; 0 is the month of date and
	 * -1 the month before.
	 */
	public static String getDateBeforeMonth(Date date, int month) {
		// Unlike getDateBefore, the offset is added as given, so month -1 from any March date
		// gives that year's February as yyyy02.
		return getStrByDate(DateUtil.offsetMonth(date, month), "yyyyMM");
	}

	/**
	 * Milliseconds of 00:00:00.000 on the day of date.
	 */
	public static Long getZeroOfDayTime(Date date) {
		// Midnight is taken in the JVM's default time zone.
		return DateUtil.beginOfDay(date).getTime();
	}

	/**
	 * Monday 00:00:00.000 of the week of date.
	 */
	public static Date getBeginDayOfWeek(Date date) {
		return DateUtil.beginOfWeek(date);
	}

	/**
	 * Sunday 23:59:59.999 of the week of date.
	 */
	public static Date getEndDayOfWeek(Date date) {
		return DateUtil.endOfWeek(date);
	}

	/**
	 * Milliseconds of the start of the month of date under "first" and of its end under "last".
	 */
	public static Map<String, Long> getFirstdayLastdayMonth(Date date) {
		Map<String, Long> map = new HashMap<>();
		map.put("first", DateUtil.beginOfMonth(date).getTime());
		// "last" is the month's final millisecond, so it is inclusive; compare with <= against it.
		map.put("last", DateUtil.endOfMonth(date).getTime());
		return map;
	}
}
