/*
 * Static helpers that look up code-table rows and dictionary labels, caching each answer in Redis
 * for two hours. Each lookup builds a key from a Constants prefix plus its arguments, reads Redis
 * first and queries ITblCodeService or DictService only on a miss, then writes the answer back.
 * getCodeName and getExtString build on getTblCode, which stores a row as JSON text and parses it
 * back on a hit. The three service beans are looked up by name through SpringUtils once, when the
 * class is initialised, not on each call.
 */
package com.cydavio.scheduling.service.busi.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.common.utils.spring.SpringUtils;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.core.common.RedisUtil;
import com.cydavio.scheduling.busi.ITblCodeService;
import com.cydavio.scheduling.common.util.Constants;
import com.cydavio.scheduling.domain.TblCode;
import com.cydavio.system.api.DictService;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 通用代码辅助类
 * 
 */
public class CodeHelper
{


	private static ITblCodeService tblCodeService = SpringUtils.getBean("tblCodeServiceImpl");
	private static RedisUtil redisUtil = SpringUtils.getBean("redisUtil");
	private static DictService dictService = SpringUtils.getBean("dictService");
	
	/**
	 * 获取通用代码VO
	 * @param codeIdStr 编号
	 * @return 实体类
	 */
	public static TblCode getTblCode(String codeIdStr) {
		String key = Constants.GENERAL_CODE_GETCODEVOBYID + codeIdStr;
		TblCode tblCode = null;
		String tblCodeStr = redisUtil.getRedis(key);
        // On a miss the row is read from the service, and only a non-empty row is cached, so an
        // unknown id reaches the service on every call.
        if (CommonUtil.isEmpty(tblCodeStr)){
			tblCode = tblCodeService.selectTblCodeById(codeIdStr);
			if(CommonUtil.isNotEmpty(tblCode)) {
                redisUtil.setRedis(key,JSON.toJSONString(tblCode),2L,TimeUnit.HOURS);
			}
        }else{
			JSONObject jsonObject = JSONObject.parseObject(tblCodeStr);
			tblCode = jsonObject.toJavaObject(TblCode.class);
		}
		return tblCode;
	}


	/**
	 * 根据编码获取名称
	 * @param codeId
	 * @return String
	 */
	public static String getCodeName(String codeId){
		if(CommonUtil.isEmpty(codeId))
			return "";
		TblCode tblCode = getTblCode(codeId);
		if(CommonUtil.isEmpty(tblCode))
			return "";
		return tblCode.getCodeName();
	}
	
	/**
	 * 根据编码获取扩展字段1
	 * @param codeId 编码Id
	 * @return String
	 */
	public static String getExtString(String codeId){
		if(CommonUtil.isEmpty(codeId))
			return "";
		TblCode tblCode = getTblCode(codeId);
		if(CommonUtil.isEmpty(tblCode))
			return "";
		return tblCode.getExtString1();
	}
	
	/**
	 * 根据code类型获取code列表
	 * @param codeType 类型
	 * @return List<TblCode>
	 */
	public static List<TblCode> getCodeListByType(String codeType){
        String key = Constants.GENERAL_CODE_GETCODEVOBYTYPE + codeType;
        String tblCodesStr = redisUtil.getRedis(key);
		// An empty cached list counts as a miss just like no entry, so a type with no codes is
		// queried and written back again on every call.
		List<TblCode> tblCodes = JSONArray.parseArray(tblCodesStr, TblCode.class);
		if(CommonUtil.isEmpty(tblCodes)) {
			TblCode tblCode = new TblCode();
			tblCode.setCodeType(codeType);
			tblCodes =  tblCodeService.selectTblCodeList(tblCode);
            redisUtil.setRedis(key,JSON.toJSONString(tblCodes),2L,TimeUnit.HOURS);
		}
		return tblCodes;
	}
	
	/**
	 * 根据类型和实际值(inner_code)获取所需要的值
	 * @param codeType 类型
	 * @param value 参数值
	 * @return
	 */
	public static String getRealValueByTypevalue(String codeType, String value){
		String key = Constants.GENERAL_CODE_GETCODEVALUEBYTYPE + codeType + value;
        String realValue = redisUtil.getRedis(key);
		if(CommonUtil.isEmpty(realValue)) {
			TblCode tblCode = new TblCode();
			tblCode.setCodeType(codeType);
			tblCode.setInnerCode(value);
			List<TblCode> tblCodes =  tblCodeService.selectTblCodeList(tblCode);
			if(CommonUtil.isNotEmpty(tblCodes)) {
				// When several rows share the type and inner code, only the first row's codeName
				// is used; with no match nothing is cached and whatever Redis returned is passed
				// back.
				realValue =  tblCodes.get(0).getCodeName();
                redisUtil.setRedis(key,realValue,2L,TimeUnit.HOURS);
			}	
		}
		return realValue;
	}

	/**
	 * 根据类型和code获取对应字典值
	 * @param dictType
	 * @param code
	 * @return
	 */
	public static String getDictName(String dictType, String code){
		String key = Constants.GENERAL_CODE_GETDictCODEVALUEBYTYPE + dictType + code;
		String name = redisUtil.getRedis(key);
		try{
			if(CommonUtil.isEmpty(name)) {
				AjaxResult result = dictService.getValLabelMapByType(dictType);
				// The dictionary service answers with an AjaxResult; its data is read as a label
				// map keyed by code only when the result code equals AjaxResult.SUCCESS.
				if(Integer.parseInt(result.get("code").toString()) == AjaxResult.SUCCESS){
					JSONObject dictJson = (JSONObject) result.get("data");
					name = dictJson.getString(code);
					if(CommonUtil.isNotEmpty(name)) {
						redisUtil.setRedis(key,name,2L,TimeUnit.HOURS);
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return name;
	}

}
