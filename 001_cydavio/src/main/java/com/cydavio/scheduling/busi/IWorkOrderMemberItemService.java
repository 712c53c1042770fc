/*
 * Contract for work-order member items, offering lookups by id, by filter entity and by worksheet
 * id, along with insert, update and delete. The write methods return an int. Two further queries
 * take a loosely typed parameter map and return rows as maps rather than entities.
 */
package com.cydavio.scheduling.busi;

import com.cydavio.scheduling.domain.vo.WorkOrderMemberItem;

import java.util.List;
import java.util.Map;

/**
 * 工单项目成员Service接口
 */
public interface IWorkOrderMemberItemService 
{
    /**
     * 查询工单项目成员
     */
    public WorkOrderMemberItem selectWsMemberItemById(Long id);

    /**
     * 查询工单项目成员列表
     */
    public List<WorkOrderMemberItem> selectWsMemberItemList(WorkOrderMemberItem workOrderMemberItem);

    /**
     * 新增工单项目成员
     */
    public int insertWsMemberItem(WorkOrderMemberItem workOrderMemberItem);

    /**
     * 修改工单项目成员
     */
    public int updateWsMemberItem(WorkOrderMemberItem workOrderMemberItem);

    /**
     * 批量删除工单项目成员
     */
    public int deleteWsMemberItemByIds(Long[] ids);

    /**
     * 删除工单项目成员信息
     */
    public int deleteWsMemberItemById(Long id);

    /**
     * 获取worksheetItem
     * @param worksheetId
     * @return
     */
    public List<WorkOrderMemberItem> selectWsMemberItemListByWorksheetId(String worksheetId);

    /**
     * Returns rows as generic maps, so callers read fields by string key rather than through an
     * entity type.
     */
    public List<Map<String,Object>> selectReceiptGroup(Map<String,Object> params);

    /**
     * Companion to selectReceiptGroup that takes the same kind of parameter map and returns
     * untyped rows.
     */
    public List<Map<String,Object>> selectReceiptList(Map<String,Object> params);
}
