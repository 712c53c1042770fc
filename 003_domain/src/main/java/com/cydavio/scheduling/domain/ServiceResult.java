/*
 * Holds a status and message pair for outward responses; field initializers preset both fields
 * each time an instance is built.
 */
package com.cydavio.scheduling.domain;

import java.io.Serializable;

/**
 * 对外接口返回结果: status 取 RspStatus.SUCCESS / RspStatus.FAILED, 未设置时为成功
 */
public class ServiceResult implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 状态 */
    private int status = RspStatus.SUCCESS;

    /** 描述 */
    private String message = StatusCode.DEFAULT.getDesc();

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int getStatus()
    {
        return status;
    }

    /**
     * Overwrites the StatusCode.DEFAULT description preset at construction; null is accepted.
     */
    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getMessage()
    {
        return message;
    }
}
