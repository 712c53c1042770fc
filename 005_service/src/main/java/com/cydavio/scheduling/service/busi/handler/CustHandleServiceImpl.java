/*
 * Works out a start-time string for an order. It reads a type code from the order's attrs list,
 * using a second attribute code when the first is empty. That type picks one of three sources:
 * property rows loaded through the mapper, the order's factFinishDate reformatted, or another
 * attribute of the order. Any other type code yields null.
 */
package com.cydavio.scheduling.service.busi.handler;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.CustHandleService;
import com.cydavio.scheduling.mapper.WorkOrderMemberItemMapper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 *业务接口扩展
 **/
@Service("custHandleServiceImpl")
public class CustHandleServiceImpl implements CustHandleService {
	@Autowired
	private WorkOrderMemberItemMapper workOrderMemberItemMapper;
	
    /**
     * This bean's own reference. getRentDateTimeByRentType calls getRentDateTime through it, so
     * the call reaches the Spring-managed bean rather than going directly to this.
     */
    @Autowired
	private CustHandleService custHandleService;
    
    /***
     * 查询开累时间
     */
    @Override
    public  List<Map<String, Object>> getRentDateTime(String orderId){
        // Each returned map is one property row; getRentDateTimeByRentType reads its prop_code and
        // prop_value keys.
        return workOrderMemberItemMapper.selectWsMemberItemListMap(orderId);
    }
    /***
     * 根据业务类型，查询开累时间
     */
    public String  getRentDateTimeByRentType(JSONObject order,String orderId){
        // Takes element 0 of the value array of the attr whose code matches. When that is empty,
        // the next line retries with the other code.
        Object rentType=JSONPath.eval(order,"attrs[code='2_0000028'].value[0]");
        if (CommonUtil.isEmpty(rentType)) {
            rentType=JSONPath.eval(order,"attrs[code='2_0000029'].value[0]");
        }
        String startRentDate=null;
        if ("1_0000180".equals(rentType)) {
            JSONObject attrObj=new JSONObject();
            List<Map<String, Object>> list=custHandleService.getRentDateTime(orderId);
            if (CommonUtil.isNotEmpty(list) && list.size()>0){
               for (Map<String, Object> map : list) {
                   // Rows are flattened into one object keyed by prop_code, and a later row with
                   // the same code overwrites an earlier one. A missing prop_code becomes the key
                   // "null" through String.valueOf.
                   attrObj.put(String.valueOf(map.get("prop_code")),map.get("prop_value"));
               }
            }
            // Null when no row carried startRentTime.
            startRentDate=attrObj.getString("startRentTime");
        }else if ("1_0000181".equals(rentType)) {
        	// Converts the compact yyyyMMddHHmmss form to yyyy-MM-dd HH:mm:ss for the same
        	// instant.
        	Date date= CommonUtil.parseDate(order.getString("factFinishDate"),"yyyyMMddHHmmss");
            startRentDate=CommonUtil.formatDate(date,"yyyy-MM-dd HH:mm:ss");
        }else if ("100006925".equals(rentType)) {
             // String.valueOf gives the text "null", not a null reference, when the attribute is
             // absent.
             startRentDate=String.valueOf(JSONPath.eval(order,"attrs[code='zhwqzssj'].value[0]"));
        }
        return startRentDate;

    }


}
