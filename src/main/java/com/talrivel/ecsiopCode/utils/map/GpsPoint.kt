/*
 * Holds a latitude/longitude pair and optional place details copied from an AMap location fix. The
 * details have private setters and are filled only by buildFrom, so every other caller gets a
 * read-only, serializable snapshot.
 */
package com.talrivel.ecsiopCode.utils.map

import com.amap.api.location.AMapLocation
import java.io.Serializable

class GpsPoint(
    val latitude: Double,
    val longitude: Double
) : Serializable {
    var province: String? = null
        private set
    var city: String? = null
        private set
    var aoiName: String? = null
        private set
    var address: String? = null
        private set
    var street: String? = null
        private set

    override fun toString(): String {
        return "GpsPoint(latitude=" + latitude + ", longitude=" + longitude + ", province=" + province + ", city=" + city + ", aoiName=" + aoiName + ", address=" + address + ", street=" + street + ")"
    }

    companion object {
        /**
         * Copies each address field as the fix reports it, so any of them may be null.
         */
        fun buildFrom(gps: AMapLocation): GpsPoint {
            val point = GpsPoint(gps.latitude, gps.longitude)
            point.province = gps.province
            point.city = gps.city
            point.aoiName = gps.aoiName
            point.address = gps.address
            point.street = gps.street
            return point
        }
    }
}
