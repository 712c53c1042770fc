/*
 * Adds an untyped data payload and an int presence flag to the status-and-message result.
 */
package com.cydavio.scheduling.domain;

/**
 * 带数据的对外接口返回结果
 */
public class ResultData extends ServiceResult
{
    private static final long serialVersionUID = 1L;

    /** 数据 */
    private Object data;

    /** 是否存在标识 1是 0否 */
    private int hasFlag;

    public void setData(Object data)
    {
        this.data = data;
    }

    public Object getData()
    {
        return data;
    }

    /**
     * Left unset, the primitive hasFlag reads 0, which the field comment marks as no.
     */
    public void setHasFlag(int hasFlag)
    {
        this.hasFlag = hasFlag;
    }

    public int getHasFlag()
    {
        return hasFlag;
    }
}
