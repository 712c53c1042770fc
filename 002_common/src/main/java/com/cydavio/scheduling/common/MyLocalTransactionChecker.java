/*
 * Spring bean named "localTransactionChecker" implementing the ONS check-back hook for
 * transactional messages; each check prints a line and reports commit, whatever the message holds.
 */
package com.cydavio.scheduling.common;

import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.transaction.LocalTransactionChecker;
import com.aliyun.openservices.ons.api.transaction.TransactionStatus;

import org.springframework.stereotype.Component;

@Component(value = "localTransactionChecker")
public class MyLocalTransactionChecker implements LocalTransactionChecker {

    //执行本地事务状态时执行的对应方法，应该写数据库回查本地事务执行情况是否成功
    public TransactionStatus check(Message msg) {
        System.out.println("开始回查本地事务状态");

        // 固定返回提交状态
        return TransactionStatus.CommitTransaction;
    }
}
