/*
 * Turns saving an already-received response body into a stream of Progress items. Subscribing
 * calls DownloadSave.save directly and forwards each progress callback shifted by offsetSize. It
 * then reads downloadInfo.status to choose between a final path-carrying Progress followed by
 * onComplete, or an error.
 */
package com.talrivel.ecsiopCode.network.download

import com.talrivel.ecsiopCode.network.NetConstants
import com.talrivel.ecsiopCode.network.ServiceException

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.Exceptions

import okhttp3.ResponseBody

import rxhttp.wrapper.callback.ProgressCallback
import rxhttp.wrapper.entity.Progress

/**
 * 下载文件：把 body 交给 DownloadSave 保存，并发出下载进度；
 * 保存成功后发出结果为文件路径的完成进度，再 onComplete
 *
 * @param destPath 文件保存的绝对路径
 * @param offsetSize 已下载的字节数（断点续传时大于0），计入进度的当前与总大小
 */
class DownloadObservable(
    private val downloadInfo: DownloadInfo,
    private val responseBody: ResponseBody,
    private val destPath: String,
    private val offsetSize: Long
) : Observable<Progress<String>>() {

    override fun subscribeActual(observer: Observer<in Progress<String>>) {
        // A plain disposable is handed downstream so it can cancel. Once it is disposed, progress
        // is no longer emitted and no terminal event follows.
        val disposable = Disposables.empty()
        observer.onSubscribe(disposable)
        try {
            DownloadSave.save(downloadInfo, responseBody, object : ProgressCallback {
                override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                    if (!disposable.isDisposed) {
                        // With offsetSize 1000 and a callback of 500 of 2000, this emits current
                        // 1500 and total 3000.
                        observer.onNext(Progress(progress, currentSize + offsetSize, totalSize + offsetSize))
                    }
                }
            })
        } catch (e: Throwable) {
            // Fatal JVM errors are rethrown here, and every other throwable becomes onError.
            Exceptions.throwIfFatal(e)
            if (!disposable.isDisposed) {
                observer.onError(e)
            }
            return
        }
        if (disposable.isDisposed) {
            return
        }
        // Both false and null fail this check and end in the 400 error branch.
        if (downloadInfo.status == true) {
            // 下载完成：结果为文件路径
            observer.onNext(Progress(destPath))
            observer.onComplete()
        } else {
            observer.onError(ServiceException(NetConstants.NETWORK_RESULT_400, "文件下载失败"))
        }
    }
}
