package com.raltemex.lib.bus;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link ParamVisitor} implementation which stores all values into a simple {@link Map}
 * as provided by {@link #getMap()}.
 */
public class MapVisitor extends ParamVisitor<Map<String, Object>> {
    public final Map<String, Object> map = new HashMap<>();

    @Override
    public void visitInt(@NonNull IntParam intParam) {
        // If an int and a string param share a key, the last one visited wins, and getInteger then
        // returns null for it.
        map.put(intParam.getKey(), intParam.getValue());
    }

    @Override
    public void visitString(@NonNull StringParam stringParam) {
        map.put(stringParam.getKey(), stringParam.getValue());
    }

    /**
     * Returns the live map, which Params stores directly as its map.
     */
    public Map<String, Object> getMap() {
        return map;
    }
}
