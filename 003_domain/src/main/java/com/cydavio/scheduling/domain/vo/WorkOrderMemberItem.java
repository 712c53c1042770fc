/*
 * Holds one property row of a work-order member, made of a code and value pair with a sort order,
 * a group and a validity period, on top of whatever BaseEntity supplies. The @Excel annotations
 * name the spreadsheet columns for export and the @JsonFormat annotations set how the four dates
 * appear in JSON. Every getter and setter reads or writes its field directly, with no validation,
 * so a null or an end date before the start date is kept as given. toString reads through the
 * getters, so an override of a getter in a subclass changes what it prints.
 */
package com.cydavio.scheduling.domain.vo;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 工单成员项属性对象
 */
public class WorkOrderMemberItem extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 属性ID */
    private Long id;

    /** 工单成员标识 */
    @Excel(name = "工单成员标识")
    private Long workOrderMemberTaskId;

    /** 排序 */
    @Excel(name = "排序")
    private Long sortNo;

    /** 属性编码 */
    @Excel(name = "属性编码")
    private String propCode;

    /** 属性值 */
    @Excel(name = "属性值")
    private String propValue;

    /** 属性分组 */
    @Excel(name = "属性分组")
    private Long propGroup;

    /** 属性分组类型 */
    @Excel(name = "属性分组类型")
    private String attrGroupType;

    /** 属性分组标识 */
    @Excel(name = "属性分组标识")
    private String attrGroupId;

    /** 生效日期 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "生效日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date startTime;

    /** 失效日期 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "失效日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date endTime;

    /** 创建时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "创建时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtCreate;

    /** 修改时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "修改时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtModified;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
    public Long getWorkOrderMemberTaskId() {
        return workOrderMemberTaskId;
    }

    public void setWorkOrderMemberTaskId(Long workOrderMemberTaskId) {
        this.workOrderMemberTaskId = workOrderMemberTaskId;
    }

    public void setSortNo(Long sortNo) {
        this.sortNo = sortNo;
    }

    public Long getSortNo() {
        return sortNo;
    }
    public void setPropCode(String propCode) {
        this.propCode = propCode;
    }

    public String getPropCode() {
        return propCode;
    }
    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public String getPropValue() {
        return propValue;
    }
    public void setPropGroup(Long propGroup) {
        this.propGroup = propGroup;
    }

    public Long getPropGroup() {
        return propGroup;
    }
    public void setAttrGroupType(String attrGroupType) {
        this.attrGroupType = attrGroupType;
    }

    public String getAttrGroupType() {
        return attrGroupType;
    }
    public void setAttrGroupId(String attrGroupId) {
        this.attrGroupId = attrGroupId;
    }

    public String getAttrGroupId() {
        return attrGroupId;
    }
    /**
     * With the yyyy-MM-dd pattern, JSON output shows only the day, so two start times on the same
     * day with different hours print alike; the Excel column also uses the day-only format.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getStartTime() {
        return startTime;
    }
    /**
     * Creation and modification times use the same day-only pattern as the validity dates, so any
     * time of day they hold does not show in JSON or Excel output.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * Nothing here checks endTime against startTime; a period where the end comes first is stored
     * and returned unchanged.
     */
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * Lists the twelve fields this class declares, one per line, in declaration order; fields that
     * BaseEntity holds are not included.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("workOrderMemberTaskId", getWorkOrderMemberTaskId())
            .append("sortNo", getSortNo())
            .append("propCode", getPropCode())
            .append("propValue", getPropValue())
            .append("propGroup", getPropGroup())
            .append("attrGroupType", getAttrGroupType())
            .append("attrGroupId", getAttrGroupId())
            .append("startTime", getStartTime())
            .append("endTime", getEndTime())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
