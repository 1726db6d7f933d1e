/*
 * Observer for requests that run without a loading dialog. It checks connectivity when the
 * subscription starts and sends each response to onSuccess or down the failure path. Token
 * failures are handed to the application instead of onFailure.
 */
package com.talrivel.ecsiopCode.network

import android.content.Context
import com.talrivel.ecsiopCode.MESApplication
import com.talrivel.ecsiopCode.utils.ToastUtils
import io.reactivex.disposables.Disposable

abstract class BackgroundObserver<T : BaseResponse>(
  private val mContext: Context
) : BaseObserver<T>() {

  /**
   * With no connection the subscription is disposed at once, and onFailure gets a null throwable.
   */
  override fun onSubscribe(d: Disposable) {
    super.onSubscribe(d)
    if (!isConnected(mContext)) {
      dispose()
      onFailure(null, "未连接网络")
    }
  }

  override fun onNext(response: T) {
    super.onNext(response)
    if (response.isSuccess()) {
      onSuccess(response)
    } else {
      ToastUtils.show(response.extMessage)
      // A token failure shows the toast but skips onFailure, so callers never see it as an
      // ordinary error.
      if (response.resultCode == NetConstants.REQUEST_RESULT_TOKEN_FAIL) {
        MESApplication.onTokenFail()
      } else {
        onFailure(ServiceException(response.code(), response.extMessage), response.extMessage)
      }
    }
  }

  abstract fun onSuccess(response: T)

  /**
   * Empty by default, so subclasses only need to implement onSuccess.
   */
  override fun onFailure(e: Throwable?, errorMsg: String) {}

}
