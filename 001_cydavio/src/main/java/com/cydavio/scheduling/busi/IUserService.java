package com.cydavio.scheduling.busi;

import java.util.List;

/**
 * Lists the users a task can be assigned to, resolved from userId and roleId.
 */
public interface IUserService {

    public List<String> getAssignTaskUser(String userId, String roleId);
}
