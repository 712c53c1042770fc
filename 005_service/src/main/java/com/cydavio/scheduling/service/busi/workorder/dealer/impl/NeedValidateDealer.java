/*
 * Its validate checks stored required properties through doValidatePropEx and its savePropEx
 * reports false. Its endTaskOnAfter does nothing, so order data is not updated after the task
 * ends.
 */
package com.cydavio.scheduling.service.busi.workorder.dealer.impl;

import com.cydavio.scheduling.domain.TaskDealerContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NeedValidateDealer extends DefaultTaskDealerImpl {
    private static final Logger log = LoggerFactory.getLogger(NeedValidateDealer.class);

    @Override
    public boolean savePropEx(TaskDealerContext baseBundle) throws Exception {
        return false;
    }

    @Override
    public String validate(TaskDealerContext ctx) {
        return doValidatePropEx(ctx);
    }

    @Override
    public void endTaskOnAfter(TaskDealerContext baseBundle) {

    }
}
