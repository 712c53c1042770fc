package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;

/**
 * Completes a work sheet, recording the error message, attached files and extra JSON.
 */
public interface WorksheetCompleteService {

    /**
     * The result comes back as an AjaxResult rather than a string.
     */
    public AjaxResult endWorksheet(String worksheetId,String errorMsg,String worksheetType,JSONArray files,JSONObject tempJosn);
}
