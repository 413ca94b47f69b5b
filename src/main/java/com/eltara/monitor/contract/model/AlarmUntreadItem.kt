/*
 * Holds one alarm record for a vehicle as mutable properties, with equality, hashing and copying
 * generated from every field.
 */
package com.eltara.monitor.contract.model

data class  AlarmUntreadItem(
    var id: String,
    var companyName: String,
    var plateNumber: String,
    var alarmTypeName: String,
    var source: String,
    var alarmTime: String,
    var durationTime: String,
    var confirmTime: String,
    var alarmStatus: Int,
    var alarmStatusName: String,
    var lat: Double,
    var lng: Double,
    var address: String,
    var alarmGradeName: String
)
