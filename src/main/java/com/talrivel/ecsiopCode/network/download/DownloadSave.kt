/*
 * Streams a download's response body into the file named by DownloadInfo, reports progress through
 * an RxHttp ProgressCallback and records the outcome in DownloadInfo.status. A missing file and
 * its parent directory are created first. An IOException during creation sets status false and
 * returns quietly. One during copying sets status false and is rethrown. An empty result file is
 * deleted and a ServiceException is thrown.
 */
package com.talrivel.ecsiopCode.network.download

import com.talrivel.ecsiopCode.network.NetConstants
import com.talrivel.ecsiopCode.network.ServiceException
import com.talrivel.ecsiopCode.network.createParentDir
import com.talrivel.ecsiopCode.network.tryClose

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import okhttp3.ResponseBody

import rxhttp.wrapper.callback.ProgressCallback

/**
 * 下载文件：保存下载的body 到文件
 */
object DownloadSave {
    /**
     * Each read copies up to 2048 bytes.
     */
    private const val sBufferSize = 2 * 1024

    /**
     * 保存下载的body 到文件
     */
    fun save(downloadInfo: DownloadInfo, response: ResponseBody, call: ProgressCallback) {
        val totalLength = response.contentLength()
        val inputStream = response.byteStream()
        val file = File(downloadInfo.pathDir, downloadInfo.fileName)
        val exists = file.exists()
        if (!exists) {
            try {
                file.createParentDir()
                file.createNewFile() // 按目录创建文件
            } catch (e: IOException) {
                e.printStackTrace()
                downloadInfo.status = false
                return
            }
        }
        var os: OutputStream? = null
        var currentLength: Long = 0
        try {
            // The FileOutputStream is opened without append, so an existing file is overwritten
            // from the start.
            os = BufferedOutputStream(FileOutputStream(file))
            val data = ByteArray(sBufferSize)
            var len: Int
            var lastTime = 0L
            while (inputStream.read(data).also { len = it } != -1) {
                os.write(data, 0, len)
                // A length of -1 means the server gave none, so no intermediate progress callbacks
                // are made.
                if (totalLength != -1L) {
                    currentLength += len.toLong()
                    // For example, 1536 of 2048 bytes gives 100*1536/2048 = 75.
                    val progress = (100 * currentLength / totalLength).toInt()
                    if (progress < 100) {
                        // 若进度=100，立即通知
                        val now = System.currentTimeMillis()
                        // Updates below 100% are limited to one per 50 ms. The first one always
                        // fires because lastTime starts at 0.
                        if (now - lastTime < 50) {
                            //仅做间隔调用
                            continue
                        }
                        lastTime = now
                    }
                    // 回调进度
                    call.onProgress(progress, currentLength, totalLength)
                }
            }
            os.flush()
            if (file.length() == 0L) {
                file.delete() // 删除无效文件
                throw ServiceException(NetConstants.NETWORK_RESULT_400, "文件下载失败")
            }
            // 下载成功
            downloadInfo.status = true
            // This final 100 is sent even when the length was unknown, in which case totalLength
            // is -1.
            call.onProgress(100, currentLength, totalLength)
        } catch (e: IOException) {
            e.printStackTrace()
            downloadInfo.status = false
            throw e
        } finally {
            inputStream.tryClose()
            os.tryClose()
        }
    }
}
