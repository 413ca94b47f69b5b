package com.example.muheda.functionkit.netkit.http;

import com.example.muheda.functionkit.netkit.model.OriginalResultDto;

/**
 * A server's own reply format: reads the raw reply held by the dto and calls its callback.
 */
public interface ProcessingRules {
    <T> int processingRules(OriginalResultDto<T> originalResultDto);
}
