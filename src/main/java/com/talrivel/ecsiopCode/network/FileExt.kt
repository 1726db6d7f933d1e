/*
 * File and stream helpers for network use. They close streams quietly, create parent folders, wrap
 * files as OkHttp request bodies (with or without progress callbacks), build FileProvider share
 * URIs and rewrite host prefixes. Both request bodies stream the file in 4096-byte chunks and
 * close the source even if the copy fails.
 */
package com.talrivel.ecsiopCode.network

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.talrivel.ecsiopCode.BuildConfig
import java.io.Closeable
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source
import okio.Source

/**
 * A null receiver does nothing. Errors from close are printed rather than thrown, and the log line
 * is written for every non-null stream.
 */
fun Closeable?.tryClose() {
  if (this == null) {
    return
  }
  try {
    close()
  } catch (err: java.lang.Exception) {
    err.printStackTrace()
  } finally {
    Log.e("catchClose", "关闭流，"+this.javaClass.name)
  }
}

/**
 * Calls mkdirs only when a parent exists in the path and is missing. A file with no parent path is
 * left as it is.
 */
fun File.createParentDir() {
  if (parentFile?.exists() == false) {
    parentFile?.mkdirs()
  }
}

/**
 * 普通请求体
 */
fun File.asRequestBody(contentType: MediaType? = null): RequestBody {
  class FileRequestBody : RequestBody() {
    override fun contentType() = contentType
    /**
     * The length is read from the file each time this is called, so it follows the file's current
     * size.
     */
    override fun contentLength() = length()
    override fun writeTo(sink: BufferedSink) {
      val bufferSize = 4096L
      var source: Source? = null
      try {
        source = this@asRequestBody.source()
        val buf = Buffer()
        var progressSum = 0L
        while (true) {
          val offsetReadCount = source.read(buf, bufferSize)
          // The read returns -1 at end of file, which ends the copy loop.
          if (offsetReadCount.toInt() == -1) {
            break
          }
          sink.write(buf, offsetReadCount)
          progressSum += offsetReadCount
        }
      } catch (e: java.lang.Exception) {
        e.printStackTrace()
      } finally {
        source.tryClose()
      }
    }
  }
  return FileRequestBody()
}

/**
 * 获取包含进度信息的请求体
 */
fun File.asProgressRequestBody(contentType: MediaType? = null, listener: (String,  Long, Long) -> Unit): RequestBody {
  // Same copy as asRequestBody, but the listener is called after each chunk.
  class ProgressFileRequestBody : RequestBody() {
    override fun contentType() = contentType
    override fun contentLength() = length()
    override fun writeTo(sink: BufferedSink) {
      val bufferSize = 4096L
      val totalLength = length()
      var source: Source? = null
      try {
        source = this@asProgressRequestBody.source()
        val buf = Buffer()
        var progressSum = 0L
        while (true) {
          val offsetReadCount = source.read(buf, bufferSize)
          if (offsetReadCount.toInt() == -1) {
            break
          }
          sink.write(buf, offsetReadCount)
          progressSum += offsetReadCount
          // Gets the path, the total length captured when writing began, and the running byte
          // count. For a 10000-byte file the counts are 4096, 8192 and then 10000.
          listener(absolutePath, totalLength, progressSum)
        }
      } catch (e: java.lang.Exception) {
        e.printStackTrace()
      } finally {
        source.tryClose()
      }
    }
  }
  return ProgressFileRequestBody()
}

fun File.toShareUri(context: Context): Uri {
  // The authority must match a FileProvider declared under packageName plus ".FileProvider".
  // Otherwise getUriForFile throws.
  val authority = context.packageName + ".FileProvider"
  return FileProvider.getUriForFile(context, authority, this)
}

/**
 * Rewrites the build's outer and inner host prefixes to UrlManager.host; null yields an empty string.
 */
fun String?.checkUrl(): String {
  if (this != null) {
    return this.replace(BuildConfig.OUT_URL, UrlManager.host).replace(BuildConfig.HOST_URL, UrlManager.host)
  }
  return ""
}
