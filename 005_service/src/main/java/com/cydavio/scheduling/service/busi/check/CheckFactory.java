/*
 * Hands out a CheckFilter by name. It first tries the cached instance in FILTERMAP, then a new
 * instance of the class registered in CLASSMAP, which it then caches, and otherwise the shared
 * BaseCheckFilter.
 */
package com.cydavio.scheduling.service.busi.check;

import com.cydavio.scheduling.busi.CheckFilter;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckFactory {

    private static final CheckFilter DEFAULTFILTER = new BaseCheckFilter();
    private static final HashMap<String, Class<?>> CLASSMAP = new HashMap<>();
    private static final HashMap<String, CheckFilter> FILTERMAP = new HashMap<>();
    public static final Logger LOGGER = LoggerFactory.getLogger(CheckFactory.class);

    public static CheckFilter getCheckFilter(String checkFilter) {
        CheckFilter filter = FILTERMAP.get(checkFilter);
        if (filter == null) {
            try {
                Class<?> clazz = CLASSMAP.get(checkFilter);
                if (clazz != null) {
                    filter = (CheckFilter) clazz.newInstance();
                    FILTERMAP.put(checkFilter, filter);
                } else {
                    // An unregistered name gets the default filter, and that filter is not cached
                    // under the name.
                    return DEFAULTFILTER;
                }
            } catch (Exception e) {
                // If instantiation fails, the error is logged and null is returned to the caller.
                LOGGER.error(e.getMessage(), e);
            }
        }
        return filter;
    }
}
