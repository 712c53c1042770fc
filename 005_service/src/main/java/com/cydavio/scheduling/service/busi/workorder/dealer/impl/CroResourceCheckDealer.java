/*
 * Adds only a logger; every behaviour is inherited unchanged from DefaultTaskDealerImpl.
 */
package com.cydavio.scheduling.service.busi.workorder.dealer.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 *  资源预占校验
 *
 */
public class CroResourceCheckDealer extends DefaultTaskDealerImpl {
    private static final Logger log = LoggerFactory.getLogger(CroResourceCheckDealer.class);

}
