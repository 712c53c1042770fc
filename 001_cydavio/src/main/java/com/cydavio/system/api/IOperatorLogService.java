package com.cydavio.system.api;

/**
 * 操作日志服务接口（由系统服务提供）
 */
public interface IOperatorLogService {

    /**
     * 新增操作日志
     * @param operLog 操作日志（SysOperLog 的 JSON 字符串）
     */
    public void insertOperlog(String operLog);
}
