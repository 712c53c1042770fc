package com.cydavio.sys.system.service.impl;

import com.cydavio.common.core.domain.entity.SysUser;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's user service, which runs outside this program. The scheduling code
 * reaches it as SpringUtils.getBean("sysUserServiceImpl").
 *
 * For now it holds no user data: the user is built from the id alone.
 */
@Service("sysUserServiceImpl")
public class SysUserServiceImpl {

    /**
     * 根据用户ID查询用户：ID 同时作为 userId、staffId 和 userName，昵称为 "用户" + ID
     */
    public SysUser selectUserById(Long userId) {
        SysUser user = new SysUser();
        user.setUserId(userId);
        user.setStaffId(String.valueOf(userId));
        user.setUserName(String.valueOf(userId));
        user.setNickName("用户" + userId);
        return user;
    }
}
