package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;

/**
 * Completes a work sheet with a result and remark, recording the attribute data and order information.
 */
public interface WorksheetCompleteService {

    /**
     * The result comes back as an AjaxResult rather than a string.
     */
    public AjaxResult endWorksheet(String worksheetId,String result,String remark,JSONArray data,JSONObject orderInfo);
}
