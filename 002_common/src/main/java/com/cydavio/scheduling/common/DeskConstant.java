/*
 * String constants shared across the module: map tags, a required-parameter error text, user and
 * sequence keys and a key prefix, plus a nested group of result codes and response keys. Nothing
 * here holds state; callers read the fields statically.
 */
package com.cydavio.scheduling.common;

/**
 * 通用常量
 */
public final class DeskConstant {

    public static final String DATA_TAG = "data";

    public static final String INFO_TAG = "info";

    public static final String FLAG_TAG = "flag";

    /**
     * 必传参数错误
     */
    public static final String REQUIRED_PARAMETER_NULL_ERROR = "必传参数错误,请检查参数";

    /**
     * UMP功能流水号
     */
    public static final String SEQ_USER_NO = "SEQUSERNO";

    /**
     * 用户账号
     */
    public static final String USER_ID = "USERID";
    /**
     * 工作台 更换渠道-》 REDIS KEY 前缀
     */
    public static final String CHANGE_REDIS_KEY_PREFIX ="desk_change_";

    private DeskConstant() {
    }

    /**
     * Repeats the codes and keys that HsfResult keeps privately ("0000", "8888", "RetCode",
     * "RetDesc", "DataRows"), so a change in one place must be made in the other.
     */
    public static final class HsfResult {

        private HsfResult() {
        }

        /**
         * Differs from SUCCESS_CODE: HsfResult.isSuccess compares only against "0000", so a result
         * carrying "0" counts as not successful there.
         */
        public static final String SUCCESS_CODE_TEMPORARY = "0";

        /**
         * 状态成功标志
         */
        public static final String SUCCESS_CODE = "0000";
        /**
         * 状态失败标志
         */
        public static final String ERROR_CODE = "8888";

        /**
         * 数据列表标志
         */
        public static final String DATA_LIST = "DATA_LIST";
        /**
         * 数据列表记录条数
         */
        public static final String TOTAL_ROW = "TOTAL_ROW";
        /**
         * code返回KEY
         */
        public static final String RSP_CODE_KEY = "RetCode";
        /**
         * message返回KEY
         */
        public static final String RSP_MESSAGE_KEY = "RetDesc";
        /**
         * data返回KEY
         */
        public static final String RSP_DATA_KEY = "DataRows";
    }


}
