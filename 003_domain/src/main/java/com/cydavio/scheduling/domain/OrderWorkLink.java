/*
 * Describes one step of a flow for a region, as a mutable bean that extends BaseEntity. It keeps
 * province and city code/name pairs, a trade type code and name, a task code and name, and an
 * Integer sequence. Every field is set and read through unchecked accessors. toString builds a
 * single-line, brace-wrapped text by string concatenation.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.common.annotation.Excel;
import com.cydavio.common.core.domain.BaseEntity;

/**
 * 流程任务环节 entity
 */
public class OrderWorkLink extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private Long id;

    @Excel(name = "省code")
    private String provinceCode;
    @Excel(name = "省名称")
    private String provinceName;
    @Excel(name = "市区编码")
    private String eparchyCode;
    @Excel(name = "市区名称")
    private String eparchyName;
    @Excel(name = "操作类型")
    private String tradeTypeCode;
    @Excel(name = "操作类型名称")
    private String tradeTypeName;
    /**
     * sequence is a boxed Integer and may be null, so code that sorts or compares steps by it must
     * handle null before unboxing; otherwise it throws a NullPointerException.
     */
    @Excel(name = "顺序")
    private Integer sequence;
    @Excel(name = "任务code")
    private String taskCode;
    /**
     * The underscore name stands as written, and its accessors are getTask_name and setTask_name,
     * so bean introspection and property-based mapping see a property called task_name, not
     * taskName.
     */
    @Excel(name = "任务名称")
    private String task_name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getEparchyCode() {
        return eparchyCode;
    }

    public void setEparchyCode(String eparchyCode) {
        this.eparchyCode = eparchyCode;
    }

    public String getEparchyName() {
        return eparchyName;
    }

    public void setEparchyName(String eparchyName) {
        this.eparchyName = eparchyName;
    }

    public String getTradeTypeCode() {
        return tradeTypeCode;
    }

    public void setTradeTypeCode(String tradeTypeCode) {
        this.tradeTypeCode = tradeTypeCode;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    @Override
    public String toString() {
        // Concatenation turns null fields into the text null, and every String field is wrapped in
        // single quotes; for example, sequence 3 with taskCode unset gives "sequence=3,
        // taskCode='null'".
        return "OrderWorkLink{" +
                "id=" + id +
                ", provinceCode='" + provinceCode + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", eparchyCode='" + eparchyCode + '\'' +
                ", eparchyName='" + eparchyName + '\'' +
                ", tradeTypeCode='" + tradeTypeCode + '\'' +
                ", tradeTypeName='" + tradeTypeName + '\'' +
                ", sequence=" + sequence +
                ", taskCode='" + taskCode + '\'' +
                ", task_name='" + task_name + '\'' +
                '}';
    }
}
