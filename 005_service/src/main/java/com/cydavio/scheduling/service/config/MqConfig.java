/*
 * Creates the message producer and the single consumer, both from the same RocketMqProperties. The
 * producer publishes with the configured properties. The consumer subscribes to one topic with the
 * configured tag expression and hands every matching message to MqMessageListener.
 */
package com.cydavio.scheduling.service.config;

import java.util.Collections;

import com.aliyun.openservices.ons.api.bean.ConsumerBean;
import com.aliyun.openservices.ons.api.bean.ProducerBean;
import com.aliyun.openservices.ons.api.bean.Subscription;
import com.cydavio.scheduling.service.busi.message.MqMessageListener;
import com.cydavio.scheduling.service.busi.message.RocketMqProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 消息生产者与消费者
 */
@Configuration
@EnableConfigurationProperties(RocketMqProperties.class)
public class MqConfig
{
    private static final Logger log = LoggerFactory.getLogger(MqConfig.class);

    /**
     * Spring calls start once the producer is created and shutdown when the context closes.
     */
    @Bean(initMethod = "start", destroyMethod = "shutdown")
    public ProducerBean producer(RocketMqProperties rocketMqProperties)
    {
        ProducerBean producer = new ProducerBean();
        producer.setProperties(rocketMqProperties.getMqProperties());
        return producer;
    }

    @Bean(destroyMethod = "shutdown")
    public ConsumerBean consumer(RocketMqProperties rocketMqProperties, MqMessageListener mqMessageListener)
    {
        ConsumerBean consumer = new ConsumerBean();
        consumer.setProperties(rocketMqProperties.getMqProperties());
        Subscription subscription = new Subscription();
        subscription.setTopic(rocketMqProperties.getTopic());
        // The tag is used as a subscription expression, so it can name several tags joined by
        // "||", as the tests do.
        subscription.setExpression(rocketMqProperties.getTag());
        // There is one subscription with one listener, so every tag the expression matches ends up
        // in MqMessageListener.
        consumer.setSubscriptionTable(Collections.singletonMap(subscription, mqMessageListener));
        // The consumer is started inside the bean method rather than through an initMethod, so
        // Spring is only asked to shut it down.
        consumer.start();
        log.info("MQ consumer subscribed to topic {} with tags {}", subscription.getTopic(), subscription.getExpression());
        return consumer;
    }
}
