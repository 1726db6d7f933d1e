/*
 * Lists device brand strings and checks whether the device is vivo. Only PHONE_VIVO takes part in
 * a check here.
 */
package com.talrivel.ecsiopCode.utils

import android.os.Build

object PhoneCompany {
    const val PHONE_VIVO = "vivo"
    val PHONE_XIAOMI = "xiaomi"
    val PHONE_HUAWEI1 = "Huawei"
    val PHONE_HUAWEI2 = "HUAWEI"
    val PHONE_HUAWEI3 = "HONOR"
    val PHONE_MEIZU = "Meizu"
    val PHONE_SONY = "sony"
    val PHONE_SAMSUNG = "samsung"
    val PHONE_LG = "lg"
    val PHONE_HTC = "htc"
    val PHONE_NOVA = "nova"
    val PHONE_OPPO = "OPPO"
    val PHONE_LeMobile = "LeMobile"
    val PHONE_LENOVO = "lenovo"

    fun isVivo(): Boolean {
        // The comparison with Build.BRAND is case-sensitive, so a brand reported as "VIVO" does
        // not match.
        return (Build.BRAND == PHONE_VIVO)
    }
}
