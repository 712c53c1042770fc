package com.cydavio.scheduling.busi;

import com.cydavio.scheduling.domain.Region;

import java.util.List;

/**
 * Region lookups by region code.
 */
public interface RegionService {

    /**
     * 根据区域code获取region信息
     * @param regionCode
     * @return
     */
    public Region getRegionInfoByCode(String regionCode);

    /**
     * 根据区域编码获取其相关联的下级节点
     * @param regionCode
     * @return
     */
    public List<Region> getSubordinateRegionListByCode(String regionCode);
}
