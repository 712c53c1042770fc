/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.cydavio.common.exception;

/**
 * 自定义异常
 */
public class CustomException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public CustomException(String message)
    {
        super(message);
    }
}
