package com.example.muheda.functionkit.netkit.params;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of one request, in the order they were given.
 */
public class HttpNewParams {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public HttpNewParams put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
