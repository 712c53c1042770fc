/*
 * Carries one customer's work-order figures: in-progress, finished within given windows, and timed
 * out within given windows. Each value is stored and returned unchanged, and since all fields are
 * boxed they stay null until set. The class computes nothing, so any totals or splits must be
 * filled in consistently by whoever builds it.
 */
package com.cydavio.scheduling.domain.vo;

public class CustInfoVo {
    /**
     * This is the only Integer field; the others are Long, so code that combines it with them has
     * to convert between the two types.
     */
    private Integer procNum; //当前在途工单
    private Long weekNum;// 本周内完成工单
    private Long monthNum;// 一月内完成工单
    private Long timeOutNum; // 超时工单
    private Long timeOut15Num; // 15天内超时工单
    private Long timeOut30Num; // 30天内超时工单
    /**
     * The class does not enforce that finish3Num plus finish4Num equals finish7Num, or that either
     * timeout window count fits within timeOutNum; the code that fills these fields must keep them
     * consistent.
     */
    private Long finish7Num; //近7天完成工单
    private Long finish3Num; //近三天完成工单
    private Long finish4Num; //四-七天完成工单

    public Integer getProcNum() {
        return procNum;
    }

    public void setProcNum(Integer procNum) {
        this.procNum = procNum;
    }

    public Long getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(Long weekNum) {
        this.weekNum = weekNum;
    }

    public Long getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(Long monthNum) {
        this.monthNum = monthNum;
    }

    public Long getTimeOutNum() {
        return timeOutNum;
    }

    public void setTimeOutNum(Long timeOutNum) {
        this.timeOutNum = timeOutNum;
    }

    public Long getTimeOut15Num() {
        return timeOut15Num;
    }

    public void setTimeOut15Num(Long timeOut15Num) {
        this.timeOut15Num = timeOut15Num;
    }

    public Long getTimeOut30Num() {
        return timeOut30Num;
    }

    public void setTimeOut30Num(Long timeOut30Num) {
        this.timeOut30Num = timeOut30Num;
    }

    public Long getFinish7Num() {
        return finish7Num;
    }

    public void setFinish7Num(Long finish7Num) {
        this.finish7Num = finish7Num;
    }

    public Long getFinish3Num() {
        return finish3Num;
    }

    public void setFinish3Num(Long finish3Num) {
        this.finish3Num = finish3Num;
    }

    public Long getFinish4Num() {
        return finish4Num;
    }

    public void setFinish4Num(Long finish4Num) {
        this.finish4Num = finish4Num;
    }
}
