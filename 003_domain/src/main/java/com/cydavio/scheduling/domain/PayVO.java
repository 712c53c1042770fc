/*
 * Carries a payment's receivable fee and payment time, both as Strings, with Lombok @Data
 * generating the accessors, equals, hashCode and toString.
 */
package com.cydavio.scheduling.domain;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 缴费应收金额
     */
    private String recv_fee;

    /**
     * 缴费时间
     */
    private String create_time;
}
