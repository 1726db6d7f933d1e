/*
 * Base observer for a download's progress stream. On subscribe it checks connectivity and either
 * opens the progress dialog or disposes the stream and reports failure. After that it passes each
 * progress item to the dialog, and subclasses supply the dialog methods.
 */
package com.talrivel.ecsiopCode.network.download

import android.content.Context

import com.talrivel.ecsiopCode.network.BaseObserver

import io.reactivex.disposables.Disposable

import rxhttp.wrapper.entity.Progress

/**
 * 下载文件基类：
 * 因需显示进度，故继承BaseObserver
 */
abstract class DownloadObserver(
    private val mContext: Context
) : BaseObserver<Progress<String>>() {

    private val myTag = javaClass.simpleName// 本类名

    abstract fun showProgressDialog()

    abstract fun updateProgressDialog(progress: Int)

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        mDisposable = d
        if (isConnected(mContext)) {
            // 网络已连接，开始下载
            showProgressDialog()
        } else {
            // 网络未连接
            d.dispose()
            onFailure(null, "未连接网络")
        }
    }

    override fun onNext(t: Progress<String>) {
        super.onNext(t)
        if (!t.isCompleted) {
            val progress = t.progress //获取进度
            updateProgressDialog(progress)
        } else {
            // A completed item always reports 100, whatever progress value it carries.
            updateProgressDialog(100)
        }

    }
}
