package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONObject;

/**
 * Updates a work sheet from order information in JSON.
 */
public interface IomUpdateWorkSheetService {

    /**
     * 更新全部业务办理的情况
     * @param orderInfo
     * @return
     */
    public int updateWorkSheet(JSONObject orderInfo);

    /**
     * fn 异步回调orange走全款发送短信
     * @param orderInfo
     */
    public void payInFullSendMsg(JSONObject orderInfo);
}
