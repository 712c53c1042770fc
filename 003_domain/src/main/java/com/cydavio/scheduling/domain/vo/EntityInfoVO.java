/*
 * Wraps an arbitrary payload with a status code and a message so it can be returned and serialized
 * as one object. The two factories fix the code to AjaxResult's success or error constant, while
 * the constructors and setters accept any code.
 */
package com.cydavio.scheduling.domain.vo;

import com.cydavio.common.core.domain.AjaxResult;

import java.io.Serializable;

public class EntityInfoVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Object obj;
    private Integer code;
    private String msg;

    public EntityInfoVO() {
    }

    public EntityInfoVO(Object obj, Integer code, String msg) {
        this.obj = obj;
        this.code = code;
        this.msg = msg;
    }

    public EntityInfoVO(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Always pairs the payload with AjaxResult.SUCCESS and a fixed Chinese success message; the
     * caller cannot choose the message.
     */
    public static EntityInfoVO success(Object obj) {
        return new EntityInfoVO(obj, AjaxResult.SUCCESS, "操作成功");
    }

    /**
     * Goes through the two-argument constructor, so obj stays null and only the code and the
     * caller's message are set.
     */
    public static EntityInfoVO error(String msg) {
        return new EntityInfoVO(AjaxResult.ERROR, msg);
    }


    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
