package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.vo.YzServsUser;

import java.util.List;

/**
 * 资源中心用户Mapper接口
 *
 */
public interface YzServsUserMapper
{
    /**
     * 通过servId查询
     * @param servId
     * @return
     */
    public List<YzServsUser> findByServId(Long servId);
}
