package com.talrivel.ecsiopCode.interfaces

import com.talrivel.ecsiopCode.module.common.model.DeleteFileRequest
import com.talrivel.ecsiopCode.network.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * This shares the /talrivel/upload path prefix with UploadApi.uploadFile.
 */
interface GeneralApi {

    /**
     * 删除服务器文件
     */
    @POST("/talrivel/upload/delFile")
    fun deleteFile(@Body request: DeleteFileRequest): Observable<BaseResponse>
}
