/*
 * Receives one fix result; gpsPoint is present even on failure.
 */
package com.talrivel.ecsiopCode.utils.map

fun interface MyLocationListener {
    fun onLocation(isSuccess: Boolean, gpsPoint: GpsPoint, error: String?)
}
