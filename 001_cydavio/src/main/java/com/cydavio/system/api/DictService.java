package com.cydavio.system.api;

import com.cydavio.common.core.domain.AjaxResult;

/**
 * 字典服务接口（由系统服务提供）
 */
public interface DictService {

    /**
     * 根据字典类型获取字典值与标签的对应关系
     * @param dictType 字典类型
     * @return 结果中 code 为状态，data 为值与标签的对应
     */
    public AjaxResult getValLabelMapByType(String dictType);
}
