package com.cydavio.scheduling.busi;

import java.util.Map;

/**
 * 第三方接口请求日志Service接口
 */
public interface IReceiveLogService
{

    /**
     * 持久化报文数据
     * @param orderHead 需要持久化的报文数据
     * @return
     */
    public int insertBjReceiveLog(Map<String,Object> orderHead);

    /**
     * 持久化结果数据
     * @param orderHead 需要持久化的报文数据
     * @return
     */
    public int insertBjReceiveLogOutPut(Map<String,Object> orderHead);
}
