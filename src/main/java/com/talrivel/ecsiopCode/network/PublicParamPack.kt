/*
 * Builds the JSON string of common request fields: app version, token, device data, client info,
 * user ID and a transaction number. The transaction number combines a system code, the user
 * account, a millisecond timestamp and six random digits. A shared date formatter is locked so
 * that concurrent calls do not corrupt it.
 */
package com.talrivel.ecsiopCode.network

import android.text.TextUtils
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.utils.JsonHelper
import com.talrivel.ecsiopCode.utils.PhoneMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

object PublicParamPack {

  /**
   * Shared across calls, so every use goes through formatDateFull6, which is synchronized because
   * SimpleDateFormat is not thread-safe.
   */
  private val df = SimpleDateFormat("yyyyMMddHHmmssSSS")

  fun getBaseCommonInfo() : String {
    val baseCommonData = BaseCommonData()
    baseCommonData.versionCode = PhoneMessage.getInstance().versionCode
    baseCommonData.versionName = PhoneMessage.getInstance().versionName
    baseCommonData.token = LoginUser.getToken()
    baseCommonData.imei = PhoneMessage.getInstance().imei
    baseCommonData.tel = BaseClientInfo.getInstance().tel
    baseCommonData.phoneModel = PhoneMessage.getInstance().phoneModel
    baseCommonData.systemInfo = PhoneMessage.getInstance().systemInfo
    baseCommonData.maker = PhoneMessage.getInstance().maker
    baseCommonData.os = BaseClientInfo.getInstance().os
    baseCommonData.projectCode = BaseClientInfo.getInstance().projectCode
    baseCommonData.transNo = getTransNo("06", BaseClientInfo.getInstance().userAccount)
    baseCommonData.userId = LoginUser.getUserId()
    return JsonHelper.toJson(baseCommonData)
  }

  /**
   * Left-pads a value from 0 to 999999 to exactly six digits. For example, 4217 becomes "004217"
   * and 0 becomes "000000". Six-digit values are left unchanged.
   */
  private fun getSixRandom() : String {
    val iRandom = Random().nextInt(1000000)
    var tmp = iRandom.toString() + ""
    when(tmp.length) {
      1-> {
        tmp = "00000$tmp"
      }
      2-> {
        tmp = "0000$tmp"
      }
      3-> {
        tmp = "000$tmp"
      }
      4-> {
        tmp = "00$tmp"
      }
      5-> {
        tmp = "0$tmp"
      }
    }
    return tmp
  }

  /**
   * A null or empty account is replaced with "000000". The result has the shape TRS_06_000000_,
   * then 17 timestamp digits, then _, then six random digits.
   */
  private fun getTransNo(sysCode: String, userCodeParam: String?) : String {
    var userCode = userCodeParam
    if (TextUtils.isEmpty(userCode)) {
      userCode = "000000"
    }
    return java.lang.String.format(Locale.ENGLISH, "TRS_%s_%s_%s_%s", sysCode, userCode, formatDateFull6(Date()), getSixRandom())
  }

  @Synchronized
  private fun formatDateFull6(date: Date) : String {
    return df.format(date)
  }

}
