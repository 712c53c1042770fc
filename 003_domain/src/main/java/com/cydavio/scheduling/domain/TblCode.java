/*
 * Holds one code-table entry. It carries a string id, a type and name, a parent id, an ordering
 * number, validity and read-write flags, a leaf marker, six extension strings, an inner code, and
 * create and modify timestamps. It extends BaseEntity and adds only plain accessors that store and
 * return values unchanged. Every declared field except codeId carries an @Excel label. The two
 * timestamps also carry Jackson's @JsonFormat, so JSON shows only the year, month and day.
 * toString prints the declared fields plus createTime and remark, which it reads through inherited
 * getters.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * tbl_code对象 tbl_code
 * 
 */
public class TblCode extends BaseEntity
{
    /**
     * Serialization version stamp; changing it makes entries serialized before the change fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 主键流水编码 */
    private String codeId;

    /** 种类 */
    
    @Excel(name = "编码类型")
    private String codeType;

    /** 名称 */
    
    @Excel(name = "编码名称")
    private String codeName;

    /** 父流水编码 */
    @Excel(name = "父编码")
    private Long parentId;

    /** 排序编号 */
    @Excel(name = "顺序")
    private Long codeOrder;

    /** 标识 1是 0否 */
    @Excel(name = "有效标记 1是 0否")
    private String isValid;

    /** 标记 */
    @Excel(name = "读写标记 1是 0否")
    private Long isRwFlag;

    /** 扩展字段 */
    @Excel(name = "扩展字段1")
    private String extString1;

    /** 扩展字段 */
    
    @Excel(name = "扩展字段2")
    private String extString2;

    /** 扩展字段 */
    @Excel(name = "扩展字段3")
    private String extString3;

    /** 扩展字段 */
    @Excel(name = "扩展字段4")
    private String extString4;

    /** 扩展字段 */
    @Excel(name = "扩展字段5")
    private String extString5;

    /** 是否叶节点 */
    @Excel(name = "是叶节点")
    private Long isLeaf;

    /** 扩展字段 */
    @Excel(name = "扩展字段6")
    private String extString6;

    /** 内部编码 */
    @Excel(name = "内部编码")
    private String innerCode;

    /** 创建时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "创建时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtCreate;

    /** 修改时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "修改时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date gmtModified;

    public void setCodeId(String codeId)
    {
        this.codeId = codeId;
    }

    public String getCodeId()
    {
        return codeId;
    }
    public void setCodeType(String codeType)
    {
        this.codeType = codeType;
    }

    public String getCodeType()
    {
        return codeType;
    }
    public void setCodeName(String codeName)
    {
        this.codeName = codeName;
    }

    public String getCodeName()
    {
        return codeName;
    }
    /**
     * Stored as given; nothing here checks that the parent exists or that following parents never
     * loops back.
     */
    public void setParentId(Long parentId)
    {
        this.parentId = parentId;
    }

    public Long getParentId()
    {
        return parentId;
    }
    /**
     * Boxed Long, so an entry can have no order (null); code that sorts by it has to allow for
     * that.
     */
    public void setCodeOrder(Long codeOrder)
    {
        this.codeOrder = codeOrder;
    }

    public Long getCodeOrder()
    {
        return codeOrder;
    }
    public void setIsValid(String isValid)
    {
        this.isValid = isValid;
    }

    public String getIsValid()
    {
        return isValid;
    }
    /**
     * Its label uses the same 1/0 meaning as isValid, but the field is a Long, so compare it as a
     * number, not as text: 1L, not "1".
     */
    public void setIsRwFlag(Long isRwFlag)
    {
        this.isRwFlag = isRwFlag;
    }

    public Long getIsRwFlag()
    {
        return isRwFlag;
    }

    /**
     * The six extString fields have no fixed meaning in this class; each is stored and returned
     * unchanged.
     */
    public void setExtString1(String extString1)
    {
        this.extString1 = extString1;
    }

    public String getExtString1()
    {
        return extString1;
    }
    public void setExtString2(String extString2)
    {
        this.extString2 = extString2;
    }

    public String getExtString2()
    {
        return extString2;
    }
    public void setExtString3(String extString3)
    {
        this.extString3 = extString3;
    }

    public String getExtString3()
    {
        return extString3;
    }
    public void setExtString4(String extString4)
    {
        this.extString4 = extString4;
    }

    public String getExtString4()
    {
        return extString4;
    }
    public void setExtString5(String extString5)
    {
        this.extString5 = extString5;
    }

    public String getExtString5()
    {
        return extString5;
    }
    /**
     * Typed Long like isRwFlag; nothing here keeps it consistent with whether other entries name
     * this one as their parent.
     */
    public void setIsLeaf(Long isLeaf)
    {
        this.isLeaf = isLeaf;
    }

    public Long getIsLeaf()
    {
        return isLeaf;
    }
    public void setExtString6(String extString6)
    {
        this.extString6 = extString6;
    }

    public String getExtString6()
    {
        return extString6;
    }
    /**
     * Stored as given; nothing here checks it for uniqueness or format.
     */
    public void setInnerCode(String innerCode)
    {
        this.innerCode = innerCode;
    }

    public String getInnerCode()
    {
        return innerCode;
    }
    public void setGmtCreate(Date gmtCreate)
    {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtCreate()
    {
        return gmtCreate;
    }
    /**
     * Same reference handling and yyyy-MM-dd JSON pattern as gmtCreate.
     */
    public void setGmtModified(Date gmtModified)
    {
        this.gmtModified = gmtModified;
    }

    public Date getGmtModified()
    {
        return gmtModified;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("codeId", getCodeId())
            .append("codeType", getCodeType())
            .append("codeName", getCodeName())
            .append("parentId", getParentId())
            .append("codeOrder", getCodeOrder())
            .append("isValid", getIsValid())
            .append("isRwFlag", getIsRwFlag())
            .append("createTime", getCreateTime())
            .append("remark", getRemark())
            .append("extString1", getExtString1())
            .append("extString2", getExtString2())
            .append("extString3", getExtString3())
            .append("extString4", getExtString4())
            .append("extString5", getExtString5())
            .append("isLeaf", getIsLeaf())
            .append("extString6", getExtString6())
            .append("innerCode", getInnerCode())
            .append("gmtCreate", getGmtCreate())
            .append("gmtModified", getGmtModified())
            .toString();
    }
}
