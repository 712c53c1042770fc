/*
 * Wraps a service response as a code, message and data triple. Because both constructors are
 * private, instances come only from the static factories. Success factories set code "0000" and
 * failure factories set "8888", except fail(String, String), which takes the caller's code. page
 * and errorResArray build fastjson payloads and then pass them to these factories. isSuccess tests
 * the code, and toJSONObject and toString render the triple under the keys RetCode, RetDesc and
 * DataRows.
 */
package com.cydavio.scheduling.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.Vector;

public class HsfResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 响应状态码
     */
    private String code;
    /**
     * 响应消息
     */
    private String message;
    /**
     * 数据实体
     */
    private T data;

    /**
     * 状态成功标志
     */
    private static final String SUCCESS_CODE = "0000";
    /**
     * 状态失败标志
     */
    private static final String ERROR_CODE = "8888";

    /**
     * code返回KEY
     */
    private static final String RSP_CODE_KEY = "RetCode";
    /**
     * message返回KEY
     */
    private static final String RSP_MESSAGE_KEY = "RetDesc";
    /**
     * data返回KEY
     */
    private static final String RSP_DATA_KEY = "DataRows";

    /**
     * 构造函数
     */
    private HsfResult() {
    }

    /**
     * 构造函数
     *
     * @param code
     *            错误码
     * @param message
     *            消息
     * @param data
     *            返回数据实体
     */
    private HsfResult(String code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * 获取一个实例
     *
     * @return 访问结果实体
     */
    @SuppressWarnings("rawtypes")
    public static HsfResult getInstance() {
        // All three fields start null, so isSuccess is false until setCode("0000") is called.
        return new HsfResult();
    }

    /**
     * 成功访问，不包含返回消息，返回数据
     *
     * @return 访问结果实体
     */
    @SuppressWarnings("rawtypes")
    public static HsfResult success() {
        return new HsfResult(SUCCESS_CODE, null, null);
    }

    /**
     * 成功访问，包含返回消息，不包含返回数据
     *
     * @param message
     *            返回消息
     * @return 访问结果实体
     */
    @SuppressWarnings("rawtypes")
    public static HsfResult success(String message) {
        return new HsfResult(SUCCESS_CODE, message, null);
    }

    /**
     * 成功访问，不包含返回消息，包含返回数据
     *
     * @param data
     *            返回数据
     * @return 访问结果实体
     */
    @SuppressWarnings("rawtypes")
    public static HsfResult success(JSON data) {
        // Stores the same thing as success(Object); the compiler picks this overload when the
        // argument's static type is a fastjson JSON such as JSONObject or JSONArray.
        return new HsfResult(SUCCESS_CODE, null, data);
    }

    /**
     * 成功访问，不包含返回消息，包含返回数据
     *
     * @param data
     *            返回数据
     * @return 访问结果实体
     */
    @SuppressWarnings("rawtypes")
    public static HsfResult success(Object data) {
        return new HsfResult(SUCCESS_CODE, null, data);
    }

    /**
     * 失败访问，不包含返回消息，返回数据
     *
     * @return 访问结果实体
     */
    @SuppressWarnings("rawtypes")
    public static HsfResult fail() {
        return new HsfResult(ERROR_CODE, null, null);
    }

    /**
     * 失败访问，包含返回消息，不包含返回数据
     *
     * @param message
     *            返回消息
     * @return 访问结果实体
     */
    @SuppressWarnings("rawtypes")
    public static HsfResult fail(String message) {
        return new HsfResult(ERROR_CODE, message, null);
    }
    /**
     * 接口异常的响应
     */
    @SuppressWarnings("rawtypes")
    public static HsfResult fail(String errorCode, String errorMsg) {
        // The code is taken as given, so passing "0000" yields a result that isSuccess reports as
        // successful.
        return new HsfResult(errorCode, errorMsg, null);
    }

    /**
     * 失败访问，包含返回消息，包含返回数据
     *
     * @param data
     *            返回数据
     * @return 访问结果实体
     */
    @SuppressWarnings("rawtypes")
    public static HsfResult fail(String message, Object data) {
        // A call with two String arguments binds to the more specific fail(String, String), so the
        // second string becomes the code rather than the data.
        return new HsfResult(ERROR_CODE, message, data);
    }

    /**
     * 成功访问 ，包含分页数据，不包含返回消息
     */
    @SuppressWarnings("rawtypes")
    public static HsfResult page(long totalElements, int totalPages, JSONArray content) {
        // Example: page(25, 3, rows) gives data {"totalElements":25,"totalPages":3,"content":rows}
        // with code "0000"; totalPages is stored as passed and is not derived from totalElements.
        JSONObject data = new JSONObject();
        data.put("totalElements", totalElements);
        data.put("totalPages", totalPages);
        data.put("content", content);
        return new HsfResult(SUCCESS_CODE, null, data);
    }

    public static HsfResult<String> errorRes(String message) {
        // Yields code "8888" with the given message; the raw result is assigned to
        // HsfResult<String> without a check.
        return fail(message);
    }


    /**
     * 错误返回 数组
     */
    public static HsfResult<String> errorResArray(Vector<Vector<String>> vectors) {
        String errmess = "";
        // An empty outer vector yields a bare failure with no message.
        if (vectors.size() <= 0) {
            return fail();
        }
        JSONArray errorArr = new JSONArray();
        for (int i = 0; i < vectors.size(); i++) {
            JSONObject obj = new JSONObject();
            errmess = "";
            // Joins one inner vector with a trailing comma that the substring below strips; each
            // inner vector needs at least one element, since substring(0, -1) on an empty string
            // throws.
            for (int j = 0; j < vectors.get(i).size(); j++) {
                errmess += vectors.get(i).get(j) + ",";
            }
            obj.put("message", errmess.substring(0, errmess.length() - 1));
            // This can only be true on the first pass. With exactly one inner vector such as
            // ["a","b"], the message is the plain text "a,b". With two or more, every entry is
            // gathered, giving for example [{"message":"a"},{"message":"b,c"}] as the message.
            if (vectors.size() <= 1)
                return fail(obj.getString("message"));
            errorArr.add(obj);
        }
        return fail(errorArr.toString());
    }

    /**
     * 判断是否请求成功的标准
     */
    public boolean isSuccess() {
        // A null code gives false, since the constant is the receiver of equals.
        return SUCCESS_CODE.equals(this.code);
    }

    /**
     * 返回JSON对象
     *
     * @return JSON对象
     */
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        object.put(RSP_CODE_KEY, this.code);
        object.put(RSP_MESSAGE_KEY, this.message);
        // Data is stored as the object itself and is turned into JSON only when the result is
        // rendered.
        object.put(RSP_DATA_KEY, this.data);
        return object;
    }

    /**
     * 返回JSON字符串
     *
     * @return 返回JSON字符串
     */
    @Override
    public String toString() {
        return this.toJSONObject().toString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
