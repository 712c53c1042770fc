/*
 * A thin service over WorkOrderMemberItemMapper. Each method passes its argument to the mapper
 * method of the same name and returns the result unchanged. It adds no validation, defaults or
 * transaction settings of its own.
 */
package com.cydavio.scheduling.service.busi.workorder;

import com.cydavio.scheduling.busi.IWorkOrderMemberItemService;
import com.cydavio.scheduling.domain.vo.WorkOrderMemberItem;
import com.cydavio.scheduling.mapper.WorkOrderMemberItemMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 工单子项Service业务层处理
 *
 */
@Service
public class WorkOrderMemberItemServiceImpl implements IWorkOrderMemberItemService {
    /**
     * This mapper is the only state, and all the query and write logic lives behind it. Change
     * behavior in the mapper, not here.
     */
    @Autowired
    private WorkOrderMemberItemMapper workOrderMemberItemMapper;

    /**
     * 查询工单子项
     *
     * @param id 工单子项ID
     * @return 工单子项
     */
    public WorkOrderMemberItem selectWsMemberItemById(Long id) {
        return workOrderMemberItemMapper.selectWsMemberItemById(id);
    }

    /**
     * 查询工单子项列表
     *
     * @param workOrderMemberItem 工单子项
     * @return 工单子项
     */
    public List<WorkOrderMemberItem> selectWsMemberItemList(WorkOrderMemberItem workOrderMemberItem) {
        return workOrderMemberItemMapper.selectWsMemberItemList(workOrderMemberItem);
    }

    /**
     * 新增工单子项
     *
     * @param workOrderMemberItem 工单子项
     * @return 结果
     */
    public int insertWsMemberItem(WorkOrderMemberItem workOrderMemberItem) {
        return workOrderMemberItemMapper.insertWsMemberItem(workOrderMemberItem);
    }

    /**
     * 修改工单子项
     *
     * @param workOrderMemberItem 工单子项
     * @return 结果
     */
    public int updateWsMemberItem(WorkOrderMemberItem workOrderMemberItem) {
        return workOrderMemberItemMapper.updateWsMemberItem(workOrderMemberItem);
    }

    /**
     * 批量删除工单子项
     *
     * @param ids 需要删除的工单子项ID
     * @return 结果
     */
    public int deleteWsMemberItemByIds(Long[] ids) {
        return workOrderMemberItemMapper.deleteWsMemberItemByIds(ids);
    }

    /**
     * 删除工单子项信息
     *
     * @param id 工单子项ID
     * @return 结果
     */
    public int deleteWsMemberItemById(Long id) {
        return workOrderMemberItemMapper.deleteWsMemberItemById(id);
    }

    /**
     * Looks up items by a worksheet id given as a String, while the other lookups use Long ids.
     */
    @Override
    public List<WorkOrderMemberItem> selectWsMemberItemListByWorksheetId(String worksheetId) {
        return workOrderMemberItemMapper.selectWsMemberItemListByWorksheetId(worksheetId);
    }

    /**
     * The keys in params reach the mapper exactly as given. Each result row comes back as a
     * column-to-value map rather than a typed item, so callers read values by column name.
     */
    public List<Map<String, Object>> selectReceiptGroup(Map<String, Object> params) {
        return workOrderMemberItemMapper.selectReceiptGroup(params);
    }

    /**
     * Takes and returns maps the same way as selectReceiptGroup, but uses a separate mapper query.
     */
    public List<Map<String, Object>> selectReceiptList(Map<String, Object> params) {
        return workOrderMemberItemMapper.selectReceiptList(params);
    }
}
