/*
 * Starts the full application and checks that the process engine is up and the consumer has
 * started. It then publishes a _PROCESS_START message and waits until the captured console output
 * shows that the listener logged its tag and body.
 */
package com.cydavio.scheduling;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.bean.ConsumerBean;
import com.aliyun.openservices.ons.api.bean.ProducerBean;
import com.cydavio.scheduling.service.busi.message.RocketMqProperties;
import org.activiti.engine.ProcessEngine;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * The started program: process engine, consumer on the topic, and a _PROCESS_START message handed
 * to MqMessageListener.
 */
@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class ApplicationStartTest
{
    @Autowired
    ProcessEngine processEngine;

    @Autowired
    ConsumerBean consumer;

    @Autowired
    ProducerBean producer;

    @Autowired
    RocketMqProperties rocketMqProperties;

    @Test
    void startsAndHandsProcessStartToListener(CapturedOutput output) throws Exception
    {
        assertTrue(processEngine.getRepositoryService() != null && consumer.isStarted());
        // nanoTime makes the body unique, so output left by earlier messages cannot satisfy the
        // wait.
        String body = "{\"orderId\":" + System.nanoTime() + "}";
        producer.send(new Message(rocketMqProperties.getTopic(), "_PROCESS_START", body.getBytes()));
        // Polls the captured output every 200 ms for at most 60 s. If the body never appears, the
        // loop simply ends and the assertion below fails.
        long end = System.currentTimeMillis() + 60000;
        while (!output.getAll().contains("body:" + body) && System.currentTimeMillis() < end)
        {
            Thread.sleep(200);
        }
        // The listener is expected to log lines that contain "tag :" and "body:" followed by the
        // exact tag and body.
        assertTrue(output.getAll().contains("tag :_PROCESS_START") && output.getAll().contains("body:" + body));
    }
}
