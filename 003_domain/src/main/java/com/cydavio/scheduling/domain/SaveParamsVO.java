/*
 * Groups the inputs of one property-value save (servlet request, page name, write config, work
 * order and its member task, port, group, code, value and attachments) in public fields that
 * callers read and write directly, with no accessors or checks.
 */
package com.cydavio.scheduling.domain;

import com.cydavio.scheduling.domain.vo.WorkOrderMemberTask;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @description 存储值的内部对象
 */
public class SaveParamsVO {
    public HttpServletRequest request;
    public String htmlName;
    public TaskWritePropConfig propConfig;

    public Long wsId;
    public String taskId;
    public WorkOrder ws;
    public WorkOrderMemberTask memberTask;
    public String portId;
    public Long wsMemberId;
    public String propGroup;
    public String propCode;
    public String propValue;
    public List<TblAttach> attachList;

    @Override
    public String toString() {
        // Concatenates every field, so it also calls toString on the request, order, member task
        // and attachment list.
        return "SaveParamsVO [request=" + request + ", htmlName=" + htmlName + ", propConfig=" + propConfig + ", wsId="
                + wsId + ", taskId=" + taskId + ", ws=" + ws + ", memberTask=" + memberTask + ", portId=" + portId
                + ", wsMemberId=" + wsMemberId + ", propGroup=" + propGroup + ", propCode=" + propCode + ", propValue="
                + propValue + ", attachList=" + attachList + "]";
    }
}
