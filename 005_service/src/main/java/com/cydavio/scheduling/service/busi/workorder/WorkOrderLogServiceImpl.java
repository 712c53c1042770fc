/*
 * Runs a paged work-order log query from a JSON filter and returns the page as a JSON string.
 */
package com.cydavio.scheduling.service.busi.workorder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.page.PageHelper;
import com.cydavio.common.core.page.TableDataInfo;
import com.cydavio.scheduling.busi.IWorkOrderLogService;
import com.cydavio.scheduling.domain.vo.WorkOrderLogVO;
import com.cydavio.scheduling.mapper.WorkOrderLogMapper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WorkOrderLogServiceImpl implements IWorkOrderLogService {

    @Autowired
    WorkOrderLogMapper workOrderLogMapper;

	/**
	 * Paging settings come from the same object as the filters, just before the query. The page is
	 * converted to TableDataInfo and serialized with fastjson, so callers get text rather than an
	 * object.
	 */
	public String qryWordOrderLog(JSONObject jsonobj) {
        PageHelper.startPageByDefault(jsonobj);
        List<WorkOrderLogVO> workOrderLogVOS = workOrderLogMapper.qryWordOrderLog(jsonobj);
		TableDataInfo dataInfo = PageHelper.getTableDataInfo(new PageInfo<>(workOrderLogVOS));
		return JSON.toJSONString(dataInfo);
	}
}
