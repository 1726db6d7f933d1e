/*
 * Receives batch upload callbacks: start, finished-count progress, and the processed file list.
 */
package com.talrivel.ecsiopCode.network.upload

import com.talrivel.ecsiopCode.filemanager.model.FileModel

interface MultipleUploadListener {
    fun onStart()
    fun onProgress(total: Int, progress: Int)
    fun over(fileList: List<FileModel>)
}
