/*
 * Pairs a file URL with an integer file type code.
 */
package com.eltara.monitor.contract.model

data class AlarmFileBean(var fileUrl: String, var fileType: Int)
