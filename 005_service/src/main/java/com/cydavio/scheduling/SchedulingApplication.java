/*
 * Boots the Spring application, scanning components under com.cydavio and registering the MyBatis
 * mapper interfaces found in the scheduling mapper package.
 */
package com.cydavio.scheduling;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 调度服务启动类
 */
@SpringBootApplication(scanBasePackages = "com.cydavio")
@MapperScan("com.cydavio.scheduling.mapper")
public class SchedulingApplication
{
    public static void main(String[] args)
    {
        SpringApplication.run(SchedulingApplication.class, args);
    }
}
