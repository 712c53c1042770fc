/*
 * Read-only Spring service that returns the user rows for a service id. It delegates to its mapper
 * under a class-level read-only transaction.
 */
package com.cydavio.scheduling.service.busi.handler;

import com.cydavio.scheduling.domain.vo.YzServsUser;
import com.cydavio.scheduling.mapper.YzServsUserMapper;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("yzServsUserService")
@Transactional(readOnly = true)
public class YzServsUserServiceImpl {
    /**
     * Supplied through the constructor, which Spring uses to inject it.
     */
    private final YzServsUserMapper yzServsUserMapper;

    public YzServsUserServiceImpl(YzServsUserMapper yzServsUserMapper) {
        this.yzServsUserMapper = yzServsUserMapper;
    }

    /**
     * The result is the mapper's list for the given service id.
     */
    public List<YzServsUser> findByServId(Long servId) {

        return yzServsUserMapper.findByServId(servId);
    }

}
