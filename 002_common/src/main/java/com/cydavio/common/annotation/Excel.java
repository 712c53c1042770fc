package com.cydavio.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 导出Excel的列说明
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Excel
{
    /** 导出到Excel中的名字 */
    String name() default "";

    /** 日期格式, 如: yyyy-MM-dd */
    String dateFormat() default "";

    /** 读取内容转表达式 (如: 0=男,1=女,2=未知) */
    String readConverterExp() default "";

    /** 导出时在excel中每个列的宽度 */
    double width() default 16;
}
