package com.cydavio.common.utils.spring;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * spring工具类: gives static access to beans for classes that Spring does not create. As a bean
 * factory post-processor it gets the context before any other bean is created, so static
 * initialisers of beans can use it.
 */
@Component
public final class SpringUtils implements BeanFactoryPostProcessor, ApplicationContextAware
{
    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException
    {
        // Static, so code outside the container can reach beans. Calls made before this runs fail
        // with NullPointerException.
        SpringUtils.applicationContext = context;
    }

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException
    {
    }

    /**
     * 按名称获取对象; the result is cast to whatever the caller assigns it to.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getBean(String name) throws BeansException
    {
        // A wrong target type fails with ClassCastException at the caller's assignment, not here.
        return (T) applicationContext.getBean(name);
    }

    /**
     * 按类型获取对象
     */
    public static <T> T getBean(Class<T> clz) throws BeansException
    {
        // Throws when no bean of the type exists, or when several exist and none is primary.
        return applicationContext.getBean(clz);
    }
}
