// Stand-in of the host's settings API: settings kept in memory.
package com.atlassian.sal.api.pluginsettings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginSettings {

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object get(final String key) {
        return values.get(key);
    }

    public Object put(final String key, final Object value) {
        return values.put(key, value);
    }
}
