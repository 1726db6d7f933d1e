/*
 * Loading observer whose failures are ignored, leaving only onSuccess for subclasses to implement.
 */
package com.talrivel.ecsiopCode.network

import android.content.Context

abstract class OnSuccessObserver<T : BaseResponse>(mContext: Context) : LoadingObserver<T>(mContext) {

  override fun onFailure(e: Throwable?, errorMsg: String) {
  }

}
