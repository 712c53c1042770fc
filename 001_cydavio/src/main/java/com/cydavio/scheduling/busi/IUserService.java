package com.cydavio.scheduling.busi;

import java.util.List;

/**
 * Lists the users a task can be assigned to, resolved from the task code and the JSON parameters.
 */
public interface IUserService {

    public List<String> getAssignTaskUser(String taskCode, String para);
}
