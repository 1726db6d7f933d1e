/*
 * Downloads an update APK and starts its installation, driven entirely by broadcasts. While the
 * service exists, its receiver handles three actions: start a download on a DownloadThread,
 * install from a saved path, or stop the service. downloadFile streams the file to disk and
 * broadcasts ACTION_LOADING_VERSION progress after every chunk. It then sends
 * ACTION_LOADED_VERSION with the path, which this same receiver turns into an install. Any
 * exception becomes ACTION_DOWN_FIAL instead.
 */
package com.talrivel.ecsiopCode.version

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.talrivel.ecsiopCode.utils.LogUtil
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class VersionService : Service() {
    private val myTag = VersionService::class.java.simpleName
    /**
     * Registered only between onCreate and onDestroy, so these actions do nothing once the service
     * has stopped.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_CLOSE_VERSION_SERVICE -> {
                    stopSelf()
                }

                ACTION_START_LOADING_VERSION -> {
                    // The download runs on its own thread because onReceive runs on the main
                    // thread.
                    val thread = DownloadThread(intent, context, this@VersionService)
                    thread.start()
                }

                ACTION_LOADED_VERSION -> {
                    val savePath = intent.getStringExtra(apkSavePath) ?: ""
                    LogUtil.e(myTag, "savePath:${savePath}")
                    AutoInstall.install(this@VersionService, savePath)
                }
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_CLOSE_VERSION_SERVICE)
        intentFilter.addAction(ACTION_START_LOADING_VERSION)
        intentFilter.addAction(ACTION_LOADED_VERSION)
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    fun downloadFile(url: String, filePath: String, filename: String) {
        try {
            val mUrl = URL(url)

            // Any existing file with this name is replaced, so the download always starts from an
            // empty file.
            val myTempFile = File(filePath, filename)
            if (myTempFile.exists()) {
                myTempFile.delete()
            }
            myTempFile.createNewFile()

            (mUrl.openConnection() as HttpURLConnection?)?.let { mConnection ->//开始准备下载
                val length = mConnection.contentLength.toLong()

                mConnection.connect()
                val mInputStream: InputStream = mConnection.inputStream ?: throw RuntimeException("stream is null")

                // Always 0 here, because the file was just recreated; no resume is attempted.
                var downloadfilesize = myTempFile.length()
                val fos = FileOutputStream(myTempFile)//开启文件输出流
                val buffer = ByteArray(1024 * 10)//创建数据缓冲区

                // length is -1 when the server sends no Content-Length; the loop then reads until
                // end of stream, otherwise until the byte count reaches length. For example, 25000
                // bytes with a 10240-byte buffer needs at least three reads.
                while (length < 0 || downloadfilesize < length) {
                    val numread = mInputStream.read(buffer)//读流，存数据至缓冲区
                    if (numread == -1 && length < 0) break
                    fos.write(buffer, 0, numread)//将数据从缓存区写到文件
                    downloadfilesize += numread

                    // 广播下载进度
                    Intent(ACTION_LOADING_VERSION).apply {
                        // Receivers get the total and the bytes so far as Longs; the total is -1
                        // when unknown.
                        putExtra(downloadTotalLength, length)
                        putExtra(downloadProgress, downloadfilesize)

                        sendBroadcast(this)
                    }
                }
                // Sent before the streams are closed; the receiver above installs from this path.
                Intent(ACTION_LOADED_VERSION).apply {
                    putExtra(apkSavePath, myTempFile.absolutePath)
                    sendBroadcast(this)
                }

                fos.close()//关闭流
                mInputStream.close()
            } ?: throw RuntimeException("下载地址连接失败")
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Errors such as a malformed URL, file creation failure or a null connection are
            // reported only through this extra-less broadcast.
            sendBroadcast(Intent(ACTION_DOWN_FIAL))
        }
    }

    companion object {
        /**
         * These action strings carry no package prefix, so senders and filters must use the
         * constants exactly.
         */
        const val ACTION_CLOSE_VERSION_SERVICE = ".ACTION_CLOSE_VERSION_SERVICE"
        const val ACTION_START_LOADING_VERSION = ".ACTION_START_LOADING_VERSION"
        const val ACTION_LOADING_VERSION = ".ACTION_LOADING_VERSION"
        const val ACTION_LOADED_VERSION = ".ACTION_LOADED_VERSION"
        const val ACTION_DOWN_FIAL = ".ACTION_DOWN_FIAL"
        const val downloadTotalLength = "downloadTotalLength"
        const val downloadProgress = "downloadProgress"
        const val apkSavePath = "apkSavePath"
        const val apkDownloadUrl = "apkDownloadUrl"
        const val apkFileName = "apkFileName"
    }
}
