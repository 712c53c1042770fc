package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.vo.YzServsUserProp;

import java.util.List;

/**
 * 资源中心用户Mapper接口
 *
 */
public interface YzServsUserPropMapper
{
    /**
     * 通过servId查询
     * @param servId
     * @return
     */
    public List<YzServsUserProp> findByServId(Long servId);
}
