/*
 * Base RxJava observer that keeps the subscription's Disposable and disposes it on completion or
 * error. On error it turns the exception into a message, shows it as a toast and hands it to the
 * abstract onFailure. Subclasses call super first so that mDisposable is set before they use it.
 */
package com.talrivel.ecsiopCode.network

import android.content.Context
import android.net.ConnectivityManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import com.talrivel.ecsiopCode.utils.LogUtil
import com.talrivel.ecsiopCode.utils.ToastUtils

abstract class BaseObserver<T : Any> : Observer<T> {

  protected var mDisposable: Disposable? = null

  protected var TAG: String = "BaseObserver"

  companion object {

    /**
     * Uses the active network's availability, and returns false when there is no active network at
     * all.
     */
    @JvmStatic protected fun isConnected(context: Context): Boolean {
      val cm = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      cm.activeNetworkInfo?.let {
        return it.isAvailable
      }
      return false
    }
  }

  override fun onSubscribe(d: Disposable) {
    mDisposable = d
    LogUtil.e(TAG, "onSubscribe() mDisposable.isDisposed = ${mDisposable!!.isDisposed}")
  }

  /**
   * Does nothing if no subscription was received or it is already disposed, so it can be called
   * more than once.
   */
  protected fun dispose() {
    if (mDisposable != null) {
      if (!mDisposable!!.isDisposed) {
        mDisposable!!.dispose()
      }
    }
  }

  override fun onNext(response: T) {
    LogUtil.e(TAG, "onNext() mDisposable.isDisposed = ${mDisposable!!.isDisposed}")
  }

  /**
   * Disposes first, then shows the message from RxExceptionUtil, then passes both the throwable
   * and that message to onFailure.
   */
  override fun onError(e: Throwable) {
    dispose()
    LogUtil.e(TAG, "onError() mDisposable.isDisposed = ${mDisposable!!.isDisposed}")
    e.printStackTrace()
    val errorMsg = RxExceptionUtil.exceptionHandler(e)
    ToastUtils.show(errorMsg)
    onFailure(e, errorMsg)
  }

  override fun onComplete() {
    dispose()
    LogUtil.e(TAG, "onComplete() mDisposable.isDisposed = ${mDisposable!!.isDisposed}")
  }

  abstract fun onFailure(e: Throwable?, errorMsg: String)

}
