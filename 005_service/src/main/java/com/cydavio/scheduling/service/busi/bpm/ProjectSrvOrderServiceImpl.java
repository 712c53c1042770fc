/*
 * Finds the sub-process instance ids recorded under a parent process: the parentProcessId from the
 * JSON input becomes a query template for the order-relation service, and the bpmInstId of each
 * matching record is collected into a new list.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.core.common.CommonUtil;
import com.cydavio.scheduling.busi.ISrvOrderService;
import com.cydavio.scheduling.domain.bpm.BpmOrderRel;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProjectSrvOrderServiceImpl implements ISrvOrderService {

	@Autowired
	BpmOrderRelServiceImpl srvOrderService;

	@Override
	public List<String> getSubProcessId(JSONObject input) {
		String parentProcessId = input.getString("parentProcessId");

		BpmOrderRel bpmOrderRelTmp = new BpmOrderRel();
		bpmOrderRelTmp.setParentBpmId(parentProcessId);
		List<BpmOrderRel> bpmOrderRels = srvOrderService.selectBpmOrderRelList(bpmOrderRelTmp);
		if (CommonUtil.isNotEmpty(bpmOrderRels)) {
			List<String> subProcessIds = new ArrayList<>();
			for (BpmOrderRel bpmOrderRel : bpmOrderRels) {
				subProcessIds.add(bpmOrderRel.getBpmInstId());
			}
			return subProcessIds;
		}
		// The result is null, not an empty list, when the lookup finds no rows, so callers must
		// check for null.
		return null;
	}

}
