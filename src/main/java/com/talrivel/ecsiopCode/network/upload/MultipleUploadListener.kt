package com.talrivel.ecsiopCode.network.upload

import com.talrivel.ecsiopCode.filemanager.model.FileModel

/**
 * Counts in onProgress are finished files, failed or not; over receives every file.
 */
abstract interface MultipleUploadListener {
    abstract fun onStart()
    abstract fun onProgress(total: Int, progress: Int)
    abstract fun over(fileList: List<FileModel>)
}
