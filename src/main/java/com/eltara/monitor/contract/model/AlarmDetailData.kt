/*
 * Bundles one alarm item with its attached files and an address.
 */
package com.eltara.monitor.contract.model

data class AlarmDetailData(var alarmDetail: AlarmUntreadItem, var jtFilePaths: List<AlarmFileBean>, var address: String)
