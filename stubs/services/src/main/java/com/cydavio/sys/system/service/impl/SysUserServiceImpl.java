package com.cydavio.sys.system.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.common.core.domain.entity.SysUser;
import com.cydavio.stub.services.StubData;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's user service, which runs outside this program. The scheduling code
 * reaches it as SpringUtils.getBean("sysUserServiceImpl"). Users come from section users of stub-data.json.
 */
@Service("sysUserServiceImpl")
public class SysUserServiceImpl {

    private final StubData stubData;

    public SysUserServiceImpl(StubData stubData) {
        this.stubData = stubData;
    }

    /**
     * 根据用户ID查询用户（userName、nickName、staffId），用户不存在时返回 null
     */
    public SysUser selectUserById(Long userId) {
        JSONObject entry = userId == null ? null : stubData.map("users").getJSONObject(String.valueOf(userId));
        if (entry == null) {
            return null;
        }
        SysUser user = entry.toJavaObject(SysUser.class);
        user.setUserId(userId);
        return user;
    }
}
