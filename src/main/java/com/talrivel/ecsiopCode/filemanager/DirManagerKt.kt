@file:JvmName("DirManagerKt")

package com.talrivel.ecsiopCode.filemanager

import android.net.Uri

import java.io.File

/**
 * Creates missing directories and returns this File either way.
 */
fun File.checkDir() = if (!this.exists()) {
    this.mkdirs()
    this
} else this


/**
 * Only deletes plain files; directories are left untouched.
 */
fun File.checkDelete() = if (this.exists() && this.isFile) {
    this.delete()
    this
} else this


/**
 * 获取文件的 Uri
 */
fun File.getUri(): Uri = DirManager.getUri(this.absolutePath)
