/*
 * Uploads the given files through UploadService while a loading dialog is shown, then reports how
 * many files got a server id. The dialog opens on onStart and closes in over, after the callback
 * has run.
 */
package com.talrivel.ecsiopCode.filemanager.dialog

import android.content.Context
import com.talrivel.ecsiopCode.filemanager.model.FileModel
import com.talrivel.ecsiopCode.network.upload.MultipleUploadListener
import com.talrivel.ecsiopCode.network.upload.UploadService
import com.talrivel.ecsiopCode.utils.LogUtil
import com.talrivel.ecsiopCode.widget.dialog.LoadingDialog

/**
 * 描述: 上传处理类
 */
class UploadDialog(val context: Context, private val fileList: List<FileModel>) {

    fun doUpload(call: (successCount: Int) -> Unit) {
        val dialog = LoadingDialog.Builder(context).run {
            setShowMessage(false)
            setMessage("处理中")
            create()
        }

        val uploadService = UploadService(context)
        uploadService.uploadFile(fileList, object : MultipleUploadListener {
            override fun onStart() {
                dialog.show()
            }

            override fun onProgress(total: Int, progress: Int) {
                // Progress is only logged; the loading dialog shows no count.
                LogUtil.e("文件上传", "$progress/$total")
            }

            override fun over(fileList: List<FileModel>) {
                // This uses the list handed back by the listener, which shadows the constructor's
                // list. For example, if 3 of 4 files came back with a fileId, the callback gets 3.
                val successCount = fileList.count { it.fileId != null }
                call(successCount)
                dialog.dismiss()
            }
        })
    }
}
