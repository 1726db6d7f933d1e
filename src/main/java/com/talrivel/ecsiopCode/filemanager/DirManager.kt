/*
 * Builds app storage directory paths and turns file paths into shareable Uris. Each getter
 * resolves a base directory from the application context and appends module and optional child
 * names. It calls checkDir so the directory exists before returning the path, which ends with a
 * separator except for the cache path.
 */
package com.talrivel.ecsiopCode.filemanager

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.content.FileProvider

import com.talrivel.ecsiopCode.MESApplication

import java.io.File

/**
 * 关于文件操作的工具
 */

object DirManager {

    val context: Context get() = MESApplication.getContext()

    /**
     * 获取 sd 卡根目录
     */
    private val sdRootDir: String get() {
        val appName = context.packageName
        val tempDir = run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 the root is the app-specific external files directory; the !!
                // throws if that storage is unavailable.
                context.getExternalFilesDir(null)!!.path + File.separator + File.separator
            } else {
                // Before Android 10 the root is a folder named after the package in shared
                // external storage.
                Environment.getExternalStorageDirectory().absolutePath + File.separator + appName + File.separator
            }
        }
        File(tempDir).checkDir()
        return tempDir
    }

    /**
     * 系统相册路径
     */
    fun getSystemPhotoPath(): String {
        return Environment.getExternalStorageDirectory().absolutePath + "/DCIM/Camera/"
    }


    /**
     * 内部 data  数据文件路径
     *
     * 数据卸载即删除
     *
     * @param moduleName String 特定模块的数据保存路径
     * @param childName String? 模块内部的子级目录
     */
    fun dataFilesDir(moduleName: String, childName: String? = null): String {
        return StringBuilder().append(context.getExternalFilesDir(moduleName)?.path).append(
            File.separator
        ).toString().let {
            // A null childName returns the module directory and an empty one throws; e.g. ("log",
            // "a") gives .../log/a/.
            childName?.run {
                if (childName.isEmpty()) {
                    throw RuntimeException("childName 不能未空字符串")
                }
                File(it, childName).checkDir().path + File.separator
            } ?: let { _ ->
                File(it).checkDir().path + File.separator
            }
        }
    }


    /**
     * 内部 data cache 缓存文件路径
     */
    fun dataCacheDir(): String? = context.externalCacheDir?.checkDir()?.path


    /**
     * 应用专用的内部存储路径的子级目录
     *
     * @param moduleName String 模块名称 你也可以直接传 ""
     * @param tagDirName String? 模块目录下的子级目录
     */
    fun getDirAtSDCard(moduleName: String, tagDirName: String? = null): String {
        val moduleDir = sdRootDir + moduleName + File.separator

        // Same null/empty rule as dataFilesDir; a moduleName of "" yields the root directory
        // itself.
        return tagDirName?.run {
            if (tagDirName.isEmpty()) {
                throw RuntimeException("tagDirName 不能未空字符串")
            }
            File(moduleDir, tagDirName).checkDir().path + File.separator
        } ?: File(moduleDir).checkDir().path + File.separator
    }

    /**
     * sd 卡下载目录
     *
     */
    private const val DIR_NAME_DOWNLOAD = "download"
    fun getDownloadPath(): String? {
        return getDirAtSDCard(DIR_NAME_DOWNLOAD)
    }

    /**
     * 获取当前文件的 Uri
     */
    fun getUri(filePath: String): Uri {
        val file = File(filePath)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                context.packageName + ".FileProvider",
                file
            )
        } else {
            Uri.fromFile(file)
        }

    }


}


/**
 * Creates missing parent directories too, ignores whether mkdirs succeeded, and returns the same
 * File for chaining.
 */
fun File.checkDir() = if (!this.exists()) {
    this.mkdirs()
    this
} else this


/**
 * Deletes only an existing regular file; directories and missing paths are left alone.
 */
fun File.checkDelete() = if (this.exists() && this.isFile) {
    this.delete()
    this
} else this


/**
 * 获取文件的 Uri
 */
fun File.getUri(): Uri = DirManager.getUri(this.absolutePath)
