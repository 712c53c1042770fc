/*
 * Stores two kinds of log rows, received input and produced output, each passed in as a map.
 */
package com.cydavio.scheduling.mapper;

import java.util.Map;

public interface ReceiveLogMapper {

    /**
     * @description 保存接收的日志
     */
    public int insertBjReceiveLog(Map<String,Object> receiveLog);

    /**
     * @description 保存接口输出的日志
     */
    public int insertBjReceiveLogOutPut(Map<String,Object> outputLog);

}
