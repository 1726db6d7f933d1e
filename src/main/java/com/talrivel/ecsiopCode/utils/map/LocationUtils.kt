/*
 * Requests a single high-accuracy location fix from the AMap SDK and reports it through
 * MyLocationListener, either behind a loading dialog or silently. Both public entry points go
 * through realRequestGDGPS. It creates a new client for each request, records privacy consent, and
 * destroys the client inside its own callback. No client state is shared between calls, and each
 * result is delivered exactly once per callback.
 */
package com.talrivel.ecsiopCode.utils.map

import android.content.Context
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.talrivel.ecsiopCode.widget.dialog.LoadingDialog

object LocationUtils {
    private val myTag = this::class.java.canonicalName

    @JvmStatic
    fun onceLocation(context: Context, listener: MyLocationListener) {
        // The dialog is dismissed in the wrapper callback before the caller's listener runs, on
        // success and failure alike.
        val progressBar = getLoading(context)
        progressBar.show()
        realRequestGDGPS(context, object : MyLocationListener {
            override fun onLocation(isSuccess: Boolean, gpsPoint: GpsPoint, error: String?) {
                progressBar.dismiss()
                listener.onLocation(isSuccess, gpsPoint, error)
            }
        })
    }

    private fun getLoading(context: Context): LoadingDialog {
        val builder = LoadingDialog.Builder(context)
        builder.setShowMessage(false)
        builder.setMessage("定位中")
        return builder.create()
    }

    @JvmStatic
    fun backgroundLocation(context: Context, listener: MyLocationListener) {
        realRequestGDGPS(context, listener)
    }

    private fun print(msg: String) {
        Log.e(myTag, msg)
    }

    private fun realRequestGDGPS(context: Context, listener: MyLocationListener) {
        // Privacy consent is recorded before the client is constructed, in the order the SDK
        // expects.
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)

        val locationClient = AMapLocationClient(context)

        locationClient.setLocationOption(getOption())
        // With once-location set, the first callback is the one that matters, so the client is
        // stopped and destroyed right away. The listener is then called even on failure, with the
        // coordinates carried by the failed fix.
        locationClient.setLocationListener { location ->
            locationClient.stopLocation()
            locationClient.onDestroy()

            val gpsPoint = GpsPoint.buildFrom(location)
            val isSuccess = isSuccess(location)

            if (isSuccess) {
                if (gpsPoint.address.isNullOrEmpty()) {
                    val result = "纬度:${gpsPoint.latitude} 经度:${gpsPoint.longitude}"
                } else {
                    gpsPoint.address
                }
            }

            // The error argument is always the fix's errorInfo, even when isSuccess is true.
            listener.onLocation(isSuccess, gpsPoint, getErrorMsg(location))
            print("gps定位：$gpsPoint")
            if (!isSuccess(location)) print(getErrorMsg(location))
        }

        locationClient.startLocation()
    }

    private fun getOption(): AMapLocationClientOption {
        val locationOption = AMapLocationClientOption()
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // One fix per start, and the SDK returns the first fix rather than waiting for a fresher
        // one.
        locationOption.setOnceLocation(true)
        locationOption.setOnceLocationLatest(false)
        // Mock locations are refused.
        locationOption.setMockEnable(false)
        return locationOption
    }

    private fun isSuccess(amap: AMapLocation): Boolean {
        // errorCode 0 means success; any other code marks the fix as failed.
        return amap.errorCode == 0
    }

    private fun getErrorMsg(amap: AMapLocation): String {
        return amap.errorInfo
    }
}
