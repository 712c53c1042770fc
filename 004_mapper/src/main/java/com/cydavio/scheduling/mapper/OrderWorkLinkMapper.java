package com.cydavio.scheduling.mapper;

import com.alibaba.fastjson.JSONObject;
import com.cydavio.scheduling.domain.OrderWorkLink;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 国网工单_环节Mapper接口
 *
 */
public interface OrderWorkLinkMapper  {
    /**
     * 查询国网工单_环节
     *
     * @param id 国网工单_环节ID
     * @return 国网工单_环节
     */
    OrderWorkLink selectOrderWorkLinkById(Long id);

    /**
     * 查询国网工单_环节列表
     *
     * @param orderWorkLink 国网工单_环节
     * @return 国网工单_环节集合
     */
    List<OrderWorkLink> selectOrderWorkLinkList(OrderWorkLink orderWorkLink);

    /**
     * 新增国网工单_环节
     *
     * @param orderWorkLink 国网工单_环节
     * @return 结果
     */
    int insertOrderWorkLink(OrderWorkLink orderWorkLink);

    /**
     * 修改国网工单_环节
     *
     * @param orderWorkLink 国网工单_环节
     * @return 结果
     */
    int updateOrderWorkLink(OrderWorkLink orderWorkLink);

    /**
     * 删除国网工单_环节
     *
     * @param id 国网工单_环节ID
     * @return 结果
     */
    int deleteOrderWorkLinkById(Long id);

    /**
     * 批量删除国网工单_环节
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteOrderWorkLinkByIds(String[] ids);

    /**
     * The argument linkMap is exposed to the SQL as paramJson, not under its Java name.
     */
    List<Map<String, Object>> selectOrderWorkLinkByTradeType(@Param("paramJson")JSONObject linkMap);
}
