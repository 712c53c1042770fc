package com.cydavio.scheduling.common.util;

import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.core.common.CommonUtil;

/**
 * 
 * <p>描述：返回异常信息</p>
 *
 */
public class ExceptionCommon {
	
	/**
	 * 
	 * <p>描述：返回异常的描述信息</p>
	 * @param e
	 * @return
	 * AjaxResult
	 */
	public static AjaxResult getExceptionMessage(Exception e){
		
		// The full stack trace goes to the log only; the caller gets the message.
		e.printStackTrace();
		
		String exceptionMessage = e.getMessage();
		if(CommonUtil.isBlank(exceptionMessage)){
			try {
				// Without a cause this throws a NullPointerException, and the catch gives the
				// same fallback text.
				exceptionMessage = e.getCause().getMessage();
				if(CommonUtil.isEmpty(exceptionMessage)){
					exceptionMessage = "内部异常!";
				}
			} catch (Exception e1) {
				exceptionMessage = "内部异常!";
			}
		}
		
		return AjaxResult.error(exceptionMessage);
	}
}
