/*
 * Uploads image files through the upload API with a client built with UploadParamInterceptor. The
 * single-file path checks that the file exists, reports byte progress, then one success or
 * failure. The batch path starts every request at once and counts finished ones in a shared list,
 * calling over when the count reaches the list size. On success both paths store the returned file
 * id on the model and pass it to ImageManager.markUpload.
 */
package com.talrivel.ecsiopCode.network.upload

import android.content.Context
import android.util.Log

import com.talrivel.ecsiopCode.filemanager.ImageManager
import com.talrivel.ecsiopCode.filemanager.model.FileModel
import com.talrivel.ecsiopCode.filemanager.model.UploadResponse
import com.talrivel.ecsiopCode.interfaces.UploadApi
import com.talrivel.ecsiopCode.network.BackgroundObserver
import com.talrivel.ecsiopCode.network.RetrofitUtils
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.network.asProgressRequestBody
import com.talrivel.ecsiopCode.network.asRequestBody

import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody

/**
 * Description: 文件上传服务
 */
class UploadService(val context: Context) {
    /**
     * Given to RetrofitUtils.getApi on every upload call.
     */
    private val paramInterceptor = listOf(UploadParamInterceptor())

    /**
     * 上传单一文件
     */
    fun uploadOne(fileInfo: FileModel, listener: SingleProgressListener) {
        val uploadClient = RetrofitUtils.getApi(UploadApi::class.java, paramInterceptor)


        // filePath must be non-null, or !! throws before any listener callback.
        var filePath = fileInfo.filePath!!
        val file = File(filePath)
        if (!file.exists()) {
            listener.onFailOne(
                fileInfo,
                "文件不存在"
            )
            return
        }

        // The progress body forwards each byte count together with this file model, so the
        // listener knows which upload moved.
        val fileBody = file.asProgressRequestBody("image/*".toMediaType())
        { _, total, progress ->
            listener.onProgress(fileInfo, total, progress)
        }

        val filePart =
            MultipartBody.Part.createFormData("fileData", file.name, fileBody)

        uploadClient.uploadFile(fileInfo, filePart)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(object : BackgroundObserver<UploadResponse>(context) {
                // onStart fires at subscription, after super.onSubscribe, so it comes before any
                // result callback.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    listener.onStart()
                }

                override fun onFailure(e: Throwable?, errorMsg: String) {
                    listener.onFailOne(fileInfo, errorMsg)
                }

                override fun onSuccess(response: UploadResponse) {
                    // The server's fileId is written onto the caller's model before markUpload and
                    // the success callback see it.
                    fileInfo.fileId = response.fileId
                    ImageManager.markUpload(fileInfo, response)
                    listener.onSuccessOne(fileInfo)
                }
            })

    }

    /**
     * 上传多个文件，全部完成（成功或失败）后回调 over
     */
    fun uploadFile(list: List<FileModel>, listener: MultipleUploadListener) {
        val uploadClient = RetrofitUtils.getApi(UploadApi::class.java, paramInterceptor)
        val totalCount = list.size
        listener.onStart()
        // Shared by all observers; it holds failed and succeeded files alike, so its size is the
        // number of finished uploads.
        val resultList = mutableListOf<FileModel>()

        // With an empty list no request starts, so over fires at once (the caller's dialog closes).
        if (totalCount == 0) listener.over(resultList)
        // Requests are all subscribed in this loop without waiting, so results can arrive in any
        // order.
        list.forEach { fileInfo ->
            var filePath = fileInfo.filePath!!
            val file = File(filePath)
            val fileBody = file.asRequestBody("image/*".toMediaType())
            val filePart = MultipartBody.Part.createFormData("fileData", file.name, fileBody)
            uploadClient.uploadFile(fileInfo, filePart)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(object : BackgroundObserver<UploadResponse>(context) {
                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        Log.e("uploadFile", errorMsg)
                        resultList.add(fileInfo)
                        // Failures count as progress too: with three files where the first fails,
                        // this reports (3, 1).
                        listener.onProgress(totalCount, resultList.size)
                        if (resultList.size == totalCount) {
                            listener.over(resultList)
                        }
                    }

                    override fun onSuccess(response: UploadResponse) {
                        fileInfo.fileId = response.fileId
                        ImageManager.markUpload(fileInfo, response)
                        resultList.add(fileInfo)
                        listener.onProgress(totalCount, resultList.size)

                        // Only the callback that makes the size equal totalCount calls over, e.g.
                        // the third result of three.
                        if (resultList.size == totalCount) {
                            listener.over(resultList)
                        }
                    }
                })
        }
    }

}
