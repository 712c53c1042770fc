/*
 * Copies attribute values from an incoming finish-order message into a work order's stored JSON,
 * with one public method per receipt kind. Each method parses the worksheet data and builds a map
 * from message attribute code to worksheet attribute code. It hands every pair to setReceiveInfo,
 * which finds the value in the message and writes it into the first product's attrs. The edited
 * JSON is then serialized back onto the same WorkOrder object, so the caller must persist that
 * object. Only an exception outside setReceiveInfo, such as unparseable worksheet data, turns the
 * result into an error carrying the exception message.
 */
package com.cydavio.scheduling.service.busi.itf;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cydavio.common.core.domain.AjaxResult;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.itf.IReceiveInfoDealService;
import com.cydavio.scheduling.domain.WorkOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("receiveInfoDealServiceImpl")
public class ReceiveInfoInfoDealServiceImpl implements IReceiveInfoDealService {
    private static final Logger log = LoggerFactory.getLogger(ReceiveInfoInfoDealServiceImpl.class);

    /**
     * Keys are codes looked up in the message and values are the worksheet codes they fill; most
     * pairs use the same code on both sides, while REC_20039, for example, fills 2_0000191. No two
     * keys share a target, so the unordered HashMap iteration cannot change the final worksheet.
     */
    @Override
    public AjaxResult orderYZCheckReceive(JSONObject json, WorkOrder workSheet, String taskName) {
        try {
            JSONObject workData = JSONObject.parseObject(workSheet.getWorksheetData());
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
            // The boolean each call returns is dropped, so the success result below is sent even
            // when no attribute was found or written.
            map.keySet().forEach(key -> setReceiveInfo(json.toJSONString(), workData, key, map.get(key), taskName));
            workSheet.setWorksheetData(workData.toJSONString());
            return AjaxResult.success("一站回执更新成功");
        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error(e.getMessage());
        }
    }

    /**
     * Uses a five-entry subset of the check mapping: REC_20039 again fills 2_0000191 and the other
     * four codes are copied to themselves.
     */
    @Override
    public AjaxResult orderOssReceive(JSONObject json, WorkOrder workSheet, String taskName) {
        try {
            JSONObject workData = JSONObject.parseObject(workSheet.getWorksheetData());
            Map<String, String> map = new HashMap<>();
            map.put("REC_20039", "2_0000191");
            map.put("2_0000100", "2_0000100");
            map.put("2_0000142", "2_0000142");
            map.put("2_0000143", "2_0000143");
            map.put("2_0000144", "2_0000144");
            map.keySet().forEach(key -> setReceiveInfo(json.toJSONString(), workData, key, map.get(key), taskName));
            workSheet.setWorksheetData(workData.toJSONString());
            return AjaxResult.success("oss回执更新成功");
        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error(e.getMessage());
        }
    }

    /**
     * Differs from the check mapping by filling 2_0000144 from YZS10033 instead of from itself,
     * and by leaving out 2_0000142, 2_0000143 and YZS10101.
     */
    @Override
    public AjaxResult orderYZOpenReceive(JSONObject json, WorkOrder workSheet, String taskName) {
        try {
            JSONObject workData = JSONObject.parseObject(workSheet.getWorksheetData());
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
            map.keySet().forEach(key -> setReceiveInfo(json.toJSONString(), workData, key, map.get(key), taskName));
            workSheet.setWorksheetData(workData.toJSONString());
            return AjaxResult.success("一站开通回执更新成功");
        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error(e.getMessage());
        }
    }

    /**
     * Copies 200002500 to itself, plus the six YZS codes shared with the open mapping.
     */
    @Override
    public AjaxResult orderYZCheckAndOpenReceive(JSONObject json, WorkOrder workSheet, String taskName) {
        try {
            JSONObject workData = JSONObject.parseObject(workSheet.getWorksheetData());
            Map<String, String> map = new HashMap<>();
            map.put("200002500", "200002500");
            map.put("YZS10124", "200002627");
            map.put("YZS10119", "200002628");
            map.put("YZS10120", "200002629");
            map.put("YZS10121", "200002693");
            map.put("YZS10102", "200001997");
            map.put("YZS10103", "200001999");
            map.keySet().forEach(key -> setReceiveInfo(json.toJSONString(), workData, key, map.get(key), taskName));
            workSheet.setWorksheetData(workData.toJSONString());
            return AjaxResult.success("一站核查直开回执更新成功");
        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error(e.getMessage());
        }
    }

    /**
     * Maps order-level codes: ORD10171 fills 2_0000191 and ORD10172 fills 2_0000100.
     */
    @Override
    public AjaxResult orderOssCheckReceive(JSONObject json, WorkOrder workSheet, String taskName) {
        try {
            JSONObject workData = JSONObject.parseObject(workSheet.getWorksheetData());
            Map<String, String> map = new HashMap<>();
            map.put("ORD10171", "2_0000191");
            map.put("ORD10172", "2_0000100");
            map.keySet().forEach(key -> setReceiveInfo(json.toJSONString(), workData, key, map.get(key), taskName));
            workSheet.setWorksheetData(workData.toJSONString());
            return AjaxResult.success("oss核查回执更新成功");
        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error(e.getMessage());
        }
    }

    /**
     * Returns true only when a value was found in the message and JSONPath.set reported a write.
     * Any exception is logged and turned into false, so the remaining keys are still processed.
     * Example: if SRV_ORD[0] lists {ATTR_CODE:"YZS10124", ATTR_VALUE:"5"}, the attrs entry whose
     * code is 200002627 gets value "5".
     */
    private boolean setReceiveInfo(String json, JSONObject workData, String attrCode, String worksheetAttrCode, String taskName) {
        try {
            // Only the first service order, SRV_ORD[0], is searched. attrCode is spliced into the
            // filter unescaped, so a code containing a quote would break the expression.
            List<String> attrValues = (List<String>) JSONPath.read(json, "$.UNI_BSS_BODY.FINISH_ORDER_REQ.CST_ORD.SRV_ORD_LIST.SRV_ORD[0].SRV_ORD_INFO.SRV_ATTR_INFO[?(" +
                    "@.ATTR_CODE='" + attrCode + "')].ATTR_VALUE");
            // With no matching attribute in the message, the worksheet field keeps its current
            // value.
            if (!CommonUtil.isNotEmpty(attrValues)) {
                return false;
            }
            // If the code appears more than once, only the first listed value is used.
            String attrValue = attrValues.get(0);
            // Only goods[0].products[0] is searched; an attrs entry with that code under any other
            // goods or product is left unchanged.
            boolean updated = JSONPath.set(workData, "$.goods[0].products[0].attrs[?(@.code='" + worksheetAttrCode + "')].value", attrValue);
            log.info(attrValue + "-" + updated);
            return updated;
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage(), e);
            return false;
        }
    }
}
