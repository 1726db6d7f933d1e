/*
 * Opens the system settings screen for this package and picks the intent action by SDK level; a
 * null context makes it do nothing.
 */
package com.talrivel.ecsiopCode.filemanager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * 跳转到本应用的权限设置页面：
 * Android 11 及以上为"允许管理所有文件"页面，以下为应用详情页面
 */
object PermissionPageManagement {

    fun goToSetting(context: Context?) {
        if (context == null) {
            return
        }
        val packageUri = Uri.parse("package:" + context.packageName)
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
        }
        // Starting an activity from a non-Activity context needs the new task flag, so application
        // or service contexts still work.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
