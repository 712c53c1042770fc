/*
 * Carries a customer name together with five per-customer order counts, each stored and returned
 * as is by its getter and setter. Every count is a boxed Long, so it stays null until a caller
 * sets it, and code that adds or compares counts must handle null first.
 */
package com.cydavio.scheduling.domain.vo;

/**
 * Nothing in the class ties the counts to one another, so a finished count, for example, is never
 * checked against the completed or checked counts.
 */
public class CustInfoTotalVo {

    private String custName;

    private Long finishOrderNum;

    private Long processOrderNum;

    private Long timeOutOrderNum;

    private Long checkedOrderNum;

    private Long completedOrderNum;

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public Long getFinishOrderNum() {
        return finishOrderNum;
    }

    public void setFinishOrderNum(Long finishOrderNum) {
        this.finishOrderNum = finishOrderNum;
    }

    public Long getProcessOrderNum() {
        return processOrderNum;
    }

    public void setProcessOrderNum(Long processOrderNum) {
        this.processOrderNum = processOrderNum;
    }

    public Long getTimeOutOrderNum() {
        return timeOutOrderNum;
    }

    public void setTimeOutOrderNum(Long timeOutOrderNum) {
        this.timeOutOrderNum = timeOutOrderNum;
    }

    public Long getCheckedOrderNum() {
        return checkedOrderNum;
    }

    public void setCheckedOrderNum(Long checkedOrderNum) {
        this.checkedOrderNum = checkedOrderNum;
    }

    public Long getCompletedOrderNum() {
        return completedOrderNum;
    }

    public void setCompletedOrderNum(Long completedOrderNum) {
        this.completedOrderNum = completedOrderNum;
    }
}
