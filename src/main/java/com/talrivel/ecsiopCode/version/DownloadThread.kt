/*
 * Runs VersionService.downloadFile off the main thread into the external cache directory. Missing
 * extras fall back to empty strings, or to the application name plus .apk for the file name.
 */
package com.talrivel.ecsiopCode.version

import android.content.Context
import android.content.Intent

internal class DownloadThread(
    private val intent: Intent,
    private val context: Context,
    private val service: VersionService
) : Thread() {
    override fun run() {
        super.run()
        service.downloadFile(
            intent.getStringExtra(VersionService.apkDownloadUrl) ?: "",
            context.externalCacheDir?.absolutePath ?: "",
            intent.getStringExtra(VersionService.apkFileName) ?: (context.applicationInfo.name + ".apk")
        )
    }
}
