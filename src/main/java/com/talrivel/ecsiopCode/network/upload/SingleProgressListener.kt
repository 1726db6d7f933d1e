/*
 * Callbacks for one file upload: start, byte progress for that file, then either success or
 * failure with an error message.
 */
package com.talrivel.ecsiopCode.network.upload

import com.talrivel.ecsiopCode.filemanager.model.FileModel

interface SingleProgressListener {
    /**
     * 开始
     */
    fun onStart()

    /**
     * 进度
     */
    fun onProgress(uploadInfo: FileModel, total: Long, progress: Long)

    /**
     * 文件上传成功
     */
    fun onSuccessOne(uploadInfo: FileModel)

    /**
     * 文件上传失败
     */
    fun onFailOne(uploadInfo: FileModel, errorMsg: String)
}
