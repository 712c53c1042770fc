package com.cydavio.common.core.domain;

import java.util.HashMap;

/**
 * 操作消息提醒: a map with the keys code, msg and data; code 200 is success, 500 is error.
 */
public class AjaxResult extends HashMap<String, Object>
{
    private static final long serialVersionUID = 1L;

    /** 状态码 */
    public static final String CODE_TAG = "code";

    /** 返回内容 */
    public static final String MSG_TAG = "msg";

    /** 数据对象 */
    public static final String DATA_TAG = "data";

    /** 成功状态码 */
    public static final int SUCCESS = 200;

    /** 错误状态码 */
    public static final int ERROR = 500;

    /**
     * Leaves the map empty, with no code, msg or data key, so the result reads as neither success
     * nor error until code is put.
     */
    public AjaxResult()
    {
    }

    /**
     * data is put only when it is not null, so a result without data has no data key.
     */
    public AjaxResult(int code, String msg, Object data)
    {
        super.put(CODE_TAG, code);
        super.put(MSG_TAG, msg);
        if (data != null)
        {
            super.put(DATA_TAG, data);
        }
    }

    /**
     * 返回成功消息
     */
    public static AjaxResult success()
    {
        // A success without data has only the code and msg keys.
        return success("操作成功", null);
    }

    /**
     * 返回成功数据
     */
    public static AjaxResult success(Object data)
    {
        return success("操作成功", data);
    }

    /**
     * 返回成功消息和数据
     */
    public static AjaxResult success(String msg, Object data)
    {
        return new AjaxResult(SUCCESS, msg, data);
    }

    /**
     * 返回错误消息
     */
    public static AjaxResult error(String msg)
    {
        return error(msg, null);
    }

    /**
     * 返回错误消息和数据
     */
    public static AjaxResult error(String msg, Object data)
    {
        return new AjaxResult(ERROR, msg, data);
    }

    /**
     * 返回指定状态码的错误消息
     */
    public static AjaxResult error(int code, String msg)
    {
        // The code is stored as given and never checked, so error(200, msg) reads as success.
        return new AjaxResult(code, msg, null);
    }
}
