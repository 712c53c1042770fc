/*
 * Forwards receive-log parameter maps to ReceiveLogMapper, one insert per method, returning each
 * mapper call's int result unchanged.
 */
package com.cydavio.scheduling.service.busi.other;

import com.cydavio.scheduling.busi.IReceiveLogService;
import com.cydavio.scheduling.mapper.ReceiveLogMapper;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean has the explicit name receiveLogServiceImpl, so lookups by name must use that string.
 */
@Service("receiveLogServiceImpl")
public class ReceiveLogServiceImpl implements IReceiveLogService {

	@Autowired
	private ReceiveLogMapper receiveLogMapper;

	public int insertBjReceiveLog(Map<String, Object> param) {
		return receiveLogMapper.insertBjReceiveLog(param);
	}

	public int insertBjReceiveLogOutPut(Map<String, Object> param) {
		return receiveLogMapper.insertBjReceiveLogOutPut(param);
	}

}
