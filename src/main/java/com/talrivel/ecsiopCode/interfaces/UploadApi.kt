/*
 * Uploads one file together with its metadata record.
 */
package com.talrivel.ecsiopCode.interfaces

import com.talrivel.ecsiopCode.filemanager.model.FileModel
import com.talrivel.ecsiopCode.filemanager.model.UploadResponse

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApi {

    /**
     * The FileModel goes through the converter in a part named data; the unnamed file part must
     * carry its own name header.
     */
    @Multipart
    @POST("/talrivel/upload/uploadFile")
    fun uploadFile(@Part("data") fileModel: FileModel, @Part fileData: MultipartBody.Part): Observable<UploadResponse>
}
