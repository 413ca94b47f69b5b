/*
 * Holds a vehicle's status details, with position as latitude and longitude doubles.
 */
package com.eltara.monitor.contract.model

data class CarDetailData (
    var plateNumber: String,
    var address: String,
    var companyName: String,
    var carStatus: String,
    var gpsSpeed: String,
    var driverName: String,
    var lat: Double,
    var lng: Double
)
