/*
 * Static helpers for SimpleDateFormat parsing and formatting, emptiness tests, null-to-string
 * conversion, list and array conversion, stack-trace capture, JAXB marshalling and writing an HTML
 * response. parseDateFormat chooses a pattern from the input length and hands the work to
 * parseDate; getFinalDate and formatStand build on it. isEmpty is the guard used by parseDate,
 * stringToStrArray, arrayToList and isNumber. Each date method makes its own formatter, and only
 * the JAXB marshaller cache is shared between calls.
 */
package com.cydavio.scheduling.common.util;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class ComUtil {

	/**
	 * The cache is keyed by class name and keeps a single Marshaller per class;
	 * marshallerObj2Str4Jaxb is synchronized, so that Marshaller is never used by two threads at
	 * once.
	 */
	private static final Map<String, Marshaller> marshallerMap = Collections
			.synchronizedMap(new HashMap<String, Marshaller>());

	/**
	 * Default text that killNull returns for null and that list2String returns for an empty list.
	 */
	private static final String NULL_STRING = "";

	private ComUtil() {
	}

	/**
	 * 校验字符串是否为合法的 yyyyMMddHHmmss 日期
	 */
	public static boolean checkDateFormatAndValidate(String strDateTime) {
		// Parsing then reformatting rejects values that the lenient parser rolls over, for example
		// month 13 moving into the next year, because the reformatted text no longer equals the
		// input; null input throws inside and yields false.
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			Date ndate = format.parse(strDateTime);
			String str = format.format(ndate);
			return str.equals(strDateTime);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 校验字符串是否为指定格式的合法日期
	 */
	public static boolean checkDateFormatAndValidate(String strDateTime, String type) {
		try {
			// An invalid pattern makes the constructor throw, and that is caught and reported as
			// false.
			SimpleDateFormat format = new SimpleDateFormat(type);
			Date ndate = format.parse(strDateTime);
			String str = format.format(ndate);
			return str.equals(strDateTime);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns null for a null throwable; otherwise the full printed stack trace, decoded with the
	 * platform default charset.
	 */
	public static String exception2String(Throwable t) throws IOException {
		if (t == null) {
			return null;
		}
		try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
			t.printStackTrace(new PrintStream(baos));
			return baos.toString();
		}
	}

	public static String formatDate(Date date) {
		return formatDate(date, "yyyy-MM-dd HH:mm:ss");
	}

	public static String formatDate(Date date, String format) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		// A null date yields null, not an empty string.
		if (date != null)
			return simpleDateFormat.format(date);
		return null;
	}

	public static Date parseDate(String date, String format) {
		// A blank string or the text "null" yields null before any parsing.
		if (isEmpty(date)) {
			return null;
		}
		if (isEmpty(format)) {
			format = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		java.util.Date resultDate = null;
		try {
			// Unlike checkDateFormatAndValidate, this accepts lenient rollover and ignores text
			// after a matching prefix; a parse failure is swallowed and null is returned.
			resultDate = simpleDateFormat.parse(date);
		} catch (ParseException e) {
			e.getMessage();
		}
		return resultDate;
	}

	/**
	 * The static synchronized lock serialises every call across all classes; this is what keeps
	 * each cached Marshaller to one thread at a time. A null clazz throws NullPointerException.
	 */
	public synchronized static String marshallerObj2Str4Jaxb(Object obj, Class<?> clazz) {
		// A JAXB or IO error is thrown on to the caller.
		String str = NULL_STRING;
		try (StringWriter writerStr = new StringWriter()) {
			Marshaller marshaller = marshallerMap.get(clazz.getName());
			if (null == marshaller) {
				JAXBContext jaxbContext = JAXBContext.newInstance(clazz);
				marshaller = jaxbContext.createMarshaller();
				marshallerMap.put(clazz.getName(), marshaller);
			}
			marshaller.marshal(obj, writerStr);
			str = writerStr.getBuffer().toString();
		} catch (JAXBException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return str;
	}

	public static void writeResponse(HttpServletResponse response, String content) {
		PrintWriter out = null;
		// Clears headers, status and buffered body first; it must come before setContentType, or
		// the content type would be wiped. The servlet API throws IllegalStateException if the
		// response is already committed.
		response.reset();
		try {
			response.setContentType("text/html;charset=utf-8");
			out = response.getWriter();
			out.println(content);
			out.flush();
		} catch (IOException ex1) {
			// Write failures are swallowed, so the caller gets no signal that the content was not
			// sent.
			ex1.getMessage();
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

	/**
	 * 检测对象(Object)是否为为"空":<br>
	 * (1)数字[null] (2)字符串["" " "] (3)集合[] (4)JSON对象[{}]
	 */
	public static boolean isEmpty(Object emptyObject) {
		boolean result = true;
		if (emptyObject == null) {
			result = true;
		} else {
			if (emptyObject instanceof String) {
				// Whitespace-only text and the literal "null" after trimming count as empty; "
				// null " gives true, while "NULL" gives false because the match is case-sensitive.
				result = (emptyObject.toString().trim().length() == 0 || emptyObject.toString().trim().equals("null"))
						? true
						: false;
			} else if (emptyObject instanceof Collection) {
				result = ((Collection<?>) emptyObject).isEmpty();
			} else if (emptyObject instanceof JSONObject) {
				// Needed ahead of the fallback because an empty JSONObject prints as "{}", which
				// is not blank text; a fastjson JSONArray is a List and is caught by the
				// Collection case.
				result = ((JSONObject) emptyObject).isEmpty();
			} else {
				// Other objects are empty only if their toString is blank: the number 0 prints "0"
				// and is not empty, and an array prints its type and hash, so it is never empty.
				if (emptyObject.toString().trim().length() < 1) {
					result = true;
				} else {
					result = false;
				}
			}
		}
		return result;
	}

	/**
	 * 检测对象(Object)是否存在:<br>
	 * (1)数字[null] (2)字符串["" " "] (3)集合[] (4)JSON对象[{}]
	 */
	public static boolean isNotEmpty(Object str) {
		return !isEmpty(str);
	}

	/**
	 * BigDecimal goes through toString, so a value such as 1E+3 comes out in exponent form rather
	 * than as plain digits.
	 */
	public static String killNull(BigDecimal o) {
		return killNull(o, NULL_STRING);
	}

	public static String killNull(Double o) {
		return killNull(o, NULL_STRING);
	}

	/**
	 * Chosen for primitive arguments; it never yields the empty default.
	 */
	public static String killNull(long o) {
		return String.valueOf(o);
	}

	public static String killNull(Long o) {
		return o == null ? NULL_STRING : String.valueOf(o);
	}

	public static String killNull(Object o) {
		return killNull(o, NULL_STRING);
	}

	public static String list2String(@SuppressWarnings("rawtypes") List list, String separator) {
		// A null list throws NullPointerException; ["a","b","c"] with "-" gives "a-b-c".
		if (list.isEmpty()) {
			return NULL_STRING;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			if (i != 0) {
				sb.append(separator);
			}
			sb.append(list.get(i));
		}
		return sb.toString();
	}

	public static String[] stringToStrArray(String input, String delimiter) {
		if (isEmpty(input)) {
			return null;
		}
		// The delimiter is a regular expression, so "." splits on every character and needs "\\.";
		// trailing empty pieces are dropped, and blank input gives null rather than an empty
		// array.
		return input.split(delimiter);
	}

	public static String killNull(Object o, String ds) {
		String out = ds;
		if (o != null) {
			out = String.valueOf(o);
		}
		return out;
	}

	public static List<Object> arrayToList(Object[] array) {
		// Only null returns null here; an empty array passes the isEmpty test and gives an empty
		// list.
		if (isEmpty(array)) {
			return null;
		}
		List<Object> list = new ArrayList<>();
		for (Object obj : array) {
			list.add(obj);
		}
		return list;
	}

	/**
	 * 检测是否为数字
	 * 
	 * @param str
	 *            待检测的字符串
	 * @return true 表示是数字，否则为false
	 */
	public static boolean isNumber(String str) {
		try {
			if (isEmpty(str)) {
				return false;
			}
			// Double parsing also accepts forms such as "1e3", " 12 ", "NaN", "Infinity" and a
			// trailing d or f, so all of these count as numbers.
			new Double(str);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	public static Date parseDateFormat(String str) {
		if (str == null || str.trim().length() == 0) {
			return null;
		}

		if (str.length() == 6) {
			return parseDate(str, "yyyyMM");
		}
		if (str.length() == 7) {
			return parseDate(str, "yyyy-MM");
		}
		if (str.length() == 10) {
			return parseDate(str, "yyyy-MM-dd");
		}

		// A 9-character input tries the pattern with a one-digit day first and falls back to the
		// one with a one-digit month.
		if (str.length() == 9) {
			if (parseDate(str, "yyyy-MM-d") == null) {
				return parseDate(str, "yyyy-M-dd");
			}
			return parseDate(str, "yyyy-MM-d");
		}
		if (str.length() == 8) {
			return parseDate(str, "yyyy-M-d");
		}
		if (str.length() == 13) {
			return parseDate(str, "yyyy-MM-dd HH");
		}
		if (str.length() == 14) {
			return parseDate(str, "yyyyMMddHHmmss");
		}
		if (str.length() == 16) {
			return parseDate(str, "yyyy-MM-dd HH:mm");
		}
		if (str.length() == 19) {
			return parseDate(str, "yyyy-MM-dd HH:mm:ss");
		}
		// Lengths 11, 12, 15, 17, 18 and 20 match no branch and return null; 21 or more are read
		// with a fractional-second pattern.
		if (str.length() >= 21) {
			return parseDate(str, "yyyy-MM-dd HH:mm:ss.S");
		}
		return null;
	}

	/**
	 * 获取最终日期 20991231235959
	 */
	public static Date getFinalDate() {
		// The 14-character constant takes the compact yyyyMMddHHmmss branch of parseDateFormat.
		return parseDateFormat("20991231235959");
	}

	public static String finalDate() {
		return "20991231235959";
	}

	public static String nowDate(Date date) {
		// A null date yields null.
		return formatDate(date, "yyyyMMddHHmmss");
	}

	public static String formatStand(String date) {
		// Normalises any input whose length parseDateFormat recognises into the 14-digit compact
		// form; unreadable input yields null.
		return formatDate(parseDateFormat(date), "yyyyMMddHHmmss");
	}
}
