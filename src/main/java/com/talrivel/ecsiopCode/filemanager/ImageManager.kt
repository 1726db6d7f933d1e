/*
 * Compresses images taken by camera or picked from the album into a directory for one relation and
 * user type, then records each result as a FileModel row through LitePal and hands the rows to a
 * callback. Each capture goes from a source path or URI through generateFilePath and LuBanUtils
 * compression to save or saveAll. A row counts as not uploaded while its fileId column is null;
 * markUpload fills it in, and the query, count and delete methods filter on it. Deletion removes
 * the database row that matches a file path and then the file itself.
 */
package com.talrivel.ecsiopCode.filemanager

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.talrivel.ecsiopCode.filemanager.model.FileModel
import com.talrivel.ecsiopCode.filemanager.model.UploadResponse
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.utils.JsonHelper
import com.talrivel.ecsiopCode.utils.KtDateUtil
import com.talrivel.ecsiopCode.utils.LogUtil
import com.talrivel.ecsiopCode.utils.RealPathFromUriUtils
import com.talrivel.ecsiopCode.widget.dialog.LoadingDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import org.litepal.LitePal

/**
 * Every new record and every query is scoped by mRelationId; mUserType is also passed to
 * FileModel.createImageModel and to DirManager to choose the storage directory.
 */
class ImageManager(
        val mRelationId: String,//关联ID:扫码计划->车次号， 巡检计划->计划任务ID
        val mUserType: String//用户类型:1扫码，2作业，3巡检
) {

    companion object {
        const val userType1Scheme = "1"
        const val userType2WorkTask = "2"
        const val userType3CheckTask = "3"

        private const val columnLocalPath = "filePath"
        private const val sqlLocalPath = "$columnLocalPath = ?"

        /**
         * The upload state is held in the fileId column: null means the image still has to be
         * uploaded.
         */
        private const val columnUploadState = "fileId"

        private const val columnImgType = "userType"
        private const val sqlTypeKey = "$columnImgType = ?"

        private const val columnMainKey = "relationId"
        private const val sqlMainKey = "$columnMainKey = ?"

        private const val columnUserCode = "userId"
        private const val sqlUserCode = "$columnUserCode = ?"

        private val clazz: Class<FileModel> = FileModel::class.java

        private const val loadDelayMillis = 200L

        /**
         * Writes the server fileId and the current time in milliseconds to rows that match both
         * the item's relationId and its filePath, so a path stored under another relation is left
         * unchanged.
         */
        fun markUpload(item: FileModel, uploadResponse: UploadResponse) {
            val currentTime = System.currentTimeMillis()
            val updateValues = ContentValues()
            updateValues.put(columnUploadState, uploadResponse.fileId)
            updateValues.put("uploadTime", currentTime)
            LitePal.updateAll(clazz, updateValues, sqlMainKey + " and " + sqlLocalPath, item.relationId, item.filePath)
        }
    }

    /**
     * Computed again on each access, so it always reflects the current constructor values.
     */
    val taskDir: String get() = DirManager.getDirAtSDCard(mRelationId, mUserType)

    private fun getLoading(context: Context): LoadingDialog {
        val builder = LoadingDialog.Builder(context)
        builder.setShowMessage(false)
        builder.setMessage("处理中")
        return builder.create()
    }

    fun handleCameraImage(context: Context, sourceImagePath: String, callback: (List<FileModel>) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {//主线程展示loading
            val progressBar = getLoading(context)
            progressBar.show()
            val tagImagePath = generateFilePath(true)
            LogUtil.e("test","源文件:${sourceImagePath} , 目标文件:${tagImagePath}")
            val compressByCoroutine = LuBanUtils.compressorByCoroutine(context, sourceImagePath, tagImagePath, true, true)
            // When compression returns null the callback is not invoked, but the loading dialog is
            // still dismissed below.
            if (compressByCoroutine != null) {
                callback(listOf(save(compressByCoroutine)))
            }

            // Dismissal waits loadDelayMillis (200 ms) and is posted through the dialog's own
            // decor view.
            progressBar.window?.decorView?.postDelayed({progressBar.dismiss()}, loadDelayMillis)
        }
    }

    fun handleAlbumImage(context: Context, sourceList: List<Uri>, callback: (List<FileModel>) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {//主线程展示loading
            val progressBar = getLoading(context)
            progressBar.show()

            val successList = arrayListOf<File>()
            val failList = arrayListOf<String>()

            val myTag = "压缩图片"

            // URI-to-path and compression steps run on Dispatchers.Default because of flowOn, and
            // buffer lets compression run ahead of the collector. collect runs on the launching
            // Main dispatcher, so both result lists are changed on one thread only.
            sourceList.asFlow()
                    .onEach { LogUtil.e(myTag, "文件uri:${JsonHelper.toJson(it)}") }
                    .map {
                        //把图片uri转成文件路径
                        return@map RealPathFromUriUtils.getRealPathFromUri(context, it)
                    }
                    .map { sourceImagePath ->
                        LogUtil.e(myTag, "原始文件路径:${sourceImagePath}")
                        val tagImagePath = generateFilePath(false)
                        LogUtil.e(myTag, "压缩文件路径:${tagImagePath}")
                        // The source file is deleted and no watermark is added, unlike the camera
                        // path, which passes true for both flags.
                        val compressByCoroutine = LuBanUtils.compressorByCoroutine(context, sourceImagePath, tagImagePath, deleteSource = true, waterMarkFlag = false)
                        //封装转换任务
                        val compressorTask = CompressorTask(sourceImagePath, tagImagePath)
                        compressorTask.file = compressByCoroutine
                        return@map compressorTask
                    }
                    .buffer()
                    .flowOn(Dispatchers.Default)
                    .onCompletion {
                        LogUtil.e(myTag, "successList:${successList.size} ; failList=${failList.size}")
                    }
                    .collect {
                        val resultFile = it.file
                        // A null result marks a failure, which is recorded by its source path;
                        // failList is only logged in onCompletion.
                        if (resultFile != null) {
                            successList.add(resultFile)
                        } else {
                            failList.add(it.sourceImagePath)
                        }
                    }

            // Runs after every URI has been processed, and passes only the successes, so the
            // callback may receive an empty list.
            callback(saveAll(successList))

            progressBar.window?.decorView?.postDelayed({progressBar.dismiss()}, loadDelayMillis)
        }
    }

    /**
     * The result is the task directory plus a name such as appshot_<user>_<timestamp>_<six
     * digits>.jpg for the camera, or app_... for the album.
     */
    fun generateFilePath(isCamera: Boolean):String {
        val sourceType = if (isCamera) {
            "appshot"
        } else {
            "app"
        }
        var userCode = LoginUser.getUserId()
        if (userCode == null) {
            userCode = "unknown"
        }
        return taskDir+ File.separator +getPicFileName(sourceType, userCode)
    }


    private fun getPicFileName(prefix: String, userAccount: String): String {
        // nextInt(1000000) yields 0..999999, padded to six digits: 42 becomes "000042", and a
        // six-digit value is kept as it is.
        val iRandom = Random().nextInt(1000000)
        var randomDigits = iRandom.toString() + ""
        when (randomDigits.length) {
            1 -> randomDigits = "00000$randomDigits"
            2 -> randomDigits = "0000$randomDigits"
            3 -> randomDigits = "000$randomDigits"
            4 -> randomDigits = "00$randomDigits"
            5 -> randomDigits = "0$randomDigits"
            else -> {
            }
        }
        val simpleDateFormat = SimpleDateFormat(KtDateUtil.YMDHSM)
        // 新建一个Date类
        val date = Date()
        // 输出Date
        val timeStamp = simpleDateFormat.format(date)
        // Spaces are removed so the user id cannot put spaces into the file name.
        val userInfo = userAccount.replace(" ", "")
        return String.format(Locale.ENGLISH, "%s_%s_%s_%s.jpg", prefix, userInfo, timeStamp, randomDigits)
    }

    /**
     * The row is saved without a fileId, so queryNeedUpload and countNotUpload pick it up until
     * markUpload runs.
     */
    fun save(file: File): FileModel {
        val model = FileModel.createImageModel(mRelationId, mUserType)
        model.fileName = file.name
        model.filePath = file.absolutePath
        model.latitude = GPSHelper.getLatitude()
        model.longitude = GPSHelper.getLongitude()
        model.save()

        return model
    }

    private fun saveAll(list: List<File>): List<FileModel> {
        val resultList = ArrayList<FileModel>()
        list.forEach { file->
            val item = save(file)
            resultList.add(item)
        }
        return resultList
    }

    /**
     * The row and the file are deleted at once on the calling thread; call runs only after the
     * dialog closes, 200 ms later.
     */
    fun delete(context: Context, fileModel: FileModel, call: () -> Unit) {
        val progressBar = getLoading(context)
        progressBar.show()

        delete(fileModel)

        progressBar.window?.decorView?.postDelayed({
            progressBar.dismiss()
            call()
        }, loadDelayMillis)
    }

    fun batchDelete(context: Context, list: List<FileModel>, call: () -> Unit) {
        val progressBar = getLoading(context)
        progressBar.show()

        CoroutineScope(Dispatchers.Main).launch {
            // Each row and file is deleted on the IO dispatcher; the dismissal and call are posted
            // only after all of them finish.
            withContext(Dispatchers.IO) {
                list.forEach {
                    delete(it)
                }
            }
            progressBar.window?.decorView?.postDelayed({
                progressBar.dismiss()
                call()
            }, loadDelayMillis)
        }
    }

    fun queryAll(): List<FileModel> {
        return LitePal.where(sqlMainKey, mRelationId).find(clazz)
    }

    /**
     * Rows of this relation whose fileId is still null; countNotUpload applies the same filter but
     * returns only the count.
     */
    fun queryNeedUpload(): List<FileModel> {
        return LitePal
                .where("$sqlMainKey and $columnUploadState is null", mRelationId)
                .find(clazz)
    }

    fun countNotUpload(): Int {
        return LitePal
                .where("$sqlMainKey and $columnUploadState is null", mRelationId)
                .count(clazz)
    }

    /**
     * Matches only on filePath, so every row with that path is removed, whatever its relation. An
     * item with a null path is skipped entirely.
     */
    internal fun delete(item: FileModel) {
        val localPath = item.filePath
        if (localPath != null) {
            LitePal.deleteAll(clazz, sqlLocalPath, localPath)

            val file = File(localPath)
            file.checkDelete()
        }
    }

    fun deleteAll() {
        val list = LitePal.where(sqlMainKey, mRelationId).find(clazz)
        list.forEach {
            delete(it)
        }
    }

    fun deleteUploadSuccess() {
        val list = LitePal.where(sqlMainKey, mRelationId).find(clazz)
        // A non-null fileId means markUpload has recorded a server id for the row.
        val uploadedList = list.filter {
            return@filter it.fileId != null
        }

        uploadedList.forEach {
            delete(it)
        }
    }

    /**
     * Holds one album image's source and target paths along with the compressed file, which stays
     * null when compression fails.
     */
    class CompressorTask(val sourceImagePath: String, val tagImagePath: String) {
        var file: File? = null

    }
}
