/*
 * Builds the outgoing attribute list for each send kind from a work order's stored JSON, the
 * reverse of the receive mapping. Each public method fills a map from outgoing attribute code to
 * worksheet attribute code, using the same pairs as the matching receive method. It passes that
 * map with the raw worksheet string to setSendInfo. setSendInfo reads one value per worksheet code
 * and returns a JSON array string of ATTR_CODE and ATTR_VALUE objects. Any exception ends in a
 * logged error and a null return instead of a partial list, so callers must handle null.
 */
package com.cydavio.scheduling.service.busi.itf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.scheduling.busi.itf.ISendInfoDealService;
import com.cydavio.scheduling.domain.WorkOrder;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("sendInfoDealServiceImpl")
public class SendInfoInfoDealServiceImpl implements ISendInfoDealService {
    private static final Logger log = LoggerFactory.getLogger(SendInfoInfoDealServiceImpl.class);

    /**
     * Keys become ATTR_CODE in the output and values name the worksheet attribute to read; for
     * example, REC_20039 is sent with the value stored under 2_0000191.
     */
    @Override
    public String orderYZCheckSend(WorkOrder workSheet) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("2_0000099", "2_0000099");
            map.put("2_0000100", "2_0000100");
            map.put("2_0000142", "2_0000142");
            map.put("2_0000143", "2_0000143");
            map.put("2_0000144", "2_0000144");
            map.put("REC_20039", "2_0000191");
            map.put("YZS10124", "200002627");
            map.put("YZS10119", "200002628");
            map.put("YZS10120", "200002629");
            map.put("YZS10121", "200002693");
            map.put("YZS10102", "200001997");
            map.put("YZS10103", "200001999");
            map.put("YZS10101", "200002010");
            // A null work order throws here, and the catch below turns that into a null return.
            return setSendInfo(map, workSheet.getWorksheetData());
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage(), e);
            return null;
        }
    }

    @Override
    public String orderOssSend(WorkOrder workSheet) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("REC_20039", "2_0000191");
            map.put("2_0000100", "2_0000100");
            map.put("2_0000142", "2_0000142");
            map.put("2_0000143", "2_0000143");
            map.put("2_0000144", "2_0000144");
            return setSendInfo(map, workSheet.getWorksheetData());
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage(), e);
            return null;
        }
    }

    @Override
    public String orderYZOpenSend(WorkOrder workSheet) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("2_0000099", "2_0000099");
            map.put("2_0000100", "2_0000100");
            map.put("REC_20039", "2_0000191");
            map.put("YZS10033", "2_0000144");
            map.put("YZS10124", "200002627");
            map.put("YZS10119", "200002628");
            map.put("YZS10120", "200002629");
            map.put("YZS10121", "200002693");
            map.put("YZS10102", "200001997");
            map.put("YZS10103", "200001999");
            return setSendInfo(map, workSheet.getWorksheetData());
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage(), e);
            return null;
        }
    }

    @Override
    public String orderYZCheckAndOpenSend(WorkOrder workSheet) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("200002500", "200002500");
            map.put("YZS10124", "200002627");
            map.put("YZS10119", "200002628");
            map.put("YZS10120", "200002629");
            map.put("YZS10121", "200002693");
            map.put("YZS10102", "200001997");
            map.put("YZS10103", "200001999");
            return setSendInfo(map, workSheet.getWorksheetData());
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Produces a two-element array, one object for ORD10171 and one for ORD10172.
     */
    @Override
    public String orderOssCheckSend(WorkOrder workSheet) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("ORD10171", "2_0000191");
            map.put("ORD10172", "2_0000100");
            return setSendInfo(map, workSheet.getWorksheetData());
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * The output array follows the HashMap's iteration order, not the order of the put calls, so
     * elements can only be matched by ATTR_CODE, not by position.
     */
    private String setSendInfo(Map<String, String> map, String workData) {
        try {
            JSONArray attrs = new JSONArray();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                JSONObject attr = new JSONObject();
                attr.put("ATTR_CODE", entry.getKey());
                // Unlike the receive side, this path does not pin goods[0] or products[0]; the
                // trailing [0] takes the first matching value. The String cast means a non-string
                // value throws, and the catch turns that into a null result for the whole list.
                attr.put("ATTR_VALUE", (String) JSONPath.read(workData, "goods.products.attrs[code='" + entry.getValue() + "'].value[0]"));
                attrs.add(attr);
            }
            return attrs.toJSONString();
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage(), e);
            return null;
        }

    }
}
