/*
 * Read-only Spring service that returns the user property rows for a service id. It passes the id
 * straight to its mapper inside a read-only transaction.
 */
package com.cydavio.scheduling.service.busi.handler;

import com.cydavio.scheduling.domain.vo.YzServsUserProp;
import com.cydavio.scheduling.mapper.YzServsUserPropMapper;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("yzServsUserPropService")
@Transactional(readOnly = true)
public class YzServsUserPropServiceImpl {
    /**
     * Supplied through the constructor, which Spring uses to inject it.
     */
    private final YzServsUserPropMapper yzServsUserPropMapper;

    public YzServsUserPropServiceImpl(YzServsUserPropMapper yzServsUserPropMapper) {
        this.yzServsUserPropMapper = yzServsUserPropMapper;
    }

    /**
     * The result is whatever list the mapper returns for that id.
     */
    public List<YzServsUserProp> findByServId(Long servId) {
        return yzServsUserPropMapper.findByServId(servId);
    }
}
