/*
 * Queries and updates payment records through BJPayMapper, turning the arguments into mapper
 * parameter maps.
 */
package com.cydavio.scheduling.service.busi.other;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.mapper.BJPayMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SelectBjpayServiceImpl implements SelectBjpayService {

	private static final Logger log = LoggerFactory.getLogger(SelectBjpayServiceImpl.class);

	@Autowired
	private BJPayMapper bjPayMapper;

	/**
	 * The date argument goes to the mapper under the key createTime, while companyOrgId and
	 * staffName keep their own names.
	 */
	@Override
	public List<Map<String, Object>> selectBjpayDayData(String date, String companyOrgId, String staffName) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("createTime", date);
		map.put("companyOrgId", companyOrgId);
		map.put("staffName", staffName);

		return bjPayMapper.selectBjpayDayData(map);
	}

	/**
	 * Returns null for every input without querying.
	 */
	@Override
	public List<Map<String, Object>> selectBjpayMonthData(String date, String orgId) {
		return null;
	}

	/**
	 * JSONObject implements Map, so the request object is passed to the mapper as is and its keys
	 * serve as the parameters.
	 */
	@Override
	public int updateBJPayByTradeId(JSONObject jsonObject) {
		return bjPayMapper.updateBJPayByTradeId(jsonObject);
	}

}
