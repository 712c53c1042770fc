/*
 * Gives static code access to the Spring context and to the HTTP request and response bound to the
 * current thread. When this class is a Spring bean, the container calls setApplicationContext and
 * stores the context in a static field read by both getBean methods, so they work only after that
 * call. Request and response live in ThreadLocalUtil under fixed keys; the getters see only what
 * setRequest and setResponse stored earlier on the same thread, and the request helpers fall back
 * to null, or to an empty string in getSpticket, when nothing is bound.
 */
package com.cydavio.scheduling.common.util;

import com.cydavio.core.common.CommonUtil;

import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class CrmContexts implements ApplicationContextAware {
	private static Log log = LogFactory.getLog(CrmContexts.class);
	private static ApplicationContext springFactory = null;
	public static String root = null;

    public static Object getBean(String beanName) {
        return springFactory.getBean(beanName);
    }
	
	/**
	 * Spring checks that the bean is a T.
	 */
	public static <T> T getBean(String beanName,Class<T> clz) {
		return springFactory.getBean(beanName,clz);
	}
	
	/**
	 * HttpServletRequest.getSession() creates a session when none exists, so a bound request
	 * always yields a session.
	 */
	public static HttpSession getHttpSession() {
        HttpServletRequest httpRequest = getRequest();
        if (httpRequest != null) {
            return httpRequest.getSession();
        }
        return null;
    }
	
	public static HttpServletRequest getRequest() {
        return (HttpServletRequest)ThreadLocalUtil.get("threadHttpRequest");
    }
    
    public static HttpServletResponse getResponse() {
        return (HttpServletResponse)ThreadLocalUtil.get("threadHttpResponse");
    }
    
    public static void setRequest(HttpServletRequest request) {
        ThreadLocalUtil.set("threadHttpRequest",request);
    }
    
    /**
     * Accepts any ServletResponse, but getResponse casts back to HttpServletResponse, so only HTTP
     * responses can be read back.
     */
    public static void setResponse(ServletResponse response) {
        ThreadLocalUtil.set("threadHttpResponse",response);
    }
	
    public static String getRequestParam(String paramName) {
    	HttpServletRequest httpRequest = getRequest();
        
        if (httpRequest != null) {
            return httpRequest.getParameter(paramName);
        }
        return null;
    }
    
    public static String[] getRequestParams(String paramName) {
    	HttpServletRequest httpRequest = getRequest();
        
        if (httpRequest != null) {
            return httpRequest.getParameterValues(paramName);
        }
        return null;
    }

	public static void setAttrToRequest(String attrName, Object attr) {
		HttpServletRequest httpRequest = getRequest();
		if (httpRequest != null) {
			httpRequest.setAttribute(attrName, attr);
		}
		return;
	}
	
	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		springFactory = context;
	}
	
	/**
	 * Returns the value of the first cookie named exactly "SESSION", e.g. cookies [JSESSIONID=x,
	 * SESSION=abc] give "abc"; with no request, no cookies or no such cookie the result stays
	 * empty.
	 */
	public static String getSpticket(){
		String sessionId = "";
		HttpServletRequest httpRequest = getRequest();
		if (httpRequest == null) {
			return sessionId;
		}
		Cookie[] cookies = httpRequest.getCookies();
		if(CommonUtil.isNotEmpty(cookies)  ){
			for(Cookie cookie:cookies){
				if("SESSION".equals(cookie.getName())){
					sessionId = cookie.getValue();
					break;
				}
			}
		}

		return sessionId;
	}
}
