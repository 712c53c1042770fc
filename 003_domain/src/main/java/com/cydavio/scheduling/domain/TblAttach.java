/*
 * Records one attachment. It holds a flow id key, the id and type of the parent record it belongs
 * to, a stored relative location, and the uploaded file's name and size. It also holds the upload
 * time, a remark, the uploading user and group, and comma-separated file-name lists for ESB,
 * local, OSS and FTP storage. Each field has a matching setter and getter that pass the value
 * through unchanged, including null. toString prints all fourteen fields, one per line.
 */
package com.cydavio.scheduling.domain;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * tbl_attach对象 tbl_attach
 * 
 */
public class TblAttach
{
    private static final long serialVersionUID = 1L;

    /** 流水(主键) */
    private Long flowId;

    /** 父信息流水 */
    private Long infoId;

    /** 类型（1流程2订单3资源） */
    private String infoType;

    /** 存符加密后的相对路径 */
    private String location;

    /** 上传文件名称 */
    private String nameCh;

    /** 文件大小 */
    private Long fileSize;

    /** 上传时间 */
    private Date uploadTime;

    /** 描述 */
    private String remark;

    /** 上传用户名信息 */
    private Long userId;

    /** 上传GroupId信息 */
    private Long groupId;

    /** 上传ESB文件名，用逗号分隔 */
    private String esbFilename;

    /** 上传本机文件名，用逗号分隔 */
    private String localFilename;

    /** 上传OSS文件名，用逗号分隔 */
    private String ossFilename;

    /** 上传FTP文件名，用逗号分隔 */
    private String ftpFilename;

    public void setFlowId(Long flowId)
    {
        this.flowId = flowId;
    }

    public Long getFlowId()
    {
        return flowId;
    }
    public void setInfoId(Long infoId)
    {
        this.infoId = infoId;
    }

    public Long getInfoId()
    {
        return infoId;
    }
    /**
     * Accepts any string; the 1, 2 and 3 codes listed on the field are not enforced here.
     */
    public void setInfoType(String infoType)
    {
        this.infoType = infoType;
    }

    public String getInfoType()
    {
        return infoType;
    }
    /**
     * The path is stored and returned as given; no encryption or decoding happens in this setter
     * or getter.
     */
    public void setLocation(String location)
    {
        this.location = location;
    }

    public String getLocation()
    {
        return location;
    }
    public void setNameCh(String nameCh)
    {
        this.nameCh = nameCh;
    }

    public String getNameCh()
    {
        return nameCh;
    }
    /**
     * Boxed Long, so an unknown size stays null; no unit conversion happens here.
     */
    public void setFileSize(Long fileSize)
    {
        this.fileSize = fileSize;
    }

    public Long getFileSize()
    {
        return fileSize;
    }
    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that Date object
     * show up through getUploadTime.
     */
    public void setUploadTime(Date uploadTime)
    {
        this.uploadTime = uploadTime;
    }

    /**
     * Returns the same Date instance that is held internally, so a caller that mutates it changes
     * this record.
     */
    public Date getUploadTime()
    {
        return uploadTime;
    }
    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getRemark()
    {
        return remark;
    }
    /**
     * Stores the numeric id of the uploading user; nothing here checks that the user exists.
     */
    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    public Long getUserId()
    {
        return userId;
    }
    public void setGroupId(Long groupId)
    {
        this.groupId = groupId;
    }

    public Long getGroupId()
    {
        return groupId;
    }
    /**
     * Several names share one string, separated by commas; no splitting or joining happens here,
     * so callers build and parse the list themselves.
     */
    public void setEsbFilename(String esbFilename)
    {
        this.esbFilename = esbFilename;
    }

    public String getEsbFilename()
    {
        return esbFilename;
    }
    /**
     * Same comma-separated convention as esbFilename, for locally stored names.
     */
    public void setLocalFilename(String localFilename)
    {
        this.localFilename = localFilename;
    }

    public String getLocalFilename()
    {
        return localFilename;
    }
    /**
     * Same comma-separated convention, for names stored in OSS.
     */
    public void setOssFilename(String ossFilename)
    {
        this.ossFilename = ossFilename;
    }

    public String getOssFilename()
    {
        return ossFilename;
    }
    /**
     * Same comma-separated convention, for names stored over FTP.
     */
    public void setFtpFilename(String ftpFilename)
    {
        this.ftpFilename = ftpFilename;
    }

    public String getFtpFilename()
    {
        return ftpFilename;
    }

    /**
     * Appends all fourteen declared fields in declaration order; uploadTime prints through Date's
     * own toString.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("flowId", getFlowId())
            .append("infoId", getInfoId())
            .append("infoType", getInfoType())
            .append("location", getLocation())
            .append("nameCh", getNameCh())
            .append("fileSize", getFileSize())
            .append("uploadTime", getUploadTime())
            .append("remark", getRemark())
            .append("userId", getUserId())
            .append("groupId", getGroupId())
            .append("esbFilename", getEsbFilename())
            .append("localFilename", getLocalFilename())
            .append("ossFilename", getOssFilename())
            .append("ftpFilename", getFtpFilename())
            .toString();
    }
}
