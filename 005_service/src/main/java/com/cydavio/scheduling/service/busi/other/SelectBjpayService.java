package com.cydavio.scheduling.service.busi.other;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Query and update operations on payment records, keyed by date, organisation and trade id.
 */
public interface SelectBjpayService {

    /**
     * 
    * <p>按天查询北分支付记录</p>
    * @param date
    * @param companyOrgId
    * @param staffName
    * @return
     */
	List<Map<String, Object>> selectBjpayDayData(String date, String companyOrgId, String staffName);

	/**
     * 
    * <p>按月查询北分支付记录</p>
    * @param date
    * @param orgId
    * @return
     */
	List<Map<String, Object>> selectBjpayMonthData(String date, String orgId);

	/**
     * 
    * <p>更新北分支付记录</p> 
    * @param jsonObject
    * @return
     */
	int updateBJPayByTradeId(JSONObject jsonObject);

}
