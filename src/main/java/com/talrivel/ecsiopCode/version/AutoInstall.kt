/*
 * Hands an APK at the given path to the system installer through an ACTION_VIEW intent, started as
 * a new task so it works from a non-activity context.
 */
package com.talrivel.ecsiopCode.version

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object AutoInstall {

    fun install(context: Context, path: String) {
        val apkFile = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 判读版本是否在7.0以上
        var uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val authority: String = context.packageName + ".FileProvider"
            uri = FileProvider.getUriForFile(context, authority, apkFile)
        } else {
            uri = Uri.fromFile(apkFile)
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

}
