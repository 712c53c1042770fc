/*
 * Sends a JSON body by HTTP POST and returns the reply as text, and converts strings to and from
 * UTF-8 Base64. dealCon builds a new client for each call and closes it in finally; any exception
 * is logged and swallowed, so an empty result means either a failure or an empty reply.
 */
package com.cydavio.scheduling.common.util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.logging.Logger;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.HttpEntity;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
	private HttpUtil() {
	}
	private static final Logger LOG = Logger.getLogger("HttpUtil");

	public static String dealCon(String url,String info){
		HttpPost post = null;
		CloseableHttpClient httpClient = null;
		String infoStr = "";
		try {
            // 创建httpClient对象
            httpClient = HttpClients.createDefault();
            // 超时配置
			RequestConfig requestConfig = RequestConfig.custom().
										  setConnectTimeout(100000).
										  setConnectionRequestTimeout(50000).
										  setSocketTimeout(100000).build();
			//设置请求参数
			post = new HttpPost(url);
			// Timeouts are in milliseconds: 100000 is 100 s both to connect and to wait for data,
			// and 50000 is 50 s to obtain a connection from the pool.
			post.setConfig(requestConfig);
			post.setHeader("Content-type", "application/json; charset=utf-8");
			post.setHeader("Accept", "application/json");
			// Body bytes are UTF-8, matching the charset declared in the Content-type header.
			post.setEntity(new StringEntity(info,Charset.forName("UTF-8")));
			//执行http请求
            CloseableHttpResponse response = httpClient.execute(post);
			//获取返回信息
            HttpEntity entity = response.getEntity();
            infoStr = EntityUtils.toString(entity, "UTF-8");
		} catch (Exception e) {
			//连接异常 暂时不抛出
			LOG.info("##调用http服务是发生连接异常:{}"+ e.getMessage());
		}finally {
			if (null != httpClient) {
				try {
					httpClient.close();
				} catch (IOException e) {
					//暂时不做处理
					e.getMessage();
				}
			}
		}
		return infoStr;
	}

	
	/**
	 * 字符串按UTF-8进行Base64编码
	 * 
	 * @param str
	 * @return
	 * @throws IOException
	 */
	public static String compress(String str) throws IOException {
		// Null and empty input come back as they are, so compress(null) returns null rather than
		// throwing.
		if (null == str||str.length()==0) {
			return str;
		}
		Base64 base64 = new Base64();  
		// Example: "ab" gives bytes 0x61 0x62 and encodes to "YWI=".
		byte[] textByte = str.getBytes("UTF-8");  
		return base64.encodeToString(textByte);
	}
	/**
	 * Base64字符串解码
	 * 
	 * @param srcStr
	 *            待解码的字符串
	 * @return 解码后的字符串，解码失败时返回空串
	 * 
	 */
	public static  String uncompress(String srcStr) {
		try {
			if (null == srcStr||srcStr.length()==0) {
				return srcStr;
			}
			Base64 base64 = new Base64();
			return new String(base64.decode(srcStr), "UTF-8");
		} catch (Exception e) {
			e.getMessage();
		}
		// Reached only after a decoding failure, so bad input yields "" while null input yields
		// null.
		return "";
	}
}
