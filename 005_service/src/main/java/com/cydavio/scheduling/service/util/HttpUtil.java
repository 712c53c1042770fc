/*
 * Static helpers that send a JSON body by HTTP POST with Apache HttpClient and return the reply as
 * text. doPostSSL only forwards to postJson.
 */
package com.cydavio.scheduling.service.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Description: HTTP 调用工具类（JSON 报文）
 */
public class HttpUtil
{

    /**
     * 以 application/json 方式 POST 报文，返回应答体（UTF-8）。
     * 不看状态码，应答体原样返回；连接或读取失败时抛出 UncheckedIOException。
     */
    public static String postJson(String url, String json)
    {
        HttpPost post = new HttpPost(url);
        // APPLICATION_JSON carries the UTF-8 charset, so the body is encoded as UTF-8.
        post.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
        // A new default client is created on each call. The try-with-resources closes both the
        // response and the client, so no connection is kept between calls.
        try (CloseableHttpClient httpClient = HttpClients.createDefault();
             CloseableHttpResponse response = httpClient.execute(post))
        {
            // A reply with no entity gives null rather than an empty string.
            return response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            // The IOException is kept as the cause and the URL goes into the message, so callers
            // never handle a checked exception.
            throw new UncheckedIOException("POST " + url + " 失败", e);
        }
    }

    /**
     * https 地址的 POST。默认客户端已支持 https，按 JVM 信任库校验证书，所以与 postJson 相同。
     */
    public static String doPostSSL(String url, String json)
    {
        return postJson(url, json);
    }
}
