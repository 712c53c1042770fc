package com.cydavio.stub.broker;

import java.io.File;
import java.util.Collections;

import org.apache.rocketmq.broker.BrokerController;
import org.apache.rocketmq.common.BrokerConfig;
import org.apache.rocketmq.common.MQVersion;
import org.apache.rocketmq.common.namesrv.NamesrvConfig;
import org.apache.rocketmq.namesrv.NamesrvController;
import org.apache.rocketmq.remoting.netty.NettyClientConfig;
import org.apache.rocketmq.remoting.netty.NettyServerConfig;
import org.apache.rocketmq.remoting.protocol.RemotingCommand;
import org.apache.rocketmq.store.config.MessageStoreConfig;

/**
 * Stand-in message broker for the Aliyun ONS / RocketMQ service, for local runs and tests only.
 * <p>
 * Starts the real Apache RocketMQ 4.9.7 name server (127.0.0.1:9876) and broker (10911) from Maven Central
 * in one JVM. Topics and subscription groups are created on first use; retries come after 1 s.
 * <p>
 * Usage: {@code java [--add-opens ...] -Duser.home=RUN -cp "target/classes:target/lib/*" com.cydavio.stub.broker.StubBroker [STORE_DIR]}
 * (or {@code -Dstub.broker.store=STORE_DIR}); stop it with SIGTERM.
 */
public class StubBroker
{
    public static final String ADDR = "127.0.0.1";
    public static final int NAMESRV_PORT = 9876;
    public static final int BROKER_PORT = 10911;

    public static void main(String[] args) throws Exception
    {
        String dir = args.length > 0 ? args[0] : System.getProperty("stub.broker.store", "broker-store");
        File store = new File(dir).getAbsoluteFile();
        store.mkdirs();
        // without it the name server registers no topics ("No route info of this topic")
        System.setProperty(RemotingCommand.REMOTING_VERSION_KEY, String.valueOf(MQVersion.CURRENT_VERSION));

        NamesrvConfig namesrvConfig = new NamesrvConfig();
        namesrvConfig.setKvConfigPath(new File(store, "namesrv/kvConfig.json").getPath());
        namesrvConfig.setConfigStorePath(new File(store, "namesrv/namesrv.properties").getPath());
        NettyServerConfig namesrvNetty = new NettyServerConfig();
        namesrvNetty.setListenPort(NAMESRV_PORT);
        NamesrvController namesrv = new NamesrvController(namesrvConfig, namesrvNetty);
        if (!namesrv.initialize())
        {
            throw new IllegalStateException("name server did not initialize");
        }
        namesrv.start();

        BrokerConfig brokerConfig = new BrokerConfig();
        brokerConfig.setBrokerName("stub-broker");
        brokerConfig.setBrokerIP1(ADDR);
        brokerConfig.setBrokerIP2(ADDR);
        brokerConfig.setNamesrvAddr(ADDR + ":" + NAMESRV_PORT);
        brokerConfig.setAutoCreateTopicEnable(true);
        brokerConfig.setAutoCreateSubscriptionGroup(true);
        NettyServerConfig brokerNetty = new NettyServerConfig();
        brokerNetty.setListenPort(BROKER_PORT);
        MessageStoreConfig storeConfig = new MessageStoreConfig();
        storeConfig.setStorePathRootDir(store.getPath());
        storeConfig.setStorePathCommitLog(new File(store, "commitlog").getPath());
        storeConfig.setMappedFileSizeCommitLog(64 * 1024 * 1024);
        storeConfig.setDiskMaxUsedSpaceRatio(95);
        // 18 delay levels, all 1 s: consumer redeliveries come fast
        storeConfig.setMessageDelayLevel(String.join(" ", Collections.nCopies(18, "1s")));
        BrokerController broker = new BrokerController(brokerConfig, brokerNetty, new NettyClientConfig(), storeConfig);
        if (!broker.initialize())
        {
            namesrv.shutdown();
            throw new IllegalStateException("broker did not initialize");
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            broker.shutdown();
            namesrv.shutdown();
        }, "stub-broker-shutdown"));
        broker.start();
        System.out.println("STUB BROKER READY namesrv=" + ADDR + ":" + NAMESRV_PORT + " broker=" + ADDR + ":" + BROKER_PORT + " store=" + store);
    }
}
