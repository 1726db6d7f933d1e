/*
 * Holds one download's URL, directory and file name, plus a status flag that DownloadSave sets to
 * true or false.
 */
package com.talrivel.ecsiopCode.network.download

import java.io.File

class DownloadInfo(
    val downloadUrl: String,
    val pathDir: String,
    val fileName: String
) {
    var status: Boolean? = null

    /**
     * 文件绝对路径（包括文件名）
     */
    fun localPath(): String {
        return pathDir + File.separator + fileName
    }
}
