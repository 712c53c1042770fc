/*
 * Pairs a service id with a user id and a user name, all set through plain accessors without
 * checks.
 */
package com.cydavio.scheduling.domain.vo;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 资源中心用户对象 yz_servs_user
 */
public class YzServsUser extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 服务id */
    @Excel(name = "服务id")
    private Long servId;

    /** 用户id */
    @Excel(name = "用户id")
    private String userId;

    /** 用户名称 */
    @Excel(name = "用户名称")
    private String userName;

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }

    /**
     * servId is a Long while userId is a String, so the two identifiers cannot be compared
     * directly; YzServsUserProp uses the same Long servId.
     */
    public void setServId(Long servId)
    {
        this.servId = servId;
    }

    public Long getServId()
    {
        return servId;
    }

    /**
     * Nothing here limits a service to one user, so several rows may carry the same servId.
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getUserName()
    {
        return userName;
    }

    /**
     * Prints id, servId, userId and userName in MULTI_LINE_STYLE.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("servId", getServId())
            .append("userId", getUserId())
            .append("userName", getUserName())
            .toString();
    }
}
