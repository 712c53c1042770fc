/*
 * Makes IDs as random UUIDs written without their hyphens, 32 hex characters.
 */
package com.cydavio.common.utils.uuid;

import cn.hutool.core.util.IdUtil;

/**
 * ID生成器工具类
 */
public class IdUtils
{
    /**
     * 简化的UUID，去掉了横线
     */
    public static String simpleUUID()
    {
        return IdUtil.simpleUUID();
    }
}
