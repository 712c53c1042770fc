/*
 * Records the role and staff member configured for a regional task, as a mutable bean that extends
 * BaseEntity. It links to the regional task row through configTaskId and carries the process and
 * task codes and names, goods type, region, the handler configuration type and definition rule,
 * and an auto flag with its auto result. It also holds an exception text and create and modify
 * dates. Every value passes through plain setters and getters with no validation. toString reports
 * the values through Commons Lang's ToStringBuilder.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 流程定义-任务表对应角色及员工配置对象
 */
public class ProcConfigUser extends BaseEntity
{
    /**
     * A fixed serialVersionUID of 1 keeps serialized forms compatible only while it is left
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    
    /** id */
    private Long id;

    /** 区域任务表id */
    @Excel(name = "区域任务表id")
    private Long configTaskId;

    /** 角色id */
    @Excel(name = "角色id")
    private String roleId;

    /** 员工id */
    @Excel(name = "员工id")
    private String staffId;

    /** 员工名字 */
    @Excel(name = "员工名字")
    private String staffName;

    /** 是否自动 */
    @Excel(name = "是否自动")
    private String isAuto;

    /** 自动处理结果 */
    @Excel(name = "自动处理结果")
    private String autoDealResult;

    /** 创建时间 */
    @Excel(name = "创建时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtCreate;

    /** 修改时间 */
    @Excel(name = "修改时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtModified;

    /** 流程编码 */
    @Excel(name = "流程编码")
    private String procCode;

    /** 流程名称 */
    @Excel(name = "流程名称")
    private String procName;

    /** 任务编码 */
    @Excel(name = "任务编码")
    private String taskCode;

    /** 任务名称 */
    @Excel(name = "任务名称")
    private String taskName;

    /** 商品分类 */
    @Excel(name = "商品分类")
    private String goodsType;

    /** 区域 */
    @Excel(name = "区域")
    private String region;

    /** 处理人配置方式 */
    @Excel(name = "处理人配置方式")
    private String staffConfigType;

    /** 处理人指定原则 */
    @Excel(name = "处理人指定原则")
    private String staffDefineRule;

    /** 异常 */
    @Excel(name = "异常")
    private String exception;

    public void setId(Long id) 
    {
        this.id = id;
    }

    public Long getId() 
    {
        return id;
    }


    /**
     * configTaskId is the only numeric link to another row; as a boxed Long it stays null until
     * set, and nothing here checks that the row exists.
     */
    public void setConfigTaskId(Long configTaskId)
    {
        this.configTaskId = configTaskId;
    }

    public Long getConfigTaskId()
    {
        return configTaskId;
    }
    /**
     * roleId and staffId are Strings even though id and configTaskId are Longs, so comparisons
     * against them must use String equals.
     */
    public void setRoleId(String roleId)
    {
        this.roleId = roleId;
    }

    public String getRoleId()
    {
        return roleId;
    }
    public void setStaffId(String staffId)
    {
        this.staffId = staffId;
    }

    public String getStaffId()
    {
        return staffId;
    }
    public void setStaffName(String staffName)
    {
        this.staffName = staffName;
    }

    public String getStaffName()
    {
        return staffName;
    }
    /**
     * isAuto is a String rather than a boolean, so it accepts whatever value the caller stores;
     * test it with equals, never with ==.
     */
    public void setIsAuto(String isAuto) 
    {
        this.isAuto = isAuto;
    }

    public String getIsAuto() 
    {
        return isAuto;
    }
    /**
     * Nothing in this class ties autoDealResult to isAuto, so either can be set or left null
     * independently.
     */
    public void setAutoDealResult(String autoDealResult) 
    {
        this.autoDealResult = autoDealResult;
    }

    public String getAutoDealResult() 
    {
        return autoDealResult;
    }
    public void setGmtCreate(Date gmtCreate) 
    {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtCreate() 
    {
        return gmtCreate;
    }
    public void setGmtModified(Date gmtModified) 
    {
        this.gmtModified = gmtModified;
    }

    public Date getGmtModified() 
    {
        return gmtModified;
    }
    /**
     * procCode, procName, taskCode and taskName are copies held as plain text beside configTaskId;
     * updating them here does not touch the row that configTaskId points to.
     */
    public void setProcCode(String procCode)
    {
        this.procCode = procCode;
    }

    public String getProcCode()
    {
        return procCode;
    }
    public void setProcName(String procName)
    {
        this.procName = procName;
    }

    public String getProcName()
    {
        return procName;
    }
    public void setTaskCode(String taskCode)
    {
        this.taskCode = taskCode;
    }

    public String getTaskCode()
    {
        return taskCode;
    }
    public void setTaskName(String taskName)
    {
        this.taskName = taskName;
    }

    public String getTaskName()
    {
        return taskName;
    }
    public void setGoodsType(String goodsType) 
    {
        this.goodsType = goodsType;
    }

    public String getGoodsType() 
    {
        return goodsType;
    }
    public void setRegion(String region)
    {
        this.region = region;
    }

    public String getRegion()
    {
        return region;
    }
    /**
     * staffConfigType and staffDefineRule are free-form Strings here; no value set is enforced.
     */
    public void setStaffConfigType(String staffConfigType) 
    {
        this.staffConfigType = staffConfigType;
    }

    public String getStaffConfigType() 
    {
        return staffConfigType;
    }
    public void setStaffDefineRule(String staffDefineRule) 
    {
        this.staffDefineRule = staffDefineRule;
    }

    public String getStaffDefineRule() 
    {
        return staffDefineRule;
    }
    /**
     * Despite its name, this field holds text, not a Throwable; setting it only stores the String.
     */
    public void setException(String exception)
    {
        this.exception = exception;
    }

    public String getException()
    {
        return exception;
    }

    @Override
    public String toString() {
        // Values are read through the getters, so subclass overrides show up in the output;
        // MULTI_LINE_STYLE writes each field on its own line, prints nulls as <null>, and renders
        // the dates with Date.toString.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("configTaskId", getConfigTaskId())
            .append("roleId", getRoleId())
            .append("staffId", getStaffId())
            .append("staffName", getStaffName())
            .append("isAuto", getIsAuto())
            .append("autoDealResult", getAutoDealResult())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .append("procCode", getProcCode())
            .append("procName", getProcName())
            .append("taskCode", getTaskCode())
            .append("taskName", getTaskName())
            .append("goodsType", getGoodsType())
            .append("region", getRegion())
            .append("staffConfigType", getStaffConfigType())
            .append("staffDefindRule", getStaffDefineRule())
            .toString();
    }

}
