/*
 * Overrides validate to return null, the same no-error result as DefaultTaskDealerImpl, so it
 * behaves like the default dealer.
 */
package com.cydavio.scheduling.service.busi.workorder.dealer.impl;

import com.cydavio.scheduling.domain.TaskDealerContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NeedAllCompleteValidateDealer extends DefaultTaskDealerImpl {
    private static final Logger log = LoggerFactory.getLogger(NeedAllCompleteValidateDealer.class);

    @Override
    public String validate(TaskDealerContext baseBundle) {
        return null;
    }
}
