/*
 * Persists the last GPS point's latitude, longitude and address in shared preferences and reads
 * each back separately. Any key never saved reads as an empty string.
 */
package com.talrivel.ecsiopCode.filemanager

import com.talrivel.ecsiopCode.utils.SharedPrefUtil
import com.talrivel.ecsiopCode.utils.map.GpsPoint

object GPSHelper {

    private const val keyLastLat = "keyLastLat"
    private const val keyLastLon = "keyLastLon"
    private const val keyLastAddress = "keyLastAddress"

    fun saveGPSPoint(gpsPoint: GpsPoint) {
        with(gpsPoint) {
            // Coordinates are stored as text, so callers must parse the strings the getters
            // return.
            SharedPrefUtil.putValue(keyLastLat, latitude.toString())
            SharedPrefUtil.putValue(keyLastLon, longitude.toString())
            SharedPrefUtil.putValue(keyLastAddress, address)
        }
    }

    fun getLatitude():String{
        return SharedPrefUtil.getValue(keyLastLat,"")
    }

    fun getLongitude():String{
        return SharedPrefUtil.getValue(keyLastLon,"")
    }

    fun getAddress():String {
        return SharedPrefUtil.getValue(keyLastAddress,"")
    }
}
