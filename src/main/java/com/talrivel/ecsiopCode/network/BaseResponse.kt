/*
 * Common response envelope with a result code, an API name and a message. It can be stored through
 * LitePal and serialized.
 */
package com.talrivel.ecsiopCode.network

import java.io.Serializable
import org.litepal.crud.LitePalSupport

open class BaseResponse : LitePalSupport(), Serializable {

  var resultCode: String? = null  // 接口返回结果代码

  var apiName: String? = null  // 接口名称

  var extMessage: String = ""  // 接口返回结果的说明

  fun isSuccess() : Boolean {
    return resultCode == NetConstants.REQUEST_RESULT_SUCCESS
  }

  /**
   * Returns -1 for a null code. A non-numeric code makes toInt throw NumberFormatException.
   */
  fun code() : Int {
    resultCode?.let {
      return it.toInt()
    }
    return -1
  }

  /**
   * The copy is a plain BaseResponse, so fields from any subclass are not kept.
   */
  fun copyBaseInfo(): BaseResponse {
    val copyModel = BaseResponse()
    copyModel.apiName = apiName
    copyModel.resultCode = resultCode
    copyModel.extMessage = extMessage
    return copyModel
  }

}
