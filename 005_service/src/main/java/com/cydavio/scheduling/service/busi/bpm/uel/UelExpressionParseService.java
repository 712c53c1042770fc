/*
 * Builds Spring Expression Language comparison text from JSON rule configurations, fills its
 * operands from an order JSON document through fastjson JSONPath, and evaluates the text in a
 * read-only SpEL context. parseExpression maps rule codes through the static configMap to paths or
 * constants, then returns the configMap text that the outcome picks. parseExpressionPoc takes
 * operands as segment arrays, turns them into paths or constants with dealConditionParam1,
 * recurses into nested request groups and returns the boolean. dealResponse evaluates a list of
 * response entries into one concatenated string. The evaluating methods share toStringLiteral for
 * quoting, and the class keeps no per-instance state.
 */
package com.cydavio.scheduling.service.busi.bpm.uel;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.scheduling.common.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.expression.EvaluationContext;
import org.springframework.expression.Expression;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.SimpleEvaluationContext;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean, but it has no injected fields, so main can also build it with new.
 * Each call works only from its arguments and the static configMap, and nothing is kept between
 * calls.
 */
@Service
public class UelExpressionParseService {

	/**
	 * Maps rule codes to what they stand for in an expression: either a JSONPath text with dots
	 * (accept..., goods..., order...) or a constant text. It is filled once in the static block
	 * and only read afterwards, by parseExpression and dealResponse. A code that is not a key here
	 * gives null from get; dealResponse then appends the text null, and parseExpression can return
	 * null as its result.
	 */
	private static Map<String, String> configMap = new HashMap<String, String>();

	static {
		// 地市
		configMap.put("eparchyCode", "accept.eparchyCode");
		// 省份
		configMap.put("provinceCode", "accept.provinceCode");
		// The key equals the code inside the filter, so a rule code selects the goods.products
		// attrs entries whose code is that same code and reads value[0]. Adding another attribute
		// code needs the key and the filter to hold the same text.
		configMap.put("2_0000109", "goods.products.attrs[code='2_0000109'].value[0]");
		configMap.put("2_0000221", "goods.products.attrs[code='2_0000221'].value[0]");
		configMap.put("2_0000107", "goods.products.attrs[code='2_0000107'].value[0]");
		configMap.put("2_0000220", "goods.products.attrs[code='2_0000220'].value[0]");

		// Unlike the goods entries above, this path starts at order.attrs, so this code reads the
		// order-level attribute list rather than a product attribute list.
		configMap.put("ORD10005", "order.attrs[code='ORD10005'].value[0]");
		// 是
		configMap.put("C_10000001", "是");
		// 否
		configMap.put("C_10000002", "否");

		// 无需核查直开
		configMap.put("C_20000001", "无需核查直开");
		// 先核查再开通
		configMap.put("C_20000002", "先核查再开通");
		// 需核查直开
		configMap.put("C_20000003", "需核查直开");
		// Entries from C_10000001 on are constant texts. parseExpression returns them as results
		// and dealResponse appends them. As a right operand, parseExpression first tries such a
		// text as a path and keeps it, quoted, when that lookup yields null or throws, so this
		// entry then compares as the string 51.
		configMap.put("C_20000004", "51");
	}
	/**
	 * Evaluates one rule. Each entry of ruleConfig.request becomes left operator right, the
	 * entries are joined by && or || taken from the conditon key, and the boolean outcome chooses
	 * between the configMap texts of the first response entry's condition_true and condition_false
	 * codes. Preconditions: ruleConfig, its request and response arrays, and each entry's param4
	 * must be present, and response needs at least one element; an absent one throws
	 * NullPointerException or IndexOutOfBoundsException before any result is returned.
	 */
	public String parseExpression(JSONObject data, JSONObject expressionObject) {
		// Set only at the end from configMap, so the method returns a mapped text or null and
		// never the boolean itself.
		String result = null;
		// Collects the SpEL text across every loop pass; nothing resets it, so its final content
		// is each entry's comparison in request order.
		StringBuilder expressionText = new StringBuilder("");
		// 拿到配置的表达式信息
		JSONObject ruleConfigObject = expressionObject.getJSONObject("ruleConfig");
		// 单条规则内部条件之间的关系，与、或
		String condition = ruleConfigObject.getString("conditon");
		// 请求节点信息
		JSONArray requestArray = ruleConfigObject.getJSONArray("request");
		// 表达式上下文，只允许只读数据绑定，防止表达式注入
		EvaluationContext context = SimpleEvaluationContext.forReadOnlyDataBinding().build();
		// Anything other than exactly and, including an absent key that gives null, selects ||.
		// The connector carries a space on each side because the operands it joins are appended
		// with none.
		condition = "and".equals(condition) ? " && " : " || ";
		// 处理复合表达式
		for (int i = 0; i < requestArray.size(); i++) {
			// Each request element must be a JSON object; any other element type fails with
			// ClassCastException before anything is appended for it.
			JSONObject requestItem = (JSONObject) requestArray.get(i);
			// 左侧参数，经配置映射为JSON路径
			String param1 = configMap.get(requestItem.getString("param1"));
			// 关系符号
			String param4 = requestItem.getString("param4");
			// 右侧参数，经配置映射为JSON路径或常量
			Object param5 = configMap.get(requestItem.getString("param5"));

			// The right operand is tried as a JSONPath first. For a path code this replaces the
			// path text with the looked-up value; for a constant code a null result or an
			// exception leaves the constant text in place. So one field can name either data or a
			// literal.
			try {
				// The path is evaluated twice, once for the null test and once for the assignment;
				// both read the same unchanged data.
				if (JSONPath.eval(data, (String) param5) != null) {
					param5 = JSONPath.eval(data, (String) param5);
				}
			} catch (Exception e) {
			}
			
			
			// The left operand is always treated as a path into data, and its value, not the path
			// text, goes into the expression.
			Object objValue = JSONPath.eval(data, param1);
			// String values are quoted so SpEL reads them as text, e.g. 510 becomes "510". A null
			// lookup is printed by StringBuilder as null, which SpEL reads as the null literal.
			if (objValue instanceof String) {
				// param1 is reused to hold the quoted text; the path it held is no longer needed
				// once the lookup is done.
				param1 = toStringLiteral(objValue);
				expressionText.append(param1);
			}else {
				// A non-String lookup result goes in as StringBuilder prints it, so a JSON number
				// 510 stays 510 and meets the right operand as a number.
				expressionText.append(objValue);
			}
			
			// SpEL uses == for equality while a single = is assignment, so the rule's = is
			// rewritten. Other operators such as != or > are copied unchanged, and an absent
			// param4 throws NullPointerException here.
			if (param4.equals("=")) {
				param4 = "==";
			}
			// No spaces are needed around the operator, so a finished comparison reads like
			// "510"=="510".
			expressionText.append(param4);
			// 拼接
			if (param5 instanceof String) {
				// Only String values get quoted; a number or boolean returned by the lookup stays
				// unquoted and is compared as that type in SpEL.
				param5 = toStringLiteral(param5);
			}
			
			// When the lookup left the mapped constant in param5, that constant is what is
			// appended, quoted; a code with no map entry leaves param5 null and appends the text
			// null.
			expressionText.append(param5);
			// A connector follows every entry except the last. Two entries under and give a text
			// such as "510"=="510" && "51"=="52", which evaluates to false.
			if (i < requestArray.size() - 1) {
				expressionText.append(condition);
			}
		}
		// Prints the finished text on standard output before parsing, so a rule that fails to
		// parse can be read as it was built.
		System.out.println("expression : " + expressionText);
		// 创建解析器
		ExpressionParser parser = new SpelExpressionParser();
		// 创建表达式
		Expression expression = parser.parseExpression(expressionText.toString());
		// A new parser is used on each call. Malformed text fails in parseExpression with a SpEL
		// parse exception, and nothing here catches it; the cast requires the evaluated value to
		// be a Boolean, so any other result type fails with ClassCastException.
		Boolean expressionResult = (Boolean) expression.getValue(context);
		// Prints the outcome; a null from getValue prints as null before the ternary below unboxes
		// it.
		System.out.println(expressionResult);
		// 处理范围参数信息
		JSONObject responseObj = (JSONObject) ruleConfigObject.getJSONArray("response").get(0);

		// condtion处理
		String conditionTrue = configMap.get(responseObj.getString("condition_true"));
		// Both outcome texts are looked up before the choice is made; a code absent from configMap
		// leaves its value null, and that null is returned when its branch is chosen.
		String conditionFalse = configMap.get(responseObj.getString("condition_false"));
		// The ternary unboxes expressionResult, so a null result would throw NullPointerException.
		result = expressionResult ? conditionTrue : conditionFalse;

		// The caller receives a configMap text or null, never the boolean, so two rules with
		// different codes can yield different texts for the same outcome.
		return result;
	}

	/**
	 * Evaluates a rule whose operands are segment arrays (see dealConditionParam1). A request
	 * entry may itself be a group with its own request array and connector; its result stands at
	 * its own place in the text. sb is shared down the recursion and appended to the text, so the
	 * caller must pass an empty buffer. The final expression text is parsed and evaluated in a
	 * read-only context.
	 */
	public boolean parseExpressionPoc(JSONObject data, JSONObject expressionObject, StringBuffer sb) {
		boolean result = false;
		// Holds this level's text only; a nested group builds its own text in its own call, and
		// only its boolean comes back to be appended here.
		StringBuilder expressionText = new StringBuilder("");
		// 请求节点信息
		JSONArray requestArray = expressionObject.getJSONArray("request");
		// 表达式上下文，只允许只读数据绑定，防止表达式注入
		EvaluationContext context = SimpleEvaluationContext.forReadOnlyDataBinding().build();

		// 处理复合表达式
		for (int i = 0; i < requestArray.size(); i++) {
			// Each element is either a group, recognized by a non-empty request array of its own,
			// or a leaf with param1, param4 and param5 segment arrays. Elements must be JSON
			// objects or the cast fails.
			JSONObject requestItem = (JSONObject) requestArray.get(i);
			// 判断是否为组合情形
			if (CommonUtils.isNotEmpty(requestItem.getJSONArray("request"))) {
				// A group entry recurses, and its boolean stands in this text at the group's
				// position, followed by the connector like a leaf.
				expressionText.append(parseExpressionPoc(data, requestItem, sb));
				// The group connector is chosen with "and".equals, so an absent conditon key gives
				// || here rather than an exception.
				if (i < requestArray.size() - 1) {
					expressionText.append("and".equals(expressionObject.getString("conditon")) ? " && " : " || ");
				}
			} else {
				// 参数1、参数2分别是单个句号的节点，可以连接起来发现结果叫某个json中某个key的值，遇到var_config时要使用$符号
				String param1 = dealConditionParam1(requestItem.getJSONArray("param1"));
				// 关系符号
				String param4 = requestItem.getString("param4");
				// 参数1、参数2分别是单个句号的节点，可以连接起来发现结果叫某个json中某个key的值，遇到var_config时要使用$符号
				Object param5 = dealConditionParam1(requestItem.getJSONArray("param5"));
				// 关联条件
				String condition = expressionObject.getString("conditon");

				// Leaf entries read the same conditon key of this level but call equals on it, so
				// a level with leaves needs the key present or NullPointerException is thrown.
				// Every element of one level shares that one connector.
				condition = condition.equals("and") ? " && " : " || ";

				// The dot tells the two forms apart: dealConditionParam1 yields a path for
				// var_config and 2 forms, and only the last segment for 1 and cons_tree forms. A
				// left operand without a dot is appended unquoted, so it must already read as
				// valid SpEL, such as a number; a constant 100 makes the text start 100==.
				if (param1 instanceof String && !param1.contains(".")) {
					// Only this left constant stays unquoted; the right constant is quoted below,
					// so with 5 on both sides the two meet as a number and a text.
					expressionText.append(param1);
					
				} else {
					// 处理左边数据
					expressionText.append(toStringLiteral(JSONPath.eval(data, param1)));
				}

				// The rule's = becomes SpEL ==; other operators pass through, and an absent param4
				// throws NullPointerException.
				if (param4.equals("=")) {
					param4 = "==";
				}

				// As in parseExpression, the operator sits between operands with no spaces, e.g.
				// "1"=="2".
				expressionText.append(param4);

				// A right operand without a dot is a constant and is quoted as it stands: the
				// segments cons_tree, order_source, 2 give 2, appended as "2".
				if (param5 instanceof String && !((String) param5).contains(".")) {
					expressionText.append(toStringLiteral(param5));
				} else {
					// A dotted right operand is looked up in data. When the lookup gives null or
					// throws, the path text itself is kept, so it is quoted and compared as
					// literal text.
					try {
						if (JSONPath.eval(data, (String) param5) != null) {
							param5 = JSONPath.eval(data, (String) param5);
						}
					} catch (Exception e) {
					}
					// toStringLiteral is applied whatever type the lookup returned, so a number 51
					// becomes "51" and the comparison is textual. With < or > this means "9">"10"
					// is true, because SpEL compares two strings by character order.
					expressionText.append(toStringLiteral(param5));
				}

				// A connector follows every element except the last one, so the text ends with no
				// dangling connector.
				if (i < requestArray.size() - 1) {
					expressionText.append(condition);
				}

			}

		}
		// Prints this level's text; nested groups are evaluated during the loop, so their texts
		// are printed before the enclosing level's text.
		System.out.println("expression : " + expressionText);
		// Whatever the caller's buffer holds is appended in parentheses; group results do not go
		// there, so an empty buffer adds nothing.
		if (sb.length() > 1) {
			// The test is a length above 1, so a one-character buffer is skipped as well as an
			// empty one. Recursive calls receive the same sb, so a non-empty buffer would add the
			// same parenthesized text at each level.
			expressionText.append("(" + sb + ")");
		}
		// 创建解析器
		ExpressionParser parser = new SpelExpressionParser();
		// 创建表达式
		Expression expression = parser.parseExpression(expressionText.toString());
		// Evaluated with SimpleEvaluationContext for read-only data binding. A group's result sits
		// in the text as the SpEL literal true or false, so "1"=="2" || true evaluates to true.
		Boolean expressionResult = (Boolean) expression.getValue(context);
		System.out.println(expressionResult);

		// Unboxing the Boolean into the boolean return throws NullPointerException if the
		// expression evaluated to null. For a nested call, this value is what the parent appends
		// as true or false.
		return expressionResult;
	}

	/**
	 * Walks response entries in order and builds one string. An entry with condition_true appends
	 * the configMap text of each code it lists; any other entry is evaluated as a single
	 * comparison whose true or false is appended. Pieces are joined with no separator, so a listed
	 * code followed by a false comparison gives the mapped text directly followed by false.
	 */
	public String dealResponse(JSONArray responseArray, JSONObject data) {
		// Starts empty, so an empty responseArray returns an empty string.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < responseArray.size(); i++) {
			// getJSONObject expects object elements; each entry is handled independently of the
			// others.
			JSONObject resp = responseArray.getJSONObject(i);
			// Only the presence of condition_true decides the kind; an entry holding it is treated
			// purely as a list of codes even if it also carries param fields.
			if (resp.containsKey("condition_true")) {
				// 值
				JSONArray condition = resp.getJSONArray("condition_true");
				for (int j = 0; j < condition.size(); j++) {
					// Each code is looked up by the element itself; a code that is not a configMap
					// key appends the text null.
					sb.append(configMap.get(condition.get(j)));
				}
			} else {
				// 业务处判断定条件
				String param1 = dealConditionParam1(resp.getJSONArray("param1"));
				// 业务处判断定条件
				String param4 = resp.getString("param4");
				// 业务处判断定条件
				Object param5 = dealConditionParam1(resp.getJSONArray("param5"));
				// A fresh text per entry, so one entry's comparison never mixes with another's.
				StringBuffer expressionText = new StringBuffer();
				// Same path-or-constant attempt as in parseExpression: a lookup result that is not
				// null replaces the operand, otherwise the dealConditionParam1 text stays as it
				// is.
				try {
					if (JSONPath.eval(data, (String) param5) != null) {
						param5 = JSONPath.eval(data, (String) param5);
					}
				} catch (Exception e) {
				}

				// As in parseExpressionPoc, an operand with a dot is a path and one without is a
				// constant, such as one produced by the 1 or cons_tree branch.
				Object objValue = param1.contains(".") ? JSONPath.eval(data, param1) : param1;
				// A path lookup that returns a String, or a constant without a dot, which is
				// always a String, is quoted; a number, boolean or null from the lookup is
				// appended as printed.
				if (objValue instanceof String) {
					param1 = toStringLiteral(objValue);
					expressionText.append(param1);
				}else {
					expressionText.append(objValue);
				}
				
				// The rule's = is turned into SpEL ==, and other operators stay as given.
				if (param4.equals("=")) {
					param4 = "==";
				}
				expressionText.append(param4);
				// Only String operands are quoted, so a number looked up on the right stays
				// numeric, unlike in parseExpressionPoc, where every dotted right operand is
				// quoted.
				if (param5 instanceof String) {
					param5 = toStringLiteral(param5);
				}
				// A right operand that the lookup turned into a number is appended as printed,
				// e.g. 51.
				expressionText.append(param5);
				// Prints each response comparison text before it is parsed.
				System.out.println(expressionText.toString());
				// A parser and a read-only context are created for each comparison entry; nothing
				// is shared between entries.
				ExpressionParser parser = new SpelExpressionParser();
				// A parse error here surfaces as a SpEL parse exception and ends the whole
				// dealResponse call, since nothing catches it.
				Expression expression = parser.parseExpression(expressionText.toString());
				// The text must evaluate to a Boolean; any other result type fails the cast.
				Boolean expressionResult = (Boolean) expression.getValue(SimpleEvaluationContext.forReadOnlyDataBinding().build());
				// Appending a Boolean writes true or false, or null if the evaluation produced
				// null.
				sb.append(expressionResult);

			}

		}

		// The pieces appear in the order of responseArray.
		return sb.toString();
	}

	/**
	 * Joins the segments with a dot before each, then picks a form from the start of the joined
	 * text. A first segment 2 is dropped and the rest becomes a path; 1 or cons_tree keeps only
	 * the last segment as a constant; any other start becomes a path without its leading dot. In
	 * path forms var_config turns into $, the JSONPath root. The array must be non-null and
	 * non-empty: an empty one leaves an empty string, and the substring in the last branch throws.
	 */
	public String dealConditionParam1(JSONArray param) {
		StringBuffer sb = new StringBuffer();
		// Iterates the array in order, so segment order is path order.
		for (Object json : param) {
			// toString lets numeric segments join as text; a segment that itself contains a dot
			// adds path levels of its own.
			sb.append("." + json.toString());
		}

		String result = sb.toString();
		// The test is on the text prefix, so a first segment that merely starts with 2, such as
		// 25, also takes this branch, and likewise 1x for the next branch.
		if (result.startsWith(".2")) {
			// Drops the first three characters, the leading dot, the 2 and the dot after it:
			// segments 2, var_config, order, eparchyCode give var_config.order.eparchyCode and
			// then $.order.eparchyCode. A lone segment 2 leaves only two characters, and
			// substring(3) throws.
			result = result.substring(3);
			// replaceAll takes a regex and a replacement in which $ refers to groups, so $ is
			// escaped to be written literally. Every occurrence of var_config is replaced, not
			// only the first.
			result = result.replaceAll("var_config", "\\$");
		} else if (result.startsWith(".1") || result.startsWith(".cons_tree")) {
			// 常量只取最后一个节点
			result = result.substring(result.lastIndexOf(".") + 1);
		} else {

			// Removes only the leading dot: segments var_config, request, sourceMall give
			// var_config.request.sourceMall.
			result = result.substring(1);

			// Same escaped replacement as the 2 branch, so var_config.request.sourceMall becomes
			// $.request.sourceMall.
			result = result.replaceAll("var_config", "\\$");
		}

		// Callers tell the forms apart only by whether the result contains a dot, so a constant
		// segment such as 1.5 would be handled as a path.
		return result;
	}

	/**
	 * Wraps the value's text in double quotes as a SpEL string literal and doubles each inner
	 * double quote, which SpEL reads as one quote: ab"c becomes "ab""c". A null value becomes the
	 * quoted text "null", not the null literal.
	 */
	private static String toStringLiteral(Object value) {
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}

	/**
	 * 测试
	 */
	public static void main(String[] args) {
		// An empty buffer, as parseExpressionPoc requires, so nothing extra is appended to the
		// evaluated text.
		StringBuffer sb = new StringBuffer();

		// Sample order document as JSON text, with sections such as request, goods, accounts,
		// customer and order; its request.sourceMall is 1, which the rule below reads.
		String data = "{\n" + "    \"request\": {\n" + "        \"sourceOrderId\": \"10000000012325\",\n"
				+ "        \"sourceMall\": \"1\",\n" + "        \"sourceMallName\": \"订单中心\",\n"
				+ "        \"version\": 1,\n" + "        \"serialNo\": \"1613838500227\"\n" + "    },\n"
				+ "    \"delivery\": [],\n" + "    \"contract\": [\n" + "        {\n" + "            \"attachments\": [\n"
				+ "                {\n" + "                    \"catagory\": \"13\",\n"
				+ "                    \"name\": \"Koala.jpg\",\n"
				+ "                    \"url\": \"jpg/1613831863226/Koala.jpg\"\n" + "                }\n"
				+ "            ],\n" + "            \"instanceId\": \"10000000012326\",\n"
				+ "            \"batchCode\": \"202102202200196433\",\n" + "            \"name\": \"订单中心广州测试客户-kl\",\n"
				+ "            \"contractCode\": \"F-51-000-2102-0000191657\"\n" + "        }\n" + "    ],\n"
				+ "    \"groups\": [],\n" + "    \"discount\": [],\n" + "    \"goods\": [\n" + "        {\n"
				+ "            \"fees\": [\n" + "                {\n"
				+ "                    \"aliasName\": \"本地资费\",\n" + "                    \"code\": \"100000000004109\",\n"
				+ "                    \"instanceId\": \"10000000012331\",\n" + "                    \"endDate\": \"\",\n"
				+ "                    \"feeName\": \"本地区间以太网资费产品\",\n"
				+ "                    \"discount\": \"\",\n" + "                    \"type\": \"\",\n"
				+ "                    \"accountInstId\": \"\",\n" + "                    \"listPrice\": \"\",\n"
				+ "                    \"startDate\": \"\",\n" + "                    \"attrs\": [\n"
				+ "                        {\n" + "                            \"code\": \"200000106\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"10002187\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200000133\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"30000113\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200000169\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"111\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200000170\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"100000262\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200000171\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"100000262\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200000172\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"2021-02-21 00:00:00\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200000173\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"2029-12-31 23:59:59\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200000174\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"100000268\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200000185\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"10101341\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200001354\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"3300\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        }\n"
				+ "                    ],\n" + "                    \"realPrice\": \"\"\n"
				+ "                }\n" + "            ],\n" + "            \"instanceId\": \"10000000012328\",\n"
				+ "            \"code\": \"200000000003494\",\n" + "            \"discountInstId\": \"\",\n"
				+ "            \"saleGoodsCode\": \"400000000000999\",\n"
				+ "            \"name\": \"本地区间以太网商品（全国通用）\",\n" + "            \"count\": \"1\",\n"
				+ "            \"contractInstId\": \"10000000012326\",\n"
				+ "            \"accountInstId\": \"\",\n" + "            \"payRelation\": [\n"
				+ "                {\n" + "                    \"isDefault\": \"1\",\n"
				+ "                    \"instanceId\": \"10000000012330\",\n"
				+ "                    \"endDate\": \"20991201000000\",\n"
				+ "                    \"changeType\": \"9\",\n" + "                    \"payWay\": \"0\",\n"
				+ "                    \"payLimit\": \"0\",\n" + "                    \"payitemCode\": \"0\",\n"
				+ "                    \"accountInstId\": \"10000000012329\",\n"
				+ "                    \"accountCycle\": \"1\",\n"
				+ "                    \"startDate\": \"20210201000000\",\n"
				+ "                    \"feeCycle\": \"1\"\n" + "                }\n" + "            ],\n"
				+ "            \"products\": [\n" + "                {\n"
				+ "                    \"aliasName\": \"基础业务信息\",\n"
				+ "                    \"code\": \"100000000004108\",\n"
				+ "                    \"instanceId\": \"10000000012332\",\n"
				+ "                    \"name\": \"本地区间以太网基础业务产品（全国通用）\",\n"
				+ "                    \"type\": \"base\",\n" + "                    \"attrs\": [\n"
				+ "                        {\n" + "                            \"code\": \"2_0000003\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"1_0000108\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000099\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000100\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000220\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"51\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000221\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"510\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000222\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"512011\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200000106\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"10002187\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200000185\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"10101342\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000001\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"1_0000017\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200001586\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"cityInfoA\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"广东-广州-增城区\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200000175\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"80000015\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000006\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"1_0000117\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000033\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"1_0000107\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000034\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000018\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"1_0000107\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000145\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000002\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"1_0000107\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000097\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000012\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"1_0000158\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000017\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000035\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000102\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000101\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000146\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000016\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200001582\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000019\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000013\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000014\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000015\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000144\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000004\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"1_0000112\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000209\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"512011\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000211\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"口缴费环节跨地市\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000118\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"发的\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000120\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"13000000001\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000008\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"100002804\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000126\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"张三\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000136\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"13000000002\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000009\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"1_0000152\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000114\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000124\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000210\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"广州市分公司\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000212\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200001583\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000122\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"2021-02-24\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000128\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000130\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000132\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000140\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000021\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000022\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000023\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000138\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000142\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000105\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"512012\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000117\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"的回复开始回归肯定会赶快来\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000119\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"卡卡\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000121\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"13000000001\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000010\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"100002804\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000127\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"张三\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000137\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"13000000002\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000011\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"1_0000152\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000115\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000125\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000113\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"广州市分公司\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000135\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200001584\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000123\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"2021-02-24\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000129\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000131\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000133\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000141\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000025\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000026\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000024\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000139\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000143\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"cityInfoZ\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"广东-广州-从化区\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000107\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"51\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000109\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"510\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"2_0000111\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"512012\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200000004\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"100002100\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200002606\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200002607\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200002758\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"200002759\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"ORD10140\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"ORD10171\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"ORD10172\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"cataId\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"2000168\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"goodSku\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"200000000003494\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        },\n"
				+ "                        {\n" + "                            \"code\": \"userName\",\n"
				+ "                            \"endDate\": \"20991231235959\",\n"
				+ "                            \"type\": \"STRING\",\n"
				+ "                            \"value\": \"测试客户\",\n"
				+ "                            \"startDate\": \"20210221002820\"\n" + "                        }\n"
				+ "                    ]\n" + "                }\n" + "            ],\n"
				+ "            \"attrs\": [\n" + "                {\n"
				+ "                    \"code\": \"2_0000003\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"1_0000108\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000099\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000100\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000220\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"51\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000221\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"510\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000222\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"512011\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"200000106\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"10002187\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"200000185\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"10101342\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000001\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"1_0000017\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"200001586\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"cityInfoA\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"广东-广州-增城区\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"200000175\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"80000015\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000006\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"1_0000117\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000033\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"1_0000107\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000034\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000018\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"1_0000107\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000145\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000002\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"1_0000107\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000097\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000012\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"1_0000158\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000017\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000035\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000102\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000101\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000146\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000016\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"200001582\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000019\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000013\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000014\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000015\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000144\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000004\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"1_0000112\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000209\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"512011\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000211\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"口缴费环节跨地市\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000118\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"发的\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000120\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"13000000001\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000008\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"100002804\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000126\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"张三\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000136\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"13000000002\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000009\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"1_0000152\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000114\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000124\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000210\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"广州市分公司\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000212\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"200001583\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000122\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"2021-02-24\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000128\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000130\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000132\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000140\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000021\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000022\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000023\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000138\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000142\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000105\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"512012\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000117\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"的回复开始回归肯定会赶快来\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000119\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"卡卡\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000121\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"13000000001\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000010\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"100002804\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000127\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"张三\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000137\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"13000000002\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000011\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"1_0000152\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000115\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000125\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000113\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"广州市分公司\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000135\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"200001584\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000123\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"2021-02-24\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000129\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000131\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000133\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000141\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000025\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000026\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000024\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000139\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000143\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"cityInfoZ\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"广东-广州-从化区\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000107\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"51\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000109\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"510\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"2_0000111\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"512012\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"200000004\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"100002100\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"200002606\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"200002607\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"200002758\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"200002759\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"ORD10140\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"ORD10171\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"ORD10172\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                },\n"
				+ "                {\n" + "                    \"code\": \"userName\",\n"
				+ "                    \"endDate\": \"20991231235959\",\n"
				+ "                    \"type\": \"STRING\",\n" + "                    \"value\": \"测试客户\",\n"
				+ "                    \"startDate\": \"20210221002820\"\n" + "                }\n"
				+ "            ]\n" + "        }\n" + "    ],\n" + "    \"operator\": {},\n" + "    \"linkman\": {\n"
				+ "        \"phone\": \"13000000003\",\n" + "        \"name\": \"李四\",\n"
				+ "        \"email\": \"lisi@mail.example\"\n" + "    },\n" + "    \"users\": [],\n"
				+ "    \"accept\": {\n" + "        \"staffId\": \"1002115751\",\n"
				+ "        \"code\": \"123432\"\n" + "    },\n" + "    \"ORD10005\": {\n"
				+ "        \"name\": \"测试\"\n" + "    },\n" + "    \"useCustomer\": [],\n"
				+ "    \"developer\": {\n" + "        \"isSendSms\": \"0\",\n"
				+ "        \"phone\": \"13000000002\",\n" + "        \"name\": \"张三\",\n"
				+ "        \"departId\": \"51a0251\",\n" + "        \"channelName\": \"白云新市自营厅\",\n"
				+ "        \"staffId\": \"5101194344\",\n" + "        \"channelId\": \"51a0251\"\n"
				+ "    },\n" + "    \"accounts\": [\n" + "        {\n"
				+ "            \"isCenterDirectSign\": \"0\",\n" + "            \"payMode\": \"0\",\n"
				+ "            \"provinceCode\": \"51\",\n" + "            \"isGroupAccount\": \"1\",\n"
				+ "            \"bssId\": \"2020010713127421\",\n" + "            \"changeType\": \"9\",\n"
				+ "            \"remark\": \"过户操作\",\n" + "            \"cycle\": \"1\",\n"
				+ "            \"cbssId\": \"5120010774171743\",\n"
				+ "            \"accountId\": \"1111100040010963\",\n"
				+ "            \"instanceId\": \"10000000012329\",\n"
				+ "            \"custId\": \"5119121120486139\",\n"
				+ "            \"name\": \"广东租线附属产品问题复测-赵六2--测试新建\",\n"
				+ "            \"openDate\": \"20200107135810\",\n"
				+ "            \"eparchyCode\": \"510\"\n" + "        }\n" + "    ],\n" + "    \"customer\": {\n"
				+ "        \"address\": \"示例省示例市示例区示例大道1\",\n"
				+ "        \"contactName\": \"测试\",\n" + "        \"bssId\": \"2019121118806715\",\n"
				+ "        \"groupId\": \"5151051200410007775\",\n" + "        \"attrs\": [\n"
				+ "            {\n" + "                \"code\": \"custId\",\n"
				+ "                \"endDate\": \"20991231235959\",\n"
				+ "                \"value\": \"5119121120486139\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n"
				+ "            {\n" + "                \"code\": \"certiTypeCode\",\n"
				+ "                \"endDate\": \"20991231235959\",\n"
				+ "                \"value\": \"4\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n"
				+ "            {\n" + "                \"code\": \"certiCode\",\n"
				+ "                \"endDate\": \"20991231235959\",\n"
				+ "                \"value\": \"737266636262222\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n"
				+ "            {\n" + "                \"code\": \"custState\",\n"
				+ "                \"endDate\": \"20991231235959\",\n"
				+ "                \"value\": \"0\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n"
				+ "            {\n" + "                \"code\": \"firstCallingTypeCode\",\n"
				+ "                \"endDate\": \"20991231235959\",\n"
				+ "                \"value\": \"11\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n"
				+ "            {\n" + "                \"code\": \"oldCustId\",\n"
				+ "                \"endDate\": \"20991231235959\",\n"
				+ "                \"value\": \"\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n"
				+ "            {\n" + "                \"code\": \"oldCustName\",\n"
				+ "                \"endDate\": \"20991231235959\",\n"
				+ "                \"value\": \"\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n"
				+ "            {\n" + "                \"code\": \"oldCustState\",\n"
				+ "                \"endDate\": \"20991231235959\",\n"
				+ "                \"value\": \"\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n"
				+ "            {\n" + "                \"code\": \"isDefaultAcct\",\n"
				+ "                \"endDate\": \"20991231235959\",\n"
				+ "                \"value\": \"\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n"
				+ "            {\n" + "                \"code\": \"areaName\",\n"
				+ "                \"endDate\": \"20991231235959\",\n"
				+ "                \"value\": \"广东-广州-天河区\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            }\n" + "        ],\n"
				+ "        \"cbssId\": \"5119121120486139\",\n" + "        \"eparchyProvince\": \"51\",\n"
				+ "        \"name\": \"测试客户\",\n" + "        \"custType\": \"2\",\n"
				+ "        \"custId\": \"5119121120486139\",\n" + "        \"eparchyCity\": \"510\",\n"
				+ "        \"eparchyArea\": \"512004\",\n" + "        \"contactPhone\": \"13800138000\"\n"
				+ "    },\n" + "    \"order\": {\n" + "        \"initCustMgrCode\": \"testmgr\",\n"
				+ "        \"bizType\": \"1001\",\n" + "        \"provinceCode\": \"51\",\n"
				+ "        \"initCustMgrName\": \"王五\",\n" + "        \"bizTypeName\": \"商品订购\",\n"
				+ "        \"initCustMgrPhone\": \"13000000004\",\n" + "        \"remark\": \"\",\n"
				+ "        \"value\": \"0\",\n" + "        \"custMgrStaffId\": \"1002115751\",\n"
				+ "        \"eparchyCode\": \"510\",\n" + "        \"attrs\": [\n" + "            {\n"
				+ "                \"code\": \"ORD10001\",\n" + "                \"endDate\": \"20991231235959\",\n"
				+ "                \"type\": \"STRING\",\n" + "                \"value\": \"0\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n" + "            {\n"
				+ "                \"code\": \"ORD10002\",\n" + "                \"endDate\": \"20991231235959\",\n"
				+ "                \"type\": \"STRING\",\n" + "                \"value\": \"0\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n" + "            {\n"
				+ "                \"code\": \"ORD10012\",\n" + "                \"endDate\": \"20991231235959\",\n"
				+ "                \"type\": \"STRING\",\n" + "                \"value\": \"2021-02-26\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n" + "            {\n"
				+ "                \"code\": \"ORD10003\",\n" + "                \"endDate\": \"20991231235959\",\n"
				+ "                \"type\": \"STRING\",\n" + "                \"value\": \"1\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n" + "            {\n"
				+ "                \"code\": \"ORD10005\",\n" + "                \"endDate\": \"20991231235959\",\n"
				+ "                \"type\": \"STRING\",\n" + "                \"value\": \"1\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n" + "            {\n"
				+ "                \"code\": \"ORD10094\",\n" + "                \"endDate\": \"20991231235959\",\n"
				+ "                \"type\": \"STRING\",\n"
				+ "                \"value\": \"广州-广州,产品类型:以太网专线（全国）,速率:4M,折扣:,月租价格（元）:111,合同有效期（月）:,一次性费用:;\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n" + "            {\n"
				+ "                \"code\": \"ORD10124\",\n" + "                \"endDate\": \"20991231235959\",\n"
				+ "                \"type\": \"STRING\",\n" + "                \"value\": \"广东-广州\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n" + "            {\n"
				+ "                \"code\": \"provinceCode\",\n" + "                \"endDate\": \"20991231235959\",\n"
				+ "                \"type\": \"STRING\",\n" + "                \"value\": \"51\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n" + "            {\n"
				+ "                \"code\": \"eparchyCode\",\n" + "                \"endDate\": \"20991231235959\",\n"
				+ "                \"type\": \"STRING\",\n" + "                \"value\": \"510\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n" + "            {\n"
				+ "                \"code\": \"ORD10160\",\n" + "                \"endDate\": \"20991231235959\",\n"
				+ "                \"type\": \"STRING\",\n" + "                \"value\": \"0\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n" + "            {\n"
				+ "                \"code\": \"assure\",\n" + "                \"endDate\": \"20991231235959\",\n"
				+ "                \"type\": \"OBJECT\",\n"
				+ "                \"value\": \"{\\\"assureType\\\":\\\"\\\",\\\"assurePersonName\\\":\\\"\\\",\\\"assureCertTypeId\\\":\\\"\\\",\\\"assureCertNum\\\":\\\"\\\",\\\"assureDate\\\":\\\"\\\"}\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            },\n" + "            {\n"
				+ "                \"code\": \"agent\",\n" + "                \"endDate\": \"20991231235959\",\n"
				+ "                \"type\": \"OBJECT\",\n"
				+ "                \"value\": \"{\\\"agentId\\\":\\\"\\\",\\\"agentPhone\\\":\\\"\\\",\\\"agentAddress\\\":\\\"\\\",\\\"agentIdNo\\\":\\\"\\\",\\\"agentName\\\":\\\"\\\",\\\"agentIdType\\\":\\\"\\\",\\\"agentChannelId\\\":\\\"\\\"}\",\n"
				+ "                \"startDate\": \"20210221002820\"\n" + "            }\n" + "        ]\n"
				+ "    }\n" + "}";

		// The rule text is a JSON array holding one rule object with a single request leaf and
		// conditon and. Its param1 segments var_config, request, sourceMall become
		// $.request.sourceMall, and its param5 segments cons_tree, order_source, 2 become the
		// constant 2, so parseExpressionPoc on that rule object builds "1"=="2" from the sample
		// data.
		String expressionObject = "[{\"request\":[{\"param5\":[\"cons_tree\",\"order_source\",\"2\"],\"id\":\"288dcc69-d934-4bed-889e-87d9ee14e713\",\"param4\":\"=\",\"parentId\":0,\"param1\":[\"var_config\",\"request\",\"sourceMall\"]}],\"conditon\":\"and\",\"id\":0,\"parentId\":0}]";
		// Created with new rather than taken from Spring, which works because the class has no
		// injected dependencies.
		UelExpressionParseService uelExpressionParseService = new UelExpressionParseService();
		// Parsed once into a JSONObject so JSONPath can walk it.
		JSONObject dataJson = JSONObject.parseObject(data);

		// Passes the empty sb, so only the rule's own comparisons decide the result.
		boolean result = uelExpressionParseService.parseExpressionPoc(dataJson,
				JSONObject.parseObject(expressionObject), sb);
		// Prints the boolean returned by the top level.
		System.out.println(result);

		// Hand-written text close to what parseExpressionPoc produces: quoted operands, &&
		// connectors and a group result, here in parentheses.
		String test = "\"testmgr\"==\"check-open\" && \"2019121118806715\"!=[1231] && (true)";
		// 创建解析器
		ExpressionParser parser = new SpelExpressionParser();
		// 创建表达式
		Expression expression = parser.parseExpression(test);
		// getValue without an argument uses SpEL's default evaluation context, not the read-only
		// one that the service methods pass.
		Boolean cc = (Boolean) expression.getValue();
		System.out.println(cc);

	}

}
