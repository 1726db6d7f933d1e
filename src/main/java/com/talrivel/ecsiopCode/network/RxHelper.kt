/*
 * Provides a transformer for compose(). Subscription, and so the request itself, happens on the IO
 * scheduler, while onNext and onError arrive on the main thread, where callers such as
 * ReadFragment update views.
 */
package com.talrivel.ecsiopCode.network

import android.content.Context
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Rx 线程切换工具
 */
object RxHelper {

    /**
     * 请求在IO线程执行，结果回到主线程
     */
    @JvmStatic
    fun <T> observableIO2Main(context: Context?): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
