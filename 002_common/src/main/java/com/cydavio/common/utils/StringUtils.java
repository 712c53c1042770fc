package com.cydavio.common.utils;

/**
 * 字符串工具类: the commons-lang3 helpers under the project's name.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils
{
}
