/*
 * Holds the broker settings bound from configuration under the rocketmq prefix, with Lombok
 * generating the accessors, and copies six of them into a Properties object keyed by the client's
 * setting names.
 */
package com.cydavio.scheduling.service.busi.message;

import java.util.Properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "rocketmq")
@Data
public class RocketMqProperties {
    private String cluster;
    // nameserver地址
    private String namesrvAddr;
    //平台key
    private String accesskey;
    //平台密钥
    private String secretkey;
    //消息接入点
    private String onsaddr;
    //主题
    private String topic;
    //子主题
    private String tag;
    //生产者ID
    private String producerid;
    //消费者ID
    private String consumerid;
    //超时时间
    private String sendMsgTimeoutMillis;
    
    private String groupid;
    
	/**
	 * Only the producer and consumer ids, the keys, the name server address and the send timeout
	 * are copied. Each must be set, because Properties.setProperty throws on a null value.
	 */
	public Properties getMqProperties(){
		Properties properties = new Properties();
		properties.setProperty("ProducerId", producerid);
		properties.setProperty("ConsumerId",consumerid);
		properties.setProperty("AccessKey", accesskey);
		properties.setProperty("SecretKey", secretkey);
		properties.setProperty("NAMESRV_ADDR", namesrvAddr);
		properties.setProperty("SendMsgTimeoutMillis", sendMsgTimeoutMillis);
		return properties;
	}
}
