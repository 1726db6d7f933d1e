/*
 * Re-encodes an image file, optionally stamps a watermark on it, then shrinks it with the Luban
 * library and reports the result. Both entry points decode the source into a bitmap, write it as a
 * full-quality JPEG to the tag path, close the stream, and only then give that tag path to Luban.
 * compressorByJava reports through a CompressorStateListener and moves Luban's output onto the tag
 * path. compressorByCoroutine suspends until Luban's callback resumes it and returns Luban's file
 * unchanged. An exception while decoding or writing skips Luban, logs the error, shows a toast and
 * yields failure.
 */
package com.talrivel.ecsiopCode.filemanager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.talrivel.ecsiopCode.network.tryClose
import com.talrivel.ecsiopCode.utils.LogUtil
import com.talrivel.ecsiopCode.utils.ToastUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object LuBanUtils {
    /**
     * Log tag shared by both methods.
     */
    private val myTag = LuBanUtils::class.java.simpleName

    /**
     * 压缩
     */
    fun compressorByJava(
        context: Context,
        sourceImagePath: String,
        tagImagePath: String = sourceImagePath,
        isCamera: Boolean,
        listener: CompressorStateListener
    ) {
        // Captured before anything is written. For camera photos it is deleted once Luban
        // finishes, whether compression succeeds or fails.
        val sourceFile = File(sourceImagePath)
        var stream: FileOutputStream? = null
        var throwable: Exception? = null
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = false
            // A full pixel decode. If decodeFile returns null, the dereferences that follow throw
            // and end in the catch, at the latest at bm.recycle().
            val bm = BitmapFactory.decodeFile(sourceImagePath, options)
            // Opening the stream truncates the tag path. This happens after the decode, so with
            // the default tagImagePath the source is overwritten only once its pixels are in
            // memory.
            stream = FileOutputStream(tagImagePath)
            if (isCamera) {
                //水印相机拍摄的照片
                val waterMarkBitmap =
                    PictureWaterMark.setupWaterMarkBitmap(bm)
                // Quality 100 keeps this step lossless in intent, leaving all size reduction to
                // Luban.
                waterMarkBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                // The watermarked copy is freed here, and the decoded original is freed below in
                // both branches.
                waterMarkBitmap.recycle()
            } else {
                //非水印相机拍摄的图片
                bm.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
            bm.recycle()
        } catch (e: Exception) {
            throwable = e
            e.printStackTrace()
        } finally {
            // Closing before Luban starts ensures the full-quality file is completely written when
            // Luban reads it.
            stream.tryClose()

            if (null != throwable) {
                val errMsg = throwable.message ?: "图片处理异常"
                LogUtil.e(myTag, errMsg)
                ToastUtils.show(errMsg)
                // Failure is reported with a null file, and Luban is never started.
                listener.onEnd(false, null)
            } else {
                // Luban writes its output into the tag file's folder. With ignoreBy(100), images
                // under 100 KB are passed through rather than compressed.
                val tagFile = File(tagImagePath)
                //压缩开始
                Luban.with(context)
                    .load(tagImagePath)
                    .ignoreBy(100)
                    .setTargetDir(tagFile.parent)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(file: File) {
                            // The tag path is cleared so Luban's output can be renamed onto it,
                            // unless Luban handed back the tag file itself (a small image).
                            // With the default tagImagePath, this file is also the source.
                            if (file.absolutePath != tagFile.absolutePath) tagFile.checkDelete()
                            if (isCamera) {
                                sourceFile.checkDelete()
                            }
                            // Moves Luban's output onto the tag path, so the listener is given the
                            // same path the caller asked for.
                            file.renameTo(tagFile)
                            Log.e(
                                myTag,
                                "------鲁班------压缩成功"
                            )
                            // The listener receives tagFile, not Luban's own output file.
                            listener.onEnd(true, tagFile)
                        }

                        override fun onError(e: Throwable) {
                            // Camera sources are removed on failure as well, so a failed run does
                            // not keep the raw photo.
                            if (isCamera) {
                                sourceFile.checkDelete()
                            }
                            // The intermediate full-quality file is removed so a failed run leaves
                            // no uncompressed output; with the default tagImagePath it is the source
                            // and stays.
                            if (tagImagePath != sourceImagePath) tagFile.checkDelete()
                            Log.e(myTag, "------鲁班------压缩失败$e")
                            listener.onEnd(false, null)
                        }
                    })
                    .launch()
            }
        }
    }

    /**
     * 压缩协程
     */
    suspend fun compressorByCoroutine(
        context: Context,
        sourceImagePath: String,
        tagImagePath: String = sourceImagePath,
        waterMarkFlag: Boolean,
        deleteSource: Boolean
    ): File? {
        // Decoding, writing and Luban's setup block, so the whole body runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // Bridges Luban's callbacks into a suspend call. Each exit path below (missing source,
            // exception, onSuccess, onError) calls resume once.
            suspendCoroutine { continuation ->
                val sourceFile = File(sourceImagePath)
                // A missing source returns null before any tag file is created or truncated.
                if (!sourceFile.exists()) {
                    LogUtil.e(myTag, "compressorByCoroutine 文件不存在")
                    continuation.resume(null)
                    return@suspendCoroutine
                }
                var stream: FileOutputStream? = null
                var throwable: Exception? = null
                try {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = false
                    val bm = BitmapFactory.decodeFile(sourceImagePath, options)
                    // As in compressorByJava, the tag path is truncated only after the decode,
                    // which lets tagImagePath default to the source.
                    stream = FileOutputStream(tagImagePath)
                    if (waterMarkFlag) {
                        //水印相机拍摄的照片
                        val waterMarkBitmap =
                            PictureWaterMark.setupWaterMarkBitmap(bm)
                        waterMarkBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        waterMarkBitmap.recycle()
                    } else {
                        //非水印相机拍摄的图片
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }
                    bm.recycle()
                } catch (e: Exception) {
                    throwable = e
                    e.printStackTrace()
                } finally {
                    // Closed before Luban reads the tag file.
                    stream.tryClose()

                    if (null != throwable) {
                        val errMsg = throwable.message ?: "图片处理异常"
                        LogUtil.e(myTag, errMsg)
                        ToastUtils.show(errMsg)
                        // On an exception the caller gets null, and Luban is not run.
                        continuation.resume(null)
                    } else {
                        val tagFile = File(tagImagePath)
                        Log.e(myTag, "------鲁班------tagFile:${tagFile.absolutePath}")
                        //压缩开始
                        Luban.with(context)
                            .load(tagImagePath)
                            .ignoreBy(100)
                            .setTargetDir(tagFile.parent)
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() {}
                                override fun onSuccess(file: File) {
                                    // Deletion depends only on deleteSource here, not on whether a
                                    // watermark was applied.
                                    if (deleteSource) {
                                        //删除源文件
                                        sourceFile.checkDelete()
                                    }
                                    Log.e(
                                        myTag,
                                        "------鲁班------压缩成功 file:${file.absolutePath}"
                                    )
                                    // Unlike compressorByJava, nothing is renamed onto the tag
                                    // path. The caller gets Luban's file, whose path may differ
                                    // from tagImagePath.
                                    continuation.resume(file)
                                }

                                // The error path mirrors onSuccess for the source file, then
                                // resumes with null.
                                override fun onError(e: Throwable) {
                                    if (deleteSource) {
                                        //删除源文件
                                        sourceFile.checkDelete()
                                    }
                                    // Only the intermediate tag file is removed here, unless it is the
                                    // source itself. The caller receives null.
                                    if (tagImagePath != sourceImagePath) tagFile.checkDelete()
                                    Log.e(myTag, "------鲁班------压缩失败$e")
                                    continuation.resume(null)
                                }
                            })
                            .launch()
                    }
                }
            }
        }
    }
}
