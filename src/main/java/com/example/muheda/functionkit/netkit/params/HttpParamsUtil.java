package com.example.muheda.functionkit.netkit.params;

/**
 * Builds a request's params from {key, value} pairs, given one by one, as one array of pairs, or
 * not at all.
 */
public class HttpParamsUtil {
    public static HttpNewParams getCommonRequestParams(Object[]... pairs) {
        HttpNewParams params = new HttpNewParams();
        for (Object[] pair : pairs) {
            if (pair.length > 0 && pair[0] instanceof Object[]) {
                for (Object inner : pair) {
                    put(params, (Object[]) inner);
                }
            } else {
                put(params, pair);
            }
        }
        return params;
    }

    private static void put(HttpNewParams params, Object[] pair) {
        if (pair.length == 2) {
            params.put(String.valueOf(pair[0]), pair[1]);
        }
    }
}
