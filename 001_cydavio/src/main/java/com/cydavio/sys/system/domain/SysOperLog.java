/*
 * Holds an operation's title, its request parameters and its result, all as text, for the
 * operation log service.
 */
package com.cydavio.sys.system.domain;

import java.io.Serializable;

/**
 * 操作日志记录（以 JSON 形式交给操作日志服务，getter 供 JSON 序列化读取）
 */
public class SysOperLog implements Serializable {

    private static final long serialVersionUID = 1L;
    private String title;
    private String operParam;
    /**
     * jsonResult is a String, so a result already turned into JSON stays nested as a quoted string
     * when the record itself is serialised.
     */
    private String jsonResult;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setOperParam(String operParam) {
        this.operParam = operParam;
    }

    public String getOperParam() {
        return operParam;
    }

    public void setJsonResult(String jsonResult) {
        this.jsonResult = jsonResult;
    }

    public String getJsonResult() {
        return jsonResult;
    }
}
