/*
 * Passes region lookups by area code straight to RegionMapper. One method returns the single
 * Region for a code, and the other returns the list of regions subordinate to it. Nothing is
 * cached or checked in between.
 */
package com.cydavio.scheduling.service.busi.other;

import com.cydavio.scheduling.busi.RegionService;
import com.cydavio.scheduling.domain.Region;
import com.cydavio.scheduling.mapper.RegionMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * RegionServiceImpl.java
 *
 * @Description: 地区信息查询服务
 */
@Service(value = "regionService")
public class RegionServiceImpl implements RegionService {

    @Autowired
    RegionMapper regionMapper;

    /**
     * A code with no row gives whatever the mapper returns, since there is no null check here.
     */
    public Region getRegionInfoByCode(String areaCode) {

        return regionMapper.getRegionInfoByCode(areaCode);
    }

    public List<Region> getSubordinateRegionListByCode(String areaCode) {
        return regionMapper.getSubordinateRegionListByCode(areaCode);
    }
}
