/*
 * Declares an empty utility class with no fields or methods.
 */
package com.cydavio.scheduling.service.busi.util;

public class AcceptUtil
{

}
