// Stand-in for the host runtime's table, as JavaScript objects reach Java.
package com.konylabs.vm;

import java.util.HashMap;
import java.util.Map;

public class LuaTable {

    private final Map<Object, Object> entries = new HashMap<>();

    public Object getTable(Object key) {
        return entries.getOrDefault(key, LuaNil.nil);
    }

    public void setTable(Object key, Object value) {
        entries.put(key, value);
    }
}
