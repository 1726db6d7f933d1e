/*
 * Shows either a web page in the X5 web view or a preview of one archive file, chosen by a boolean
 * extra that the two companion launchers set. For files, images load straight into a PhotoView,
 * while other types first pass through checkDownload, which wraps an Rx download in a suspending
 * call. The local path that results goes to an external video or audio player or to the X5
 * document reader. Failures show the error overlay from showErrorMessage. The lazily created
 * readerView is shared between openDocument and onDestroy.
 */
package com.talrivel.ecsiopCode.module.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.github.chrisbanes.photoview.PhotoView
import com.talrivel.ecsiopCode.base.BaseWebViewActivity
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.archives.model.ArchivesDto
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.network.checkUrl
import com.talrivel.ecsiopCode.network.download.DownloadInfo
import com.talrivel.ecsiopCode.network.download.DownloadObservable
import com.talrivel.ecsiopCode.network.download.DownloadObserver
import com.talrivel.ecsiopCode.network.toShareUri
import com.talrivel.ecsiopCode.utils.ImageHelper
import com.talrivel.ecsiopCode.utils.LogUtil
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.widget.dialog.LoadingDialog
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView

import java.io.File

import kotlin.collections.listOf
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class X5DocumentPreviewActivity : BaseWebViewActivity() {

    companion object {
        private const val keyArchives = "keyArchives"
        private const val keyUrl = "keyUrl"
        private const val keyFileFlag = "keyFileFlag"

        /**
         * Puts the flag to false, so initView takes the web branch and loads the URL in the web
         * view.
         */
        @JvmStatic
        fun openHtml(context: Context, url: String) {
            val actionData = Intent(context, X5DocumentPreviewActivity::class.java).putExtra(keyUrl, url)
                .putExtra(keyFileFlag, false)
            context.startActivity(actionData)
        }

        /**
         * Passes the whole DTO as a serializable extra, because the file branch of initView reads
         * the URL and type from the DTO, not from keyUrl.
         */
        @JvmStatic
        fun openFile(context: Context, archivesDto: ArchivesDto) {
            val actionData = Intent(context, X5DocumentPreviewActivity::class.java)
                .putExtra(keyUrl, archivesDto.url).putExtra(keyFileFlag, true)
                .putExtra(keyArchives, archivesDto)
            context.startActivity(actionData)
        }
    }

    private var readerView: TbsReaderView? = null
    /**
     * Holds the external storage root with a trailing separator; checkDownload appends the package
     * name and "document/" to it.
     */
    private val rootDir: String = Environment.getExternalStorageDirectory().absolutePath + File.separator

    override fun initView(savedInstanceState: Bundle?) {
        // A missing flag defaults to false, so a bare intent opens the web branch.
        val isFile = intent.getBooleanExtra(keyFileFlag, false)
        if (isFile) {
            initTitleBar(true,"文档预览")
            // The cast expects that openFile put the DTO extra; without it the non-null cast
            // fails.
            val archivesDto = intent.getSerializableExtra(keyArchives) as ArchivesDto
            openFile(archivesDto)
        }else{
            // The fallback URL is used only when the keyUrl extra is absent or null.
            val httpUrl =  intent?.getStringExtra(keyUrl) ?:"http://www.baidu.com/"
            initTitleBar(true,httpUrl)
            myViewBinding.x5WebView.loadUrl(httpUrl)
        }
    }

    private fun openFile(archivesDto: ArchivesDto) {
        val url = archivesDto.url
        // A null URL only shows a toast and returns, leaving the screen empty instead of showing
        // the error overlay.
        if (url == null){
            ToastUtils.show("路径为空")
            return
        }

        //----------------根据文件格式走不同初始化--------------------
        if (archivesDto.fileType.isEmpty()){
            showErrorMessage("类型未知")
            return
        }
        //图片的走photoView
        val imageTypeList = listOf(".jpg",".jpeg",".png",".gif",".bmp",".svg")
        // This check and the ".mp4" and ".mp3" checks below lowercase the type, so ".MP4" is a video.
        if (imageTypeList.contains(archivesDto.fileType.lowercase())) {
            // Images are not downloaded; PhotoView loads the remote URL directly and allows
            // zooming up to 5x.
            val photoView = PhotoView(requireContext())
            photoView.maximumScale = 5.0f
            myViewBinding.frameLayout.addView(photoView)
            ImageHelper.displayUrl(photoView, url)
            return
        }

        //非图片的文件，需要下载
        CoroutineScope(Dispatchers.Main).launch {
            // For example, fileName "report" with fileType ".pdf" gives "report.pdf", and
            // "report.pdf" stays as it is. The check is case-sensitive, so "REPORT.PDF" becomes
            // "REPORT.PDF.pdf".
            val fileName = if (archivesDto.fileName.endsWith(archivesDto.fileType)) archivesDto.fileName else "${archivesDto.fileName}${archivesDto.fileType}"
            val urlPath = url.checkUrl()
            //下载文件，或者直接拿到路径
            val localPath = checkDownload(urlPath,fileName) ?: return@launch

            //视频用外部播放器打开
            val videoFormatters = listOf(".mp4")
            if (videoFormatters.contains(archivesDto.fileType.lowercase())) {
                openVideo(localPath)
                return@launch
            }

            // 音频的用音乐播放器打开
            val audioFormatters = listOf(".mp3")
            if (audioFormatters.contains(archivesDto.fileType.lowercase())) {
                openAudio(localPath)
                return@launch
            }

            //其他文档的通过x5监听打开
            openDocument(archivesDto, localPath)
        }
    }

    /**
     * Wraps the file in a shareable URI with read permission for the external player, then
     * finishes so that going back skips this empty screen. Any exception only produces a toast.
     */
    fun openVideo(localPath: String){
        try {
            val uri = File(localPath).toShareUri(requireContext())
            val viewIntent = Intent(Intent.ACTION_VIEW)
            viewIntent.setDataAndType(uri, "video/*")
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(viewIntent)
            finish()
        }catch (e: Exception){
            e.printStackTrace()
            ToastUtils.show("不支持的格式")
        }
    }

    fun openAudio(localPath: String){
        try {
            val uri = File(localPath).toShareUri(requireContext())

            val viewIntent = Intent(Intent.ACTION_VIEW)
            viewIntent.setDataAndType(uri, "audio/*")
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Unlike openVideo, this adds NEW_TASK instead of CLEAR_TOP.
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(viewIntent)
            finish()
        }catch (e: Exception){
            ToastUtils.show("不支持的格式")
        }
    }

    fun openDocument(archivesDto: ArchivesDto, localPath: String){
        // The X5 reader gets this app-specific directory as its tempPath for cache files.
        val readCachePath = getExternalFilesDir("readCachePath")!!.absolutePath

        val bundle = Bundle()
        bundle.putString("filePath", localPath)
        bundle.putString("tempPath", readCachePath)

        // The reader is created and attached once, then reused on later calls.
        if (readerView == null) {
            readerView = TbsReaderView(requireContext()) { _, _, _ -> }
            myViewBinding.frameLayout.addView(readerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        // Strips every dot, so ".docx" becomes "docx", the form that preOpen receives.
        val fileSuffix = archivesDto.fileType.replace(".","")
        LogUtil.e(myTag, "加载文件：${localPath} , 文件格式：${fileSuffix}")
        val canOpen = readerView?.preOpen(fileSuffix, false) ?: false
        if (canOpen) {
            readerView?.openFile(bundle)
        } else {
            // When the embedded reader rejects the type, the SDK's own file reader opens it. Its
            // callback logs the result and finishes this activity after 500 ms, unless it is
            // already finishing.
            QbSdk.openFileReader(requireContext(), localPath, null) { it ->
                LogUtil.e(myTag, it)

                if (!isFinishing){
                    myViewBinding.root.postDelayed({
                        finish()
                    }, 500)
                }
            }
        }
    }

    /**
     * Returns the text after the last dot: "a.b.pdf" gives "pdf", while "" or "readme" gives "".
     */
    private fun getFileSuffix(paramString: String): String {
        var str = ""
        if (TextUtils.isEmpty(paramString)) {
            return str
        }
        val i = paramString.lastIndexOf('.')
        if (i <= -1) {
            return str
        }
        str = paramString.substring(i + 1)
        return str
    }

    /**
     * Any URL that does not start with "http" (which includes https) is taken as a local path and
     * returned unchanged.
     */
    suspend fun checkDownload(url: String,fileName: String): String? = suspendCoroutine {
        if (!url.startsWith("http")) {
            it.resume( url)
            return@suspendCoroutine
        }

        // For example, with package "p" the file goes to "<root>/p/document/<fileName>".
        val path = "$rootDir${packageName}/document/"
        val downloadInfo = DownloadInfo(url, path,fileName)
        val file = File(downloadInfo.pathDir, downloadInfo.fileName)

        //执行下载
        val progressDialog = LoadingDialog.Builder(requireContext()).create()
        // The download response is streamed to the file from offset 0, on IO, with callbacks
        // delivered on the main thread.
        ApiUtils.downloadApi.download(url)
            .flatMap { DownloadObservable(downloadInfo, it, file.absolutePath, 0L) }
            .compose(RxHelper.observableIO2Main(requireContext()))
            .subscribe(object : DownloadObserver(requireContext()) {
                override fun showProgressDialog() {
                    progressDialog.show()
                }

                override fun updateProgressDialog(progress: Int) {
                    progressDialog.updateMessage("下载${progress}%")
                }

                // Each terminal callback resumes the continuation: failure with null, so openFile
                // stops.
                override fun onFailure(e: Throwable?, errorMsg: String) {
                    progressDialog.dismiss()
                    showErrorMessage(errorMsg)
                    it.resume(null)
                }

                override fun onComplete() {
                    super.onComplete()
                    progressDialog.dismiss()
                    // Resumes with the local path from DownloadInfo, which openFile then passes to
                    // the player or reader.
                    it.resume( downloadInfo.localPath())
                }
            })
    }

    fun showErrorMessage(errorMsg: String){
        myViewBinding.errorLayout.visibility = View.VISIBLE
        myViewBinding.txtErrorMsg.text = errorMsg
        // The return button on the overlay closes the whole activity.
        myViewBinding.btnReturn.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        // Stops the reader before the base class tears down the views.
        readerView?.onStop()
        super.onDestroy()
    }
}
