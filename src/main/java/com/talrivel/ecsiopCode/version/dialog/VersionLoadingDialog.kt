/*
 * Shows a full-screen progress bar that follows update-download broadcasts while it is on screen.
 * show registers the receiver and dismiss unregisters it, so dismiss must only follow a show;
 * unregistering a receiver that isn't registered throws IllegalArgumentException. Progress
 * broadcasts update the bar, and a loaded broadcast closes the dialog. A failure broadcast shows a
 * toast and then either dismisses the dialog or ends the process, depending on isNormal.
 */
package com.talrivel.ecsiopCode.version.dialog

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ProgressBar
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.utils.ToastUtils
import kotlin.system.exitProcess

class VersionLoadingDialog(context: Context) : AlertDialog(context) {

    private var progressBar: ProgressBar? = null

    /**
     * These action strings must equal the ones the downloader broadcasts, or no updates arrive.
     */
    private val intentFilter = IntentFilter().apply {
        addAction(".ACTION_LOADING_VERSION")
        addAction(".ACTION_LOADED_VERSION")
        addAction(".ACTION_DOWN_FIAL")
    }
    /**
     * When false, a download failure ends the process; callers set it before show.
     */
    var isNormal = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawableResource(R.color.transparency)
        setContentView(R.layout.version_dialog_new_loading)
        progressBar = findViewById(R.id.progressBar)
    }

    override fun show() {
        super.show()
        context.registerReceiver(receiver, intentFilter)
    }

    override fun dismiss() {
        context.unregisterReceiver(receiver)
        super.dismiss()
    }

    //广播监听程序更新的进度，和下载成功/失败的消息
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ".ACTION_LOADING_VERSION" -> {
                    val max =
                        intent.getLongExtra("downloadTotalLength", 0L)
                    val pro =
                        intent.getLongExtra("downloadProgress", 0L)
                    // The long extras are truncated to Int and default to 0 when absent.
                    // progressBar is set in onCreate, which runs inside show before the receiver
                    // is registered.
                    progressBar!!.max = max.toInt()
                    progressBar!!.progress = pro.toInt()
                }
                ".ACTION_LOADED_VERSION" -> {
                    dismiss()
                }
                ".ACTION_DOWN_FIAL" -> {
                    ToastUtils.show(context.getString(R.string.download_fail))
                    if (!isNormal) {
                        exitProcess(-1)
                    } else {
                        dismiss()
                    }
                }
            }
        }
    }


}
