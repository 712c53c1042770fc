/*
 * Carries the details of one business order as plain String fields, including the start time, and
 * is Serializable.
 */
package com.cydavio.scheduling.domain;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class OrderBusinessVO implements Serializable {
    /**
     * Fixed version id, so serialized instances stay readable as long as this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /* 业务流水号 */
    private String tradeId;

    /* 客户id */
    private String custId;

    /* 客户姓名 */
    private String custName;

    /* 省份 */
    private String provinceName;
    /**
     * Stored separately from the province name; nothing here keeps the two consistent.
     */
    private String provinceCode;

    /* 地市 */
    private String cityName;
    private String cityCode;

    /* 业务名称 */
    private String goodsName;

    /* 客户经理 */
    private String initCustMgrName;

    /* 受理工号 */
    private String acceptStaffId;

    /* 受理人姓名 */
    private String acceptName;

    /* 业务起始时间 */
    private String startTime;

    /* 受理号码 */
    private String serialNumber;

    /* 备注 */
    private String remark;

}
