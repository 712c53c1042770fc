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
		
		StringWriter sw = null;
		PrintWriter pw = null;
		
		try {
			sw = new StringWriter();
			pw = new PrintWriter(sw);
			
			// 完整的异常栈信息只在上面打印到日志, 不返回给调用方
			e.printStackTrace(pw);
			String allInfo = sw.toString();
		
			return AjaxResult.error(exceptionMessage);
			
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
