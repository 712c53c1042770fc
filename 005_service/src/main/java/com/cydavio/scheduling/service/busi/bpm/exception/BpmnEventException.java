/*
 * An unchecked exception that carries an int error code and a JSON payload alongside its message.
 * Both are set once in the constructor and only read afterwards.
 */
package com.cydavio.scheduling.service.busi.bpm.exception;

import com.alibaba.fastjson.JSONObject;

/**
 * 流程事件异常：携带错误码和要回传给流程的表单数据（其中 taskId 为待完成的任务），
 * 由 GlobalBpmnEventExceptionHandler 处理。
 */
public class BpmnEventException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int code;

    /**
     * May be null; nothing here checks it.
     */
    private final JSONObject data;

    public BpmnEventException(int code, String message, JSONObject data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public JSONObject getData() {
        return data;
    }
}
