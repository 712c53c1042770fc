/*
 * Resolves the handlers for a workflow task from inside the running Activiti execution. Every
 * method reads the current activity id as the task code and the srvOrderId process variable. It
 * packs them with a selector type, plus a role name for role lookups, into a JSON parameter and
 * asks the user service for the assignees. The returned ids are de-duplicated and joined into one
 * comma-separated string. A failed lookup is logged with the task code and rethrown.
 */
package com.cydavio.scheduling.service.busi.bpm;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.bpm.api.BpmTaskHandlerInfoService;
import com.cydavio.scheduling.busi.IUserService;
import com.cydavio.scheduling.busi.order.OrderBusinessBusiService;
import com.cydavio.scheduling.service.busi.order.OrderCustServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.activiti.engine.impl.persistence.entity.ExecutionEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BpmHandlerService {
	private static final Logger log = LoggerFactory.getLogger(BpmHandlerService.class);

	/**
	 * The only collaborator the handler lookups call; it receives the task code plus the JSON
	 * parameter string.
	 */
	@Autowired
	IUserService userService;
	@Autowired
	BpmOrderRelServiceImpl bpmOrderRelService;
	@Autowired
	OrderCustServiceImpl orderCustService;
	@Autowired
	BpmTaskHandlerInfoService bpmTaskHandlerInfoService;
	@Autowired
	OrderBusinessBusiService orderBusinessBusiService;

	/**
	 * 获取属于受理的处理人
	 *
	 * @param execution 执行实例
	 * @return java.lang.String
	 */
	public String getUsersByAccpet(ExecutionEntity execution) throws Exception {
		// The activity id of the node being entered identifies the task, both for the user lookup
		// and in the error log.
		String taskCode = execution.getActivityId();
		String processUsers = null;
		JSONObject para = new JSONObject();
		para.put("type", "accept");
        // The cast assumes the variable was stored as a String. Any other type throws
        // ClassCastException here, outside the try, so it is not logged by this method. An absent
        // variable is passed on as null.
        String srvOrderId=(String)execution.getVariable("srvOrderId");
        para.put("srvOrderId",srvOrderId);
		try {
			List<String> users = userService.getAssignTaskUser(taskCode, para.toJSONString());
			// distinct keeps first-occurrence order, so ["u1","u2","u1"] becomes "u1,u2"; an empty
			// list gives an empty string, not null.
			processUsers = users.stream().distinct().collect(Collectors.joining(","));
		} catch (Exception e) {
			// Any lookup failure, including a null list, is logged and thrown on, so the task is
			// not created without a handler.
			log.error("{}获取处理人失败，请检查处理人是否配置！", taskCode, e);
			throw e;
		}
		// Reached only when the lookup succeeded, so processUsers has been assigned by this point.
		return processUsers;
	}

	/**
	 * 获取从配置里的处理人
	 *
	 * @param execution 执行实例
	 * @return
	 * @throws Exception
	 */
	public String getUsersByConfig(ExecutionEntity execution) throws Exception {
		String taskCode = execution.getActivityId();
		String processUsers = null;
		JSONObject para = new JSONObject();
		// Same flow as getUsersByAccpet; only the type sent to the user service differs, here
		// "config".
		para.put("type", "config");
        String srvOrderId=(String)execution.getVariable("srvOrderId");
        para.put("srvOrderId",srvOrderId);
		try {
			List<String> users = userService.getAssignTaskUser(taskCode, para.toJSONString());
			processUsers = users.stream().distinct().collect(Collectors.joining(","));
		} catch (Exception e) {
			log.error("{}获取处理人失败，请检查处理人是否配置！", taskCode, e);
			throw e;
		}
		return processUsers;
	}

	/**
	 * Variant of getUsersByConfig that sends type "configA"; the lookup, de-duplication and error
	 * handling are identical.
	 */
	public String getUsersByConfigA(ExecutionEntity execution) throws Exception {
		String taskCode = execution.getActivityId();
		String processUsers = null;
		JSONObject para = new JSONObject();
		para.put("type", "configA");
        String srvOrderId=(String)execution.getVariable("srvOrderId");
        para.put("srvOrderId",srvOrderId);
		try {
			List<String> users = userService.getAssignTaskUser(taskCode, para.toJSONString());
			processUsers = users.stream().distinct().collect(Collectors.joining(","));
		} catch (Exception e) {
			log.error("{}获取处理人失败，请检查处理人是否配置！", taskCode, e);
			throw e;
		}
		return processUsers;
	}

	/**
	 * Variant that sends type "configZ"; otherwise identical to getUsersByConfig.
	 */
	public String getUsersByConfigZ(ExecutionEntity execution) throws Exception {
		String taskCode = execution.getActivityId();
		String processUsers = null;
		JSONObject para = new JSONObject();
		para.put("type", "configZ");
        String srvOrderId=(String)execution.getVariable("srvOrderId");
        para.put("srvOrderId",srvOrderId);
		try {
			List<String> users = userService.getAssignTaskUser(taskCode, para.toJSONString());
			processUsers = users.stream().distinct().collect(Collectors.joining(","));
		} catch (Exception e) {
			log.error("{}获取处理人失败，请检查处理人是否配置！", taskCode, e);
			throw e;
		}
		return processUsers;
	}

	/**
	 * 获取以市分公司专业经理为角色的处理人
	 *
	 * @param execution 流程实例
	 * @return
	 * @throws Exception
	 */
	public String getUsersByCityManagerRole(ExecutionEntity execution) throws Exception {
		String taskCode = execution.getActivityId();
		String processUsers = null;
		JSONObject para = new JSONObject();
		// Role-based lookups share type "role" and are told apart by the extra role key, e.g.
		// {"type":"role","role":"cityProManager","srvOrderId":...}.
		para.put("type", "role");
		para.put("role", "cityProManager");
        String srvOrderId=(String)execution.getVariable("srvOrderId");
        para.put("srvOrderId",srvOrderId);
		try {
			List<String> users = userService.getAssignTaskUser(taskCode, para.toJSONString());
			processUsers = users.stream().distinct().collect(Collectors.joining(","));
		} catch (Exception e) {
			log.error("{}获取处理人失败，请检查处理人是否配置！", taskCode, e);
			throw e;
		}
		return processUsers;
	}

	/**
	 * 获取以省分公司专业经理为角色的处理人
	 *
	 * @param execution 执行实例
	 * @return
	 * @throws Exception
	 */
	public String getUsersByProvinceManagerRole(ExecutionEntity execution) throws Exception {
		String taskCode = execution.getActivityId();
		String processUsers = null;
		JSONObject para = new JSONObject();
		para.put("type", "role");
		// Only the role name differs from getUsersByCityManagerRole.
		para.put("role", "provinceProManager");
        String srvOrderId=(String)execution.getVariable("srvOrderId");
        para.put("srvOrderId",srvOrderId);
		try {
			List<String> users = userService.getAssignTaskUser(taskCode, para.toJSONString());
			processUsers = users.stream().distinct().collect(Collectors.joining(","));
		} catch (Exception e) {
			log.error("{}获取处理人失败，请检查处理人是否配置！", taskCode, e);
			throw e;
		}
		return processUsers;
	}

	/**
	 * 获取以受理角色为角色的处理人
	 *
	 * @param execution 执行实例
	 * @return
	 * @throws Exception
	 */
	public String getUsersByAcceptRole(ExecutionEntity execution) throws Exception {
		String taskCode = execution.getActivityId();
		String processUsers = null;
		JSONObject para = new JSONObject();
		para.put("type", "role");
		// This is a role query with role "acceptRole", unlike getUsersByAccpet, which sends type
		// "accept" and no role key.
		para.put("role", "acceptRole");
        String srvOrderId=(String)execution.getVariable("srvOrderId");
        para.put("srvOrderId",srvOrderId);
		try {
			List<String> users = userService.getAssignTaskUser(taskCode, para.toJSONString());
			processUsers = users.stream().distinct().collect(Collectors.joining(","));
		} catch (Exception e) {
			log.error("{}获取处理人失败，请检查处理人是否配置！", taskCode, e);
			throw e;
		}
		return processUsers;
	}

	/**
	 * 获取以客户经理为角色的处理人
	 *
	 * @param execution 执行实例
	 * @return
	 * @throws Exception
	 */
	public String getUsersByCustManagerRole(ExecutionEntity execution) throws Exception {
		String taskCode = execution.getActivityId();
		String processUsers = null;
		JSONObject para = new JSONObject();
		para.put("type", "role");
		// Customer-manager role; same request shape as the other role lookups.
		para.put("role", "custManager");
        String srvOrderId=(String)execution.getVariable("srvOrderId");
        para.put("srvOrderId",srvOrderId);
		try {
			List<String> users = userService.getAssignTaskUser(taskCode, para.toJSONString());
			processUsers = users.stream().distinct().collect(Collectors.joining(","));
		} catch (Exception e) {
			log.error("{}获取处理人失败，请检查处理人是否配置！", taskCode, e);
			throw e;
		}
		return processUsers;
	}

	/**
	 * 获取系统处理人
	 *
	 * @param execution
	 * @return
	 * @throws Exception
	 */
	public String getSystemUsers(ExecutionEntity execution) throws Exception {
		String taskCode = execution.getActivityId();
		String processUsers = null;
		JSONObject para = new JSONObject();
		// Type "system" sends no role key; the parameter holds just the type and srvOrderId, next
		// to the task code.
		para.put("type", "system");
        String srvOrderId=(String)execution.getVariable("srvOrderId");
        para.put("srvOrderId",srvOrderId);
		try {
			List<String> users = userService.getAssignTaskUser(taskCode, para.toJSONString());
			processUsers = users.stream().distinct().collect(Collectors.joining(","));
		} catch (Exception e) {
			log.error("{}获取处理人失败，请检查处理人是否配置！", taskCode, e);
			throw e;
		}
		return processUsers;
	}
}
