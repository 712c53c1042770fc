/*
 * Looks up regions by area code: either the single matching region or the regions directly below
 * it.
 */
package com.cydavio.scheduling.mapper;

import com.cydavio.scheduling.domain.Region;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Class RegionMapper
 * @Description 地区MAPPER接口
 *
 */
public interface RegionMapper {

    /**
     * Returns one Region, so the area code must match at most one row.
     */
    Region getRegionInfoByCode(@Param("areaCode") String areaCode);

    /**
     * 根据地区编码查下级地区列表
     * @param areaCode
     * @return
     */
    List<Region> getSubordinateRegionListByCode(@Param("areaCode") String areaCode);
}
