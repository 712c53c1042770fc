/*
 * Sends a JSON request to a remote endpoint inside a UNI_BSS head, body and attached envelope,
 * then turns the reply into an HsfResult. invoke is a template: subclasses supply the validate,
 * buildBody, getBusiId and getData steps, and the two log hooks do nothing unless overridden. The
 * head is signed with an MD5 token over the app id, timestamp, transaction id and secret. Those
 * credentials are static fields shared by all subclasses and threads. Any exception in invoke
 * becomes a failure result rather than being thrown.
 */
package com.cydavio.scheduling.service.func;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.common.HsfResult;
import com.cydavio.scheduling.service.util.HttpUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Random;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public abstract class NlptOptionService {

    /**
     * invoke writes this whenever a caller passes a non-empty app id, and buildHead reads it. A
     * value set by one call stays in force for later calls from any subclass.
     */
    public static String APP_ID = "";

    public static String APP_SECRET = "";

    public static final String DATE_TIME_FORMAT_MILLISECOND = "yyyyMMddHHmmssSSS";

    public static final String DATE_FORMAT_MILLISECOND = "yyyy-MM-dd HH:mm:ss SSS";

    @Transactional
    public HsfResult invoke(String url, String json, String appId, String appSecret) {
        Date now = new Date();
        // The id is the 17 timestamp digits followed by nextInt(999999), a number from 0 to 999998
        // written without padding. Its length therefore runs from 18 to 23 characters.
        String transId = CommonUtil.formatDate(now, DATE_TIME_FORMAT_MILLISECOND) + new Random().nextInt(999999);

        boolean needLog = true;

        String result = null;
        // Stays null if validate or the build step throws, so the failure log then receives a null
        // business id.
        String busiId = null;

        try {
            // 验证请求数据的有效性
            validate(json);

            String reqJson;
            // The credentials are static and shared: a call's own appId and appSecret are set and
            // signed into its request under one lock, so concurrent calls don't mix them. A call
            // passing empty ones uses the ones set last.
            synchronized (NlptOptionService.class) {
                if (CommonUtil.isNotEmpty(appId)) {
                    APP_ID = appId;
                }
                if (CommonUtil.isNotEmpty(appSecret)) {
                    APP_SECRET = appSecret;
                }
                // buildJson reaches buildHead, which reads the static credentials, so this call
                // must stay inside the lock.
                reqJson = buildJson(json, transId);
            }
            // 获取业务流水号，此流水号不是公共头中的交易流水号
            busiId = getBusiId(reqJson);
            // 输入日志
            logInputMessage(reqJson, busiId, needLog, transId);

            // 获取应答数据
            if (url.startsWith("https"))//说明是https的访问
                result = HttpUtil.doPostSSL(url, reqJson);
            else
                result = HttpUtil.postJson(url, reqJson);

            // 输出日志
            logOutputMessage(result, busiId, needLog, transId);

            // 取业务相应数据部分
            String uniBssBody = JSONObject.parseObject(result).getString("UNI_BSS_BODY");
            // 公共头和body中失败，直接返回头中的失败信息
            HsfResult<String> hsfHelper = judgementHeader(result);

            // Only a header result whose code is "8888" ends here. It carries that result's
            // message together with the raw body text, and any other header result goes on to
            // getData.
            if ("8888".equals(hsfHelper.getCode())) {
                return HsfResult.fail(hsfHelper.getMessage(), uniBssBody);
            }

            return getData(uniBssBody);
        } catch (Exception e) {
            e.printStackTrace();

            // The error text falls back from getMessage to getLocalizedMessage to a fixed text.
            // The failure result and the output hook therefore always get a non-empty message.
            result = e.getMessage();
            if (CommonUtil.isEmpty(result)) {
                result = e.getLocalizedMessage();
            }

            if (CommonUtil.isEmpty(result)) {
                result = "发生系统异常，请查看控制台日志";
            }

            // 输出日志
            logOutputMessage(result, busiId, needLog, transId);

            // If the reply was logged but then failed to parse, the output hook has now run twice
            // for this transId.
            return HsfResult.fail(result);
        }
    }

    /**
     * 获取业务数据
     *
     * @param body
     * @return
     */
    public abstract HsfResult getData(String body);

    /**
     * 判断BSS应答报文公共头信息
     *
     * @param result BSS封装的统一协议应答数据
     */
    private HsfResult<String> judgementHeader(String result) {
        // 判断是否失败
        JSONObject resultJson = JSONObject.parseObject(result);
        // fastjson returns null for a missing UNI_BSS_HEAD, so such a reply throws here, and
        // invoke's catch turns it into a failure.
        String RESP_CODE = resultJson.getJSONObject("UNI_BSS_HEAD").getString("RESP_CODE");

        if ("00000".equals(RESP_CODE)) {
            // 成功
            return HsfResult.success();
        } else {
            String RESP_DESC = resultJson.getJSONObject("UNI_BSS_HEAD").getString("RESP_DESC");
            return HsfResult.fail(RESP_DESC);
        }
    }

    /**
     * 包装JSON数据, 必须有HEAD/BODY等属性集
     *
     * @param json
     * @return
     */
    public String buildJson(String json, String transId) {
        //组装HEAD
        JSONObject head = buildHead(transId);

        //组装BODY
        JSONObject body = buildBody(json);

        //组装ATTACHED
        JSONObject attached = new JSONObject();
        attached.put("MEDIA_INFO", "");

        JSONObject object = new JSONObject();
        object.put("UNI_BSS_HEAD", head);
        object.put("UNI_BSS_BODY", body);
        object.put("UNI_BSS_ATTACHED", attached);

        return object.toString();
    }

    /**
     * 组装公共头
     *
     * @return
     */
    public JSONObject buildHead(String transId) {
        //组装HEAD
        JSONObject head = new JSONObject();

        // A fresh Date is taken here, so TIMESTAMP can be a few milliseconds later than the moment
        // encoded in the transaction id.
        Date now = new Date();
        String timeStamp = CommonUtil.formatDate(now, DATE_FORMAT_MILLISECOND);

        head.put("APP_ID", APP_ID);
        head.put("TIMESTAMP", timeStamp);
        head.put("TRANS_ID", transId);

        String appSecret = APP_SECRET;
        // The token is computed before TOKEN is added to the head, so it covers only APP_ID,
        // TIMESTAMP and TRANS_ID plus the secret.
        String token = getToken(head, appSecret);
        head.put("TOKEN", token);

        return head;
    }

    /**
     * 获取TOKEN
     *
     * @param head
     * @param appSecret
     * @return
     */
    public static String getToken(JSONObject head, String appSecret) {
        // Field names and values are joined without separators, with the secret last. With APP_ID
        // a, TIMESTAMP t, TRANS_ID x and secret s, the hashed text is APP_IDaTIMESTAMPtTRANS_IDxs.
        String token = "APP_ID" + head.get("APP_ID") + "TIMESTAMP" + head.get("TIMESTAMP") + "TRANS_ID" + head.get("TRANS_ID") + appSecret;
        return MD5Encode(token);
    }

    public static String MD5Encode(String plainText) {
        String re_md5 = new String();
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            //计算md5函数
            md.update(plainText.getBytes());
            //一个byte是八位二进制，也就是2位十六进制字符（2的8次方等于16的2次方）
            byte b[] = md.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            // Each of the 16 digest bytes becomes two lower-case hex digits, so the result has 32
            // characters. A negative byte is shifted into 0 to 255 (-1 becomes 255, written ff),
            // and a value under 16 gets a leading zero (10 becomes 0a).
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            re_md5 = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return re_md5;
    }

    /**
     * 验证请求数据
     *
     * @param json
     */
    public abstract void validate(String json);

    public abstract JSONObject buildBody(String json);

    /**
     * 获取业务流水ID
     *
     * @param reqJson
     * @return
     */
    public abstract String getBusiId(String reqJson);

    /**
     * 记录接口输入日志
     *
     * @param inputMessage 接口请求数据
     * @param busiId       业务流水号
     * @param needLog      是否需要记录日志
     */
    public void logInputMessage(String inputMessage, String busiId, boolean needLog, String transId) {

    }

    /**
     * 记录接口返回日志
     *
     * @param outputMessage 接口返回数据
     * @param busiId        业务流水号
     * @param needLog       是否需要记录日志
     * @param transId       交易流水号
     */
    public void logOutputMessage(String outputMessage, String busiId, boolean needLog, String transId) {

    }
}
