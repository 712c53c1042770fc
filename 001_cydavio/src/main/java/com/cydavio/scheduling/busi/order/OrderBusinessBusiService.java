package com.cydavio.scheduling.busi.order;

import com.cydavio.scheduling.domain.OrderBusiness;

import java.util.List;

/**
 * Lookups by order number or business number may return several records; lookups by BOR ID or OB
 * ID return one.
 */
public interface OrderBusinessBusiService {

    List<OrderBusiness> selectOrderBusinessByOrderCustNumber(String orderCustNumber);

    List<OrderBusiness> selectOrderBusinessByOrderBusinessNumber(String orderBusinessNumber);

    OrderBusiness selectOrderBusinessByBORId(Long borId);

    OrderBusiness selectOrderBusinessByOBId(String obId);
}
