/*
 * Declares reading, updating and inserting an OrderCust, each keyed only by its order number
 * string.
 */
package com.cydavio.scheduling.busi.order;

import com.cydavio.scheduling.domain.OrderCust;

public interface OrderCustBusiService {

    OrderCust getOrderCustByOrderNumber(String orderNumber);

    void updateOrderCustByOrderNumber(String orderNumber);

    void insertOrderCustByOrderNumber(String orderNumber);
}
