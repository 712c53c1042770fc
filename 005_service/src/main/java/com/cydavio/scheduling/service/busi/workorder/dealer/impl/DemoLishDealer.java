/*
 * Adds only a logger and inherits all behaviour from DefaultTaskDealerImpl.
 */
package com.cydavio.scheduling.service.busi.workorder.dealer.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * demo临时需求
 */
public class DemoLishDealer extends DefaultTaskDealerImpl {
    private static final Logger log = LoggerFactory.getLogger(DemoLishDealer.class);

}
