/*
 * Contract for a single lookup that takes a string parameter and returns interface configuration,
 * selected by service code, as a string.
 */
package com.cydavio.activity.api;

public interface InterfaceConfDealService {

    public String getInterfaceConfByServCode(String params);
}
