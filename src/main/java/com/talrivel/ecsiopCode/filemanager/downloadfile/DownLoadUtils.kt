/*
 * Streams one URL to a file through an OkHttp call from DownFileFactory and reports progress,
 * success or failure to a listener. download builds and enqueues the request. onResponse copies
 * the body to disk in 2 KB chunks on OkHttp's worker thread, and every listener call is posted to
 * mainHandler.
 */
package com.talrivel.ecsiopCode.filemanager.downloadfile

import android.os.Handler
import android.os.Looper

import com.talrivel.ecsiopCode.network.ServiceException
import com.talrivel.ecsiopCode.network.createParentDir
import com.talrivel.ecsiopCode.network.tryClose

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * 文件下载工具（OkHttp，客户端来自 DownFileFactory）：
 * 回调均在主线程执行
 */
class DownLoadUtils private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val sBufferSize = 2 * 1024

        // Created on the first call to get(). Kotlin's lazy is synchronized by default, so
        // concurrent first calls share one instance.
        private val instance: DownLoadUtils by lazy { DownLoadUtils() }

        @JvmStatic
        fun get(): DownLoadUtils {
            return instance
        }
    }

    /**
     * 下载文件
     *
     * @param url 下载地址
     * @param dir 保存目录
     * @param fileName 保存的文件名，为空时取下载地址的最后一段
     * @param listener 下载回调
     */
    fun download(url: String, dir: String, fileName: String?, listener: OnDownloadListener) {
        val call: Call
        // An unparsable URL makes Request.Builder.url throw IllegalArgumentException. The
        // exception is reported to the listener instead of reaching the caller, and nothing is
        // enqueued.
        try {
            val request = Request.Builder().url(url).build()
            call = DownFileFactory.getOkHttpClient(url).newCall(request)
        } catch (e: IllegalArgumentException) {
            // 地址无法解析
            mainHandler.post { listener.onDownloadFailed(e) }
            return
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.onDownloadFailed(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                var `is`: InputStream? = null
                var os: OutputStream? = null
                try {
                    // Non-2xx codes and a missing body become ServiceException, which the catch
                    // below turns into onDownloadFailed.
                    if (!response.isSuccessful) {
                        throw ServiceException(response.code, "文件下载失败,code:${response.code}")
                    }
                    val body = response.body ?: throw ServiceException(response.code, "文件下载失败")
                    // contentLength is -1 when the size is unknown, and in that case no progress
                    // is posted, only success or failure.
                    val total = body.contentLength()
                    // Only a null fileName falls back to the text after the last slash, so a url
                    // ending in "/docs/a.pdf" saves as "a.pdf".
                    val file = File(dir, fileName ?: url.substringAfterLast("/"))
                    file.createParentDir()
                    `is` = body.byteStream()
                    os = FileOutputStream(file)
                    val buf = ByteArray(sBufferSize)
                    var len: Int
                    var sum = 0L
                    // Starting at -1 lets the first computed value be posted, even when it is 0.
                    var lastProgress = -1
                    while (`is`.read(buf).also { len = it } != -1) {
                        os.write(buf, 0, len)
                        sum += len
                        if (total > 0) {
                            // Integer percentage of bytes read so far: 2048 of 10000 gives 20.
                            // Repeats of the same value are skipped.
                            val progress = (sum * 100 / total).toInt()
                            // 进度变化时才通知
                            if (progress != lastProgress) {
                                lastProgress = progress
                                mainHandler.post { listener.onDownloading(progress) }
                            }
                        }
                    }
                    os.flush()
                    mainHandler.post { listener.onDownloadSuccess(file) }
                } catch (e: Exception) {
                    mainHandler.post { listener.onDownloadFailed(e) }
                } finally {
                    `is`.tryClose()
                    os.tryClose()
                    response.close()
                }
            }
        })
    }

    interface OnDownloadListener {
        /**
         * 下载成功
         */
        fun onDownloadSuccess(file: File?)

        /**
         * 下载进度（0-100）
         */
        fun onDownloading(progress: Int)

        /**
         * 下载失败
         */
        fun onDownloadFailed(e: Exception)
    }
}
