/*
 * Shows an update prompt built from a VersionResponse and drives the download-then-install flow.
 * onCreate fills the layout and routes both buttons to onClick. The left button shows a
 * LoadingDialog and starts DownLoadUtils, whose success callback hands the saved file to
 * installApk. The right button and Back both close the prompt; when isCanCancel is false they end
 * the process, otherwise they notify cancelUpdateListener. startUpdateService is a
 * broadcast-driven path that replaces this dialog with a VersionLoadingDialog.
 */
package com.talrivel.ecsiopCode.version.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.filemanager.downloadfile.DownLoadUtils
import com.talrivel.ecsiopCode.network.checkUrl
import com.talrivel.ecsiopCode.utils.LoadUtils
import com.talrivel.ecsiopCode.utils.LogUtil
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.version.ICancelUpdateListener
import com.talrivel.ecsiopCode.version.VersionResponse
import com.talrivel.ecsiopCode.widget.dialog.LoadingDialog
import java.io.File
import kotlin.system.exitProcess

class VersionCheckDialog(context: Context, private val versionInfo: VersionResponse) :
	AlertDialog(context),
	View.OnClickListener {

	var cancelUpdateListener: ICancelUpdateListener? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.version_dialog_download_new)
		// The window fills the screen and its background is replaced with the transparency color,
		// so only the layout's own views are visible.
		window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		window!!.setBackgroundDrawableResource(R.color.transparency)
		val contentTxt = findViewById<TextView>(R.id.contentTxt)!!
		val dialogVersionLeft = findViewById<TextView>(R.id.dialogVersionLeft)!!
		val closeBtn = findViewById<TextView>(R.id.dialogVersionRight)!!
		// For a mandatory update the close button is hidden, so the only exits are downloading or
		// Back.
		if (versionInfo.isMustUpdate) {
			dialogVersionLeft.setText(R.string.download_now)
			closeBtn.visibility = View.GONE
		} else {
			dialogVersionLeft.setText(R.string.download_update)
			closeBtn.setText(R.string.download_cancel)
		}
		contentTxt.text = versionInfo.versionContent
		dialogVersionLeft.setOnClickListener(this)
		closeBtn.setOnClickListener(this)
	}

	override fun onClick(v: View) {
		// A fresh LoadingDialog is built on every click, including the close click, and downFile
		// owns showing and dismissing it.
		val progressDialog: LoadingDialog = LoadingDialog.Builder(context).create()
		when (v.id) {
			R.id.dialogVersionLeft -> {
				progressDialog.show()
				// downloadUrl must be non-null here, or the !! throws a NullPointerException.
				downFile(progressDialog, versionInfo.downloadUrl!!, versionInfo.uptPkgFile)
			}
			R.id.dialogVersionRight -> onCloseBtn()
		}
	}

	private fun startUpdateService() {
		//更新APK的进度对话框
		dismiss()
		val versionLoadingDialog: VersionLoadingDialog = VersionLoadingDialog(context)
		// isNormal decides whether VersionLoadingDialog ends the process when a download-failure
		// broadcast arrives.
		versionLoadingDialog.isNormal = versionInfo.isCanCancel
		versionLoadingDialog.show()
		// The action string and the extra keys must match whatever receiver performs the download.
		val startDownloadIntent: Intent = Intent(".ACTION_START_LOADING_VERSION")
			.putExtra("apkDownloadUrl", versionInfo.downloadUrl)
			.putExtra("apkFileName", versionInfo.apkFileName)
		context.sendBroadcast(startDownloadIntent)
	}

	/**
	 * 关闭对话框
	 */
	private fun onCloseBtn() {
		dismiss()
		// The stop broadcast is sent before the cancel/exit decision, so any running download task
		// is told to stop in both cases.
		closeService()
		if (!versionInfo.isCanCancel) {
			exitProcess(-1)
		} else cancelUpdateListener?.cancel()
	}

	/**
	 * 下载APK
	 *
	 * @param url
	 */
	private fun downFile(progressDialog: LoadingDialog, url: String, uptPkgFile: String?) {


		// The file is saved in the external storage root under uptPkgFile, and the URL is first
		// passed through checkUrl.
		DownLoadUtils.get().download(
			url.checkUrl(),
			Environment.getExternalStorageDirectory().absolutePath,
			uptPkgFile,
			object : DownLoadUtils.OnDownloadListener {
				override fun onDownloadSuccess(file: File?) {
					ToastUtils.show("下载成功");
					progressDialog.dismiss();
					LogUtil.e("url111",file.toString())
					LoadUtils.createFile(file);
					//下载完成后安装
					if (file != null) {
						installApk(file);
					}
				}

				override fun onDownloading(progress: Int) {
					// The progress value isn't displayed; each callback only keeps the loading
					// dialog visible.
					progressDialog.show();
				}

				override fun onDownloadFailed(e: Exception) {
					progressDialog.dismiss();
					ToastUtils.show(context.getString(R.string.download_fail))
				}
			})

	}


	/**
	 * 安装APk
	 *
	 * @param apkFile 安装包路径
	 */
	fun installApk(apkFile: File) {
		val intent = Intent(Intent.ACTION_VIEW)
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
			val contentUri: Uri =
				FileProvider.getUriForFile(context,
					context.packageName + ".FileProvider",
					apkFile)

			intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
		} else {
			intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive")
		}

		context.startActivity(intent)
	}


	/**
	 * 关闭service
	 */
	private fun closeService() {
		//停止下载TASK
		context.sendBroadcast(Intent(".ACTION_CLOSE_VERSION_SERVICE"))
	}

	/**
	 * 不可取消更新时，返回键直接退出应用
	 */
	override fun onBackPressed() {
		// Back mirrors onCloseBtn, but without the stop broadcast: it exits when the update can't
		// be cancelled, and otherwise notifies the listener and dismisses.
		if (!versionInfo.isCanCancel) {
			dismiss()
			exitProcess(-1)
		} else cancelUpdateListener?.cancel()
		dismiss()
	}

}
