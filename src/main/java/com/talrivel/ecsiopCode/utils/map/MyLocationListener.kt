package com.talrivel.ecsiopCode.utils.map

interface MyLocationListener {
    fun onLocation(isSuccess: Boolean, gpsPoint: GpsPoint, error: String?)
}
