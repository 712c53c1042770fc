/*
 * User object with the numeric id, the account name, the nickname and the staff number, plus the
 * times and remark inherited from BaseEntity.
 */
package com.cydavio.common.core.domain.entity;

import com.cydavio.common.core.domain.BaseEntity;

/**
 * 用户对象: only the fields the scheduling code reads.
 */
public class SysUser extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 用户ID */
    private Long userId;

    /** 用户账号 */
    private String userName;

    /** 用户昵称 */
    private String nickName;

    /** 员工工号 */
    private String staffId;

    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    /**
     * staffId is text and separate from the numeric userId; each is set on its own, and nothing in
     * this class keeps the two in step.
     */
    public String getStaffId()
    {
        return staffId;
    }

    public void setStaffId(String staffId)
    {
        this.staffId = staffId;
    }
}
