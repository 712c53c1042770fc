/*
 * Gives the current time as a new Date on each call.
 */
package com.cydavio.common.utils;

import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils
{
    /**
     * 获取当前Date型日期
     */
    public static Date getNowDate()
    {
        return new Date();
    }
}
