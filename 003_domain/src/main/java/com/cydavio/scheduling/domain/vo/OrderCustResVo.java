/*
 * Bundles a CustInfoVo with an int code and a message as a serializable reply. Both success
 * factories set AjaxResult.SUCCESS; the one-argument form passes a fixed Chinese message into the
 * two-argument form. error instead builds an AjaxResult through AjaxResult.error with null data,
 * so its result is not an OrderCustResVo.
 */
package com.cydavio.scheduling.domain.vo;

import com.cydavio.common.core.domain.AjaxResult;

import java.io.Serializable;

public class OrderCustResVo implements Serializable {
    private static final long serialVersionUID = -3890069839238609629L;

    /**
     * A primitive int, so an unset code reads as 0 and cannot be null, unlike the boxed code in
     * EntityInfoVO.
     */
    private int code;

    private String msg;

    private CustInfoVo custInfoVo;

    public static OrderCustResVo success(CustInfoVo data) {
        return success("操作成功", data);
    }

    public static OrderCustResVo success(String msg, CustInfoVo data) {
        return new OrderCustResVo(AjaxResult.SUCCESS, msg, data);
    }

    /**
     * This is the only constructor, so every instance needs a code, a message and a CustInfoVo,
     * and a null CustInfoVo is stored as given.
     */
    public OrderCustResVo(int code, String msg, CustInfoVo data) {
        this.code = code;
        this.msg = msg;
        this.custInfoVo = data;
    }

    /**
     * 返回错误码消息
     */
    public static AjaxResult error(String msg){
        return  AjaxResult.error(msg,null);
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CustInfoVo getCustInfoVo() {
        return custInfoVo;
    }

    public void setCustInfoVo(CustInfoVo custInfoVo) {
        this.custInfoVo = custInfoVo;
    }

}
