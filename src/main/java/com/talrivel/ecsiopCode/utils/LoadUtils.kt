/*
 * Makes sure a file exists on disk. It first creates the parent directory with a single mkdir,
 * then the empty file, and shows a storage-permission toast if creation throws IOException.
 */
package com.talrivel.ecsiopCode.utils

import android.util.Log
import java.io.File
import java.io.IOException

object LoadUtils {

    fun createFile(file: File?) {
        val str = file.toString()
        val fileDir = File(str).parentFile ?: File(".")
        if (!fileDir.exists()) {
            fileDir.mkdir()
        }

        val fileApk = File(str)
        Log.e("11123", fileApk.toString())
        if (!fileApk.exists()) {
            try {
                fileApk.createNewFile()
            } catch (e1: IOException) {
                ToastUtils.show("请检查存储权限")
            }

        }
    }

}
