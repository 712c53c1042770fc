/*
 * Gives each thread its own key-value map, so a value set in one method can be read later in
 * another method on the same thread. The first set creates the map; get and remove never create it
 * and treat a missing map as empty. Values stay until they are removed, and removeAll clears the
 * map and detaches it from the thread, which matters on pooled threads.
 */
package com.cydavio.scheduling.common.util;

import java.util.HashMap;
import java.util.Map;

/*
 *	线程本地缓存，可以跨方法局部传值 无阻塞开销
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ThreadLocalUtil {
    private ThreadLocalUtil() {
    }

    private static final ThreadLocal CONTEXT = new ThreadLocal();

    private static Map getLocalMap(String key, boolean isCreate) {
        Map map = (Map) CONTEXT.get();
        if (map == null && isCreate) {
            map = new HashMap();
            CONTEXT.set(map);
        }

        return map;
    }

    public static Object get(String key) {
        Map map = getLocalMap(key, false);
        return map != null ? map.get(key) : null;
    }

    public static void set(String key, Object obj) {
        Map map = getLocalMap(key, true);
        map.put(key, obj);
    }

    public static void remove(String key) {
        Map map = getLocalMap(key, false);
        if (map != null) {
            map.remove(key);
        }
    }

    public static void removeAll() {
        Map map = (Map) CONTEXT.get();
        if (map != null) {
            map.clear();
            CONTEXT.remove();
        }

    }

}
