/*
 * Thin service over OrderOperationViewMapper: each method forwards its argument to the mapper
 * method of the same name and returns the result unchanged. Reads run in the class-level read-only
 * transaction. The insert, update and delete methods override it with a writable transaction that
 * rolls back on any Exception, including checked ones.
 */
package com.cydavio.scheduling.service.busi.common;

import com.cydavio.scheduling.busi.IOrderOperationViewService;
import com.cydavio.scheduling.domain.OrderOperationView;
import com.cydavio.scheduling.mapper.OrderOperationViewMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 【看板操作类】
 */
@Service
@Transactional(readOnly = true)
public class OrderOperationViewServiceImpl implements IOrderOperationViewService {
    /**
     * All persistence in this class goes through this mapper.
     */
    @Autowired
    private OrderOperationViewMapper orderOperationViewMapper;

    /**
     * 查询看板操作
     * 
     * @param taskCode 任务编码
     * @return 看板操作
     */
    public List<OrderOperationView> selectOrderOperationViewByTaskCode(String taskCode)
    {
        // Returns a list, so one task code may yield several rows.
        return orderOperationViewMapper.selectOrderOperationViewByTaskCode(taskCode);
    }

    /**
     * 查询看板操作
     * 
     * @param id 看板操作主键
     * @return 看板操作
     */
    public OrderOperationView selectOrderOperationViewById(Long id)
    {
        return orderOperationViewMapper.selectOrderOperationViewById(id);
    }

    /**
     * 查询看板操作列表
     * 
     * @param orderOperationView 看板操作
     * @return 看板操作
     */
    @Override
    public List<OrderOperationView> selectOrderOperationViewList(OrderOperationView orderOperationView)
    {
        // OperationViewServiceImpl calls this with an empty probe to build its listing, and with a
        // probe holding only a task code to find an existing link.
        return orderOperationViewMapper.selectOrderOperationViewList(orderOperationView);
    }

    /**
     * 新增看板操作
     * 
     * @param orderOperationView 看板操作
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int insertOrderOperationView(OrderOperationView orderOperationView)
    {
        // The returned int becomes the status that OperationViewServiceImpl sends back after an
        // insert.
        return orderOperationViewMapper.insertOrderOperationView(orderOperationView);
    }

    /**
     * 修改看板操作
     * 
     * @param orderOperationView 看板操作
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateOrderOperationView(OrderOperationView orderOperationView)
    {
        // Its result is likewise used as the reply status after an update.
        return orderOperationViewMapper.updateOrderOperationView(orderOperationView);
    }

    /**
     * 批量删除看板操作
     * 
     * @param ids 需要删除的看板操作主键
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteOrderOperationViewByIds(Long[] ids)
    {
        // Deletes all the given ids in one mapper call, inside one transaction, so a failure rolls
        // back the whole batch.
        return orderOperationViewMapper.deleteOrderOperationViewByIds(ids);
    }

    /**
     * 删除看板操作信息
     * 
     * @param id 看板操作主键
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteOrderOperationViewById(Long id)
    {
        return orderOperationViewMapper.deleteOrderOperationViewById(id);
    }

    /**
     * 根据任务编码查询所有环节视图组件信息
     */
    public List<String> selectTaskNodeViewByTaskCode(String taskCode) {
        // Returns plain strings from a separate mapper query rather than whole view records.
        return orderOperationViewMapper.selectTaskNodeViewByTaskCode(taskCode);
    }
}
