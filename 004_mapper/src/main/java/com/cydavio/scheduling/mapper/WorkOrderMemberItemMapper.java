package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.vo.WorkOrderMemberItem;

import java.util.List;
import java.util.Map;

/**
 * 工单流程_节点(WorkOrderMemberItem)表数据库访问层
 *
 */
public interface WorkOrderMemberItemMapper  {
    /**
     * 查询工单流程_节点
     *
     * @param id 工单流程_节点ID
     * @return 工单流程_节点
     */
    WorkOrderMemberItem selectWsMemberItemById(Long id);

    /**
     * 查询工单流程_节点列表
     *
     * @param wsMemberItem 工单流程_节点
     * @return 工单流程_节点集合
     */
    List<WorkOrderMemberItem> selectWsMemberItemList(WorkOrderMemberItem wsMemberItem);

    /**
     * 新增工单流程_节点
     *
     * @param wsMemberItem 工单流程_节点
     * @return 结果
     */
    int insertWsMemberItem(WorkOrderMemberItem wsMemberItem);

    /**
     * 修改工单流程_节点
     *
     * @param wsMemberItem 工单流程_节点
     * @return 结果
     */
    int updateWsMemberItem(WorkOrderMemberItem wsMemberItem);

    /**
     * 删除工单流程_节点
     *
     * @param id 工单流程_节点ID
     * @return 结果
     */
    int deleteWsMemberItemById(Long id);

    /**
     * 批量删除工单流程_节点
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteWsMemberItemByIds(Long[] ids);
    /**
     * 根据工单流程id查询工单流程_节点列表
     * @param worksheetId
     * @return
     */
    List<WorkOrderMemberItem> selectWsMemberItemListByWorksheetId(String worksheetId);

    /**
     * The same filter as selectWsMemberItemListByWorksheetId, but each row comes back as a column
     * map instead of an entity.
     */
    List<Map<String,Object>> selectWsMemberItemListMap(String worksheetId);


    /**
     * 资源界面-综合查询-流程单收单情况  略表
     * @param params
     * @return
     */
    List<Map<String,Object>> selectReceiptGroup(Map<String,Object> params);

    /**
     * 资源界面-综合查询-流程单收单情况  略表 导出表格
     * @param params
     * @return
     */
    List<Map<String,Object>> selectReceiptList(Map<String,Object> params);
}
