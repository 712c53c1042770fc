/*
 * Builds the Activiti process engine on the application's DataSource and
 * PlatformTransactionManager, so engine writes take part in Spring transactions. It exposes the
 * engine's runtime, task, history and repository services as beans. The engine configuration bean
 * feeds ProcessEngineFactoryBean, which creates the engine, and each service bean then reads its
 * service from that engine.
 */
package com.cydavio.scheduling.service.config;

import java.util.Collections;

import javax.sql.DataSource;

import org.activiti.engine.HistoryService;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.spring.ProcessEngineFactoryBean;
import org.activiti.spring.SpringProcessEngineConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.PlatformTransactionManager;

import com.cydavio.scheduling.service.busi.bpm.listener.GlobalEventListener;

/**
 * Activiti流程引擎
 */
@Configuration
public class ActivitiConfig
{
    @Bean
    public SpringProcessEngineConfiguration processEngineConfiguration(DataSource dataSource,
            PlatformTransactionManager transactionManager, GlobalEventListener globalEventListener)
    {
        SpringProcessEngineConfiguration configuration = new SpringProcessEngineConfiguration();
        configuration.setDataSource(dataSource);
        configuration.setTransactionManager(transactionManager);
        // The database type is set explicitly here rather than detected from the connection.
        configuration.setDatabaseType("mysql");
        // With "true", the engine creates or upgrades its own tables at startup.
        configuration.setDatabaseSchemaUpdate("true");
        // With the async executor off, this engine does not run asynchronous jobs or timers by
        // itself.
        configuration.setAsyncExecutorActivate(false);
        // GlobalEventListener is registered with no event-type filter, so the engine offers it
        // every event.
        configuration.setEventListeners(Collections.singletonList(globalEventListener));
        return configuration;
    }

    @Bean
    public ProcessEngineFactoryBean processEngine(SpringProcessEngineConfiguration processEngineConfiguration)
    {
        ProcessEngineFactoryBean factoryBean = new ProcessEngineFactoryBean();
        // The factory bean builds the engine from the configuration above. The service beans below
        // receive that engine, not the factory.
        factoryBean.setProcessEngineConfiguration(processEngineConfiguration);
        return factoryBean;
    }

    @Bean
    public RuntimeService runtimeService(ProcessEngine processEngine)
    {
        return processEngine.getRuntimeService();
    }

    @Bean
    public TaskService taskService(ProcessEngine processEngine)
    {
        return processEngine.getTaskService();
    }

    @Bean
    public HistoryService historyService(ProcessEngine processEngine)
    {
        return processEngine.getHistoryService();
    }

    @Bean
    public RepositoryService repositoryService(ProcessEngine processEngine)
    {
        return processEngine.getRepositoryService();
    }
}
