package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.OrderOperationView;

import java.util.List;

/**
 * 国网视图结构Mapper接口
 *
 */
public interface OrderOperationViewMapper  {
    /**
     * 查询国网视图结构
     *
     * @param id 国网视图结构ID
     * @return 国网视图结构
     */
    OrderOperationView selectOrderOperationViewById(Long id);
    /**
     * 通过taskCode查询国网视图结构
     *
     * @param taskCode 国网视图结构taskCode
     * @return 国网视图结构
     */
    List<OrderOperationView> selectOrderOperationViewByTaskCode(String taskCode);
    /**
     * 查询国网视图结构列表
     *
     * @param orderOperationView 国网视图结构
     * @return 国网视图结构集合
     */
    List<OrderOperationView> selectOrderOperationViewList(OrderOperationView orderOperationView);

    /**
     * 新增国网视图结构
     *
     * @param orderOperationView 国网视图结构
     * @return 结果
     */
    int insertOrderOperationView(OrderOperationView orderOperationView);

    /**
     * 修改国网视图结构
     *
     * @param orderOperationView 国网视图结构
     * @return 结果
     */
    int updateOrderOperationView(OrderOperationView orderOperationView);

    /**
     * 删除国网视图结构
     *
     * @param id 国网视图结构ID
     * @return 结果
     */
    int deleteOrderOperationViewById(Long id);

    /**
     * 批量删除国网视图结构
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    int deleteOrderOperationViewByIds(Long[] ids);

    List<String> selectTaskNodeViewByTaskCode(String taskCode);
}
