/*
 * Contract for inquiry lookups, each taking a JSON object serialized as a string. Two of them
 * return progress entries as JSON arrays.
 */
package com.cydavio.scheduling.busi;

import com.alibaba.fastjson.JSONArray;

public interface InquiryRelatedService {

    public String relatedDocuments(String jsonObject);

    public JSONArray ossProgress(String jsonObject);

    public JSONArray yzsProgress(String jsonObject);

}
