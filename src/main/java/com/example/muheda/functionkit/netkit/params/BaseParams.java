package com.example.muheda.functionkit.netkit.params;

/**
 * Rewrites a request's params before it is sent (to encrypt them or add server fields); false
 * cancels the request.
 */
public interface BaseParams {
    boolean getHttpNewParams(HttpNewParams httpNewParams);
}
