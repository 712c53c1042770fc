package com.cydavio.scheduling.common.util;

import java.util.Map;

import cn.hutool.core.bean.BeanUtil;

/**
 * Converts between maps and beans by property name.
 */
public class BeanAndMapUtil {

	/**
	 * Builds a bean of the class from the map; keys are matched to property names and values are
	 * converted to the property types.
	 */
	public static Object mapToBean(Map<String, Object> map, Class<?> clazz) {
		// Map keys that match no property are ignored.
		return BeanUtil.toBean(map, clazz);
	}

	/**
	 * The bean's properties as a map; properties that are null are left out.
	 */
	public static Map<String, Object> objectToMap(Object obj) {
		// false keeps property names in camelCase instead of underscores; true leaves null
		// properties out of the map.
		return BeanUtil.beanToMap(obj, false, true);
	}
}
