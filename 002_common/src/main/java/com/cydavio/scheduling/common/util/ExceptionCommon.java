package com.cydavio.scheduling.common.util;

import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.core.common.CommonUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 
 * <p>描述：返回异常信息</p>
 *
 */
public class ExceptionCommon {
	
	/**
	 * 
	 * <p>描述：返回代码层级的内部信息</p>
	 * @param e
	 * @return
	 * AjaxResult
	 */
	public static AjaxResult getExceptionMessage(Exception e){
		
		// Logs the message fallback, but the result returned below uses only the full stack trace.
		e.printStackTrace();
		
		String exceptionMessage = e.getMessage();
		if(CommonUtil.isBlank(exceptionMessage)){
			try {
				// If the cause is null this throws a NullPointerException, which the empty catch
				// swallows, leaving the message blank.
				exceptionMessage = e.getCause().getMessage();
				if(CommonUtil.isEmpty(exceptionMessage)){
					exceptionMessage = "内部异常!";
				}
			} catch (Exception e1) {
			}
		}
		
		StringWriter sw = null;
		PrintWriter pw = null;
		
		try {
			sw = new StringWriter();
			pw = new PrintWriter(sw);
			
			// 返回完整的异常栈信息
			e.printStackTrace(pw);
			String allInfo = sw.toString();
		
			// The whole stack trace becomes the error text of the response.
			return AjaxResult.error(allInfo);
			
		} finally {
			if(sw != null){
				try {
					sw.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			
			if(pw != null){
				pw.close();
			}
		}
	}
}
