package com.cydavio.scheduling.busi;

import com.cydavio.common.core.page.TableDataInfo;
import com.cydavio.scheduling.domain.TaskDefine;

import java.util.List;
import java.util.Map;

/**
 * 流程任务定义Service接口
 */
public interface ITaskDefineService 
{
    /**
     * 查询流程任务定义
     */
    public TaskDefine selectTaskDefineById(Long id);

    /**
     * 查询流程任务定义列表
     */
    public List<TaskDefine> selectTaskDefineList(TaskDefine taskDefine);

    /**
     * 新增流程任务定义
     */
    public int insertTaskDefine(TaskDefine taskDefine);

    /**
     * 修改流程任务定义
     */
    public int updateTaskDefine(TaskDefine taskDefine);

    /**
     * 批量删除流程任务定义
     */
    public int deleteTaskDefineByIds(String ids);

    /**
     * 删除流程任务定义信息
     */
    public int deleteTaskDefineById(Long id);

    /**
     * 服务施工技改任务定义列表
     */
    public TableDataInfo selectApiAssemblyList(Map<String, Object> params);


    /**
     * 添加流程任务定义
     */
    public int addTaskDefine(String data);
}
