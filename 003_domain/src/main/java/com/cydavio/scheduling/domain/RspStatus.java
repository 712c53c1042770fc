/*
 * Constants only: int success and failure flags (1 and -1) and three string codes.
 */
package com.cydavio.scheduling.domain;

public class RspStatus {
    public static final int SUCCESS = 1;
    public static final int FAILED = -1;

    public static final String RSPSTR0 = "0";
    public static final String RSPSTR1 = "1";
    public static final String RSPSTR2 = "2";
}
