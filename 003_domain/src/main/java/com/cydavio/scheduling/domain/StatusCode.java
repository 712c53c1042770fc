/*
 * Each constant pairs a four-digit string key with a Chinese description, read through getKey and
 * getDesc; nothing here maps a key back to its constant.
 */
package com.cydavio.scheduling.domain;

public enum StatusCode {
    /**
     * 0000
     */
    DEFAULT("0000", "数据处理正确"),

    /**
     * 1xxx 请求参数异常
     */
    CODE_1000("1000", "请求参数错误"),

    /**
     * 2000
     */
    CODE_2000("2000", "系统错误"),

    ;
    /**
     * 标识符
     */
    private final String key;

    /**
     * 描述
     */
    private final String desc;

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

    StatusCode(String key, String desc) {
        this.key = key;
        this.desc = desc;
    }
}
