package com.cydavio.scheduling.service.busi.util;

import com.cydavio.scheduling.service.util.HttpUtil;

/**
 * HttpUtil 的旧名，供 FinishOrderServiceImpl 使用
 */
public class HttpUtils extends HttpUtil
{
}
