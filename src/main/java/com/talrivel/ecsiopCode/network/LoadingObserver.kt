/*
 * Observer that shows a loading dialog while a request runs and dismisses it on completion or
 * error. Responses are routed like BackgroundObserver: success goes to onSuccess, a token failure
 * goes to the application, and anything else goes to onFailure with a ServiceException.
 */
package com.talrivel.ecsiopCode.network

import android.annotation.SuppressLint
import android.content.Context
import com.talrivel.ecsiopCode.MESApplication
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.widget.dialog.LoadingDialog
import io.reactivex.disposables.Disposable

@SuppressLint("CheckResult")
abstract class LoadingObserver<T : BaseResponse>(val mContext: Context) : BaseObserver<T>() {

  private var dialog: LoadingDialog? = null

  /**
   * This is a fixed true value, so a dialog is created whenever none is showing.
   */
  private val mShowDialog: Boolean = true

  /**
   * When the network is missing, the observer disposes and reports failure without ever creating a
   * dialog.
   */
  override fun onSubscribe(d: Disposable) {
    super.onSubscribe(d)
    if (!isConnected(mContext)) {
      dispose()
      onFailure(null, "未连接网络")
    } else {
      if (dialog == null && mShowDialog) {
        val builder = LoadingDialog.Builder(mContext)
        builder.setShowMessage(false)
        builder.setMessage("正在加载中")
        dialog = builder.create()
        dialog!!.show()
      }
    }
  }

  override fun onNext(response: T) {
    super.onNext(response)
    if (response.isSuccess()) {
      onSuccess(response)
    } else {
      ToastUtils.show(response.extMessage)
      if (response.resultCode == NetConstants.REQUEST_RESULT_TOKEN_FAIL) {
        MESApplication.onTokenFail()
      } else {
        onFailure(ServiceException(response.code(), response.extMessage), response.extMessage)
      }
    }
  }

  abstract fun onSuccess(response: T)

  /**
   * super.onError disposes, shows the toast and calls onFailure before the dialog is dismissed.
   */
  override fun onError(e: Throwable) {
    super.onError(e)
    hidDialog()
  }

  override fun onComplete() {
    super.onComplete()
    hidDialog()
  }

  /**
   * Setting dialog to null makes repeated calls do nothing and lets a later subscription create a
   * fresh dialog.
   */
  open fun hidDialog() {
    if (dialog != null && mShowDialog) {
      dialog!!.dismiss()
      dialog = null
    }
  }
}
