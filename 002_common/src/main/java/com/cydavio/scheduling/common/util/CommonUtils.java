/*
 * Static helpers for emptiness tests, null-to-string conversion, code lookups against
 * ConstantUtil, an Oracle ROWNUM paging wrapper and HTML option lists. transIndustry splits a
 * comma-separated list, maps each code through loadBFIndustry, and joins the non-empty results
 * with listToString. loadRoleOrder maps the industry constants back to the 500-series codes.
 * isEmpty here has no JSONObject case, so an empty fastjson JSONObject counts as not empty, unlike
 * ComUtil.isEmpty.
 */
package com.cydavio.scheduling.common.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class CommonUtils {

	public static boolean isEmpty(Object emptyObject) {
		boolean result = true;
		if (emptyObject == null) {
			result = true;
		} else {
			if (emptyObject instanceof String) {
				result = (emptyObject.toString().trim().length() == 0 || emptyObject.toString().trim().equals("null")) ? true : false;
			} else if (emptyObject instanceof Collection<?>) {
				result = ((Collection<?>) emptyObject).size() == 0;
			} else {
				result = emptyObject == null || emptyObject.toString().trim().length() < 1;
			}
		}
		return result;
	}

	public static boolean isNotEmpty(Object str) {
		return !isEmpty(str);
	}

	/**
	 * Matching is case-sensitive, and empty or unknown input gives ""; for example "ict" gives
	 * "8".
	 */
	public static String loadProductTypeCode(String type) {
		if (StringUtils.isNotEmpty(type)) {
			if (type.equals("yun")) {
				return ConstantUtil.YUN;
			} else if (type.equals("idc")) {
				return ConstantUtil.IDC;
			} else if (type.equals("jichu")) {
				return ConstantUtil.JICHU;
			} else if (type.equals("hulianwang")) {
				return ConstantUtil.HULIANWANG;
			} else if (type.equals("wulianwang")) {
				return ConstantUtil.WULIANWANG;
			} else if (type.equals("dashuju")) {
				return ConstantUtil.DASHUJU;
			} else if (type.equals("ict")) {
				return ConstantUtil.ICT;
			}
		}
		return "";
	}

	public static String checkRegion(String type) {
		String gridType = "";
		// A null type throws NullPointerException; the codes map to city (211–214, 225, 226), near
		// (216–220) or far (215, 221–224), and any other code gives "".
		switch (type) {
		case "211":
			gridType = "city";
			break;
		case "212":
			gridType = "city";
			break;
		case "213":
			gridType = "city";
			break;
		case "214":
			gridType = "city";
			break;
		case "225":
			gridType = "city";
			break;
		case "226":
			gridType = "city";
			break;
		case "216":
			gridType = "near";
			break;
		case "217":
			gridType = "near";
			break;
		case "218":
			gridType = "near";
			break;
		case "219":
			gridType = "near";
			break;
		case "220":
			gridType = "near";
			break;
		case "215":
			gridType = "far";
			break;
		case "221":
			gridType = "far";
			break;
		case "222":
			gridType = "far";
			break;
		case "223":
			gridType = "far";
			break;
		case "224":
			gridType = "far";
			break;
		}
		return gridType;
	}

	/**
	 * 用 Oracle ROWNUM 包装分页 sql
	 */
	public static String getPageSql(String sql, int pageNum, int pageSize) {
		// Example: pageNum 3 with pageSize 10 gives rows 21 to 30. The inner ROWNUM <= 30 caps the
		// ordered rows first, then the outer filter keeps rownum_ >= 21; pageNum must be at least
		// 1.
		int startNum = (pageNum - 1) * pageSize + 1;
		int endNum = pageNum * pageSize;
		StringBuilder pageSql = new StringBuilder();
		pageSql.append("select * from (");
		pageSql.append("select row_.*,ROWNUM rownum_ from (");
		pageSql.append(sql);
		pageSql.append(") row_ where ROWNUM <= " + endNum);
		pageSql.append(") where rownum_ >= " + startNum);
		return pageSql.toString();
	}

	/**
	 * For non-null input this matches String.valueOf, since both end in toString.
	 */
	public static String killNull(Object o, String ds) {
		String out = ds;
		if (o != null) {
			out = o.toString();
		}
		return out;
	}

	public static String killNull(Object o) {
		return killNull(o, "");
	}

	public static String killNull(Double o) {
		return killNull(o, "");
	}

	public static String killNull(BigDecimal o) {
		return killNull(o, "");
	}

	public static String killNull(long o) {
		return String.valueOf(o);
	}

	public static String killNull(Long o) {
		return o == null ? "" : String.valueOf(o);
	}

	public static String getOptionHtml(List<Object[]> list) {
		// The leading option has an empty value as a placeholder; a null or empty list yields only
		// this placeholder.
		StringBuilder sb = new StringBuilder("<option value=\"\">--请选择--</option>");
		if (list != null && list.size() > 0) {
			for (Object[] obj : list) {
				// Both the value and the label are HTML-escaped, and the value sits in double quotes,
				// which escapeHtml escapes. Each row must have at least two elements.
				sb.append("<option value=\"" + StringEscapeUtils.escapeHtml(String.valueOf(obj[0])) + "\">"
						+ StringEscapeUtils.escapeHtml(String.valueOf(obj[1])) + "</option>");
			}
		}
		return sb.toString();
	}
	
	/**
	 * Example: "500,abc,102" maps to "10000", "" and "10002", and gives "10000,10002"; duplicates
	 * are kept, and blank input gives "".
	 */
	public static String transIndustry(String hangyeRole){
		List list =new ArrayList();
		if(isNotEmpty(hangyeRole)){
			String [] arr=hangyeRole.split(",");
			if(arr!=null&&arr.length>0){
				for(int i=0;i<arr.length;i++ ){
				 	if(isNotEmpty(arr[i])){
						String industry=loadBFIndustry(arr[i]) ;
						if(isNotEmpty(industry)){
							list.add(industry);
						}		
					}
				}
			}
		}
		return listToString(list, ",");
	}
	
	/**
	 * Appends the separator after each element and removes the final character; with "," the list
	 * [a, b] becomes "a,b,", then "a,b". Null elements print as "null".
	 */
	public static String listToString(List list,String separator){
		StringBuilder sb = new StringBuilder();
		 for(int i=0;i<list.size();i++){
	            sb.append(list.get(i)).append(separator);
	        }
		 if (sb.length() == 0) {
			 return "";
		 }
		 return sb.toString().substring(0, sb.toString().length()-1);
	}
	

	/**
	 * The 100-series and 500-series codes share a target, so "103" and "503" both give "10003".
	 */
	public static String loadBFIndustry(String roleOrder) {
		if (isNotEmpty(roleOrder)) {
			if (roleOrder.equals("500") || roleOrder.equals("100")) {
				return ConstantUtil.JINRONG;
			} else if (roleOrder.equals("501") || roleOrder.equals("101")) {
				return ConstantUtil.DANGZHENGJUN;
			} else if (roleOrder.equals("502") || roleOrder.equals("102")) {
				return ConstantUtil.JIAOYU;
			} else if (roleOrder.equals("503") || roleOrder.equals("103")) {
				return ConstantUtil.YIWEI;
			} else if (roleOrder.equals("504") || roleOrder.equals("104")) {
				return ConstantUtil.JIAOTONG;
			} else if (roleOrder.equals("505") || roleOrder.equals("105")) {
				return ConstantUtil.NENGYUAN;
			} else if (roleOrder.equals("506") || roleOrder.equals("106")) {
				return ConstantUtil.HUANLIANWANG;
			} else if (roleOrder.equals("507") || roleOrder.equals("107")) {
				return ConstantUtil.QITA;
			}
		}
		return "";
	}
	
	/**
	 * Maps back only to the 500 series, so loadRoleOrder(loadBFIndustry("103")) gives "503".
	 */
	public static String loadRoleOrder(String roleOrder) {
		if (isNotEmpty(roleOrder)) {
			if (roleOrder.equals(ConstantUtil.JINRONG)) {
				return "500";
			} else if (roleOrder.equals(ConstantUtil.DANGZHENGJUN)) {
				return "501";
			} else if (roleOrder.equals(ConstantUtil.JIAOYU)) {
				return 	"502";
			} else if (roleOrder.equals(ConstantUtil.YIWEI)) {
				return "503";
			} else if (roleOrder.equals(ConstantUtil.JIAOTONG)) {
				return "504";
			} else if (roleOrder.equals(ConstantUtil.NENGYUAN)) {
				return "505";
			} else if (roleOrder.equals(ConstantUtil.HUANLIANWANG)) {
				return "506";
			} else if (roleOrder.equals(ConstantUtil.QITA)) {
				return "507";
			}
		}
		return "";
	}
	

	/**
	 * Uses the same code table as loadBFIndustry but returns display names instead of ConstantUtil
	 * codes.
	 */
	public static String loadBFIndustryName(String roleOrder) {
		if (isNotEmpty(roleOrder)) {
			if (roleOrder.equals("500") || roleOrder.equals("100")) {
				return "金融";
			} else if (roleOrder.equals("501") || roleOrder.equals("101")) {
				return "党政军";
			} else if (roleOrder.equals("502") || roleOrder.equals("102")) {
				return "教育";
			} else if (roleOrder.equals("503") || roleOrder.equals("103")) {
				return "医卫";
			} else if (roleOrder.equals("504") || roleOrder.equals("104")) {
				return "交通旅游商超";
			} else if (roleOrder.equals("505") || roleOrder.equals("105")) {
				return "能源制造";
			} else if (roleOrder.equals("506") || roleOrder.equals("106")) {
				return "互联网";
			} else if (roleOrder.equals("507") || roleOrder.equals("107")) {
				return "其他";
			}
		}
		return "";
	}

}
