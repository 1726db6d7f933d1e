/*
 * Lets a screen take a photo or pick images, then hands the files to an ImageManager that turns
 * them into FileModel results. Both Activity Result launchers are registered in the constructor on
 * the given caller. One initParameter overload must run first. Each take call then checks that
 * external storage is writable and gets a GPS fix, which is cached after the first success, before
 * launching. Results go through ImageManager's callback to the stored listener, while a cancelled
 * capture or an empty selection goes to cancelListener with null.
 */
package com.talrivel.ecsiopCode.filemanager

import android.app.Activity
import android.content.Context
import android.os.Environment
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.talrivel.ecsiopCode.base.ResultListener
import com.talrivel.ecsiopCode.filemanager.model.FileModel
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.utils.map.GpsPoint
import com.talrivel.ecsiopCode.utils.map.LocationUtils
import com.talrivel.ecsiopCode.utils.map.MyLocationListener
import com.talrivel.ecsiopCode.widget.dialog.OperateHintDialog
import java.io.File

class TakePhotoHelper(private val caller: ActivityResultCaller) {
    private lateinit var mRelationId: String
    private lateinit var mUserType: String
    private var mImageManager: ImageManager?=null
    private var mGpsPoint: GpsPoint?=null

    internal var photoPath: String? = null
    internal var cameraListener: ResultListener<FileModel>? = null
    internal var albumListener: ResultListener<List<FileModel>>? = null

    /**操作取消时触发*/
    var cancelListener:ResultListener<Any?>? = null

    /**
     * The caller must be an Activity or a Fragment; anything else fails the cast. For a Fragment,
     * requireContext throws when the fragment is not attached.
     */
    private val context: Context
        get() {
            return if (caller is Activity) caller
            else (caller as Fragment).requireContext()
        }
    /**
     * MIME filter handed to the document picker, so only images are offered.
     */
    private val albumSelectType =  arrayOf("image/*")
    internal val takePhotoListener =
        caller.registerForActivityResult(ActivityResultContracts.TakePicture()
        ) {
            // TakePicture reports true only when the camera wrote to the supplied Uri. photoPath
            // was set to that same file before launch.
            if (it) {
                photoPath?.let {
                    mImageManager?.handleCameraImage(context, it){
                        /*拍照只取第一张*/
                        cameraListener?.onCall(it.first())
                    }
                }
            }else{
                cancelListener?.onCall(null)
            }
        }
    private val selectPhotoListener =
        caller.registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()
        ) {
            // An empty list means the user picked nothing, which is treated like a cancel.
            if (it.isNotEmpty()) {
                mImageManager?.handleAlbumImage(context, it){
                    albumListener?.onCall(it)
                }
            }else{
                cancelListener?.onCall(null)
            }
        }

    /**需要在调用以下两个方法前调用*/
    fun initParameter(reportNo: String, imageType: String) {
        // ImageManager is built from these two values, so the values stay consistent with it.
        mRelationId = reportNo
        mUserType = imageType
        mImageManager = ImageManager(mRelationId,mUserType)
    }
    /**需要在调用以下两个方法前调用*/
    fun initParameter(imageManager: ImageManager) {
        // This overload reuses an existing manager and copies its identifiers instead of creating
        // a new one.
        mImageManager = imageManager

        mRelationId = imageManager.mRelationId
        mUserType = imageManager.mUserType
    }


    fun takeFromCamera(resultListener: ResultListener<FileModel>) {
        if (checkSDPermission()) {
            // The listener is stored before the GPS lookup. If the location fails, the camera
            // never opens and no callback fires.
            cameraListener = resultListener
            mImageManager?.let {imageManager->
                getGps {
                    // Only the generated path is remembered; the Uri is passed to the camera, and
                    // the result callback reads the path back.
                    val localPath = imageManager.generateFilePath(isCamera = true)
                    val photoUri = File(localPath).getUri()
                    photoPath = localPath
                    takePhotoListener.launch(photoUri)
                }
            }?:ToastUtils.show("请初始化参数")
        }
    }

    fun takeFromSystemAlbum(albumListener: ResultListener<List<FileModel>>) {
        if (checkSDPermission()) {
            this.albumListener = albumListener
            mImageManager?.let {
                getGps {
                    selectPhotoListener.launch(albumSelectType)
                }
            }?:ToastUtils.show("请初始化参数")
        }
    }
    private fun getGps(call:()->Unit){
        // Only the first successful fix is stored and reused by later calls. On failure the error
        // is shown as a toast and call is not invoked, so nothing launches and cancelListener is
        // not called.
        if(mGpsPoint!=null)call()
        else {
            LocationUtils.onceLocation(context, object : MyLocationListener {
                override fun onLocation(isSuccess: Boolean, gpsPoint: GpsPoint, error: String?) {
                    if(isSuccess){
                        GPSHelper.saveGPSPoint(gpsPoint)
                        mGpsPoint = gpsPoint
                        call()
                    }else{
                        ToastUtils.show(error)
                    }
                }
            })
        }
    }

    /**
     * 判断是否有文件的读写权限，并创建以包名命名的目录
     */
    private fun checkSDPermission(): Boolean {
        val SD_PATH = (Environment.getExternalStorageDirectory().absolutePath) + File.separator
        val dirFile = File(SD_PATH)
        // This checks write access on the external storage root. When writable, a directory named
        // after the package is ensured to exist.
        if (dirFile.canWrite()) {
            val projectDirName = context.packageName
            val projectDirFile = File(SD_PATH, projectDirName)
            if (!projectDirFile.exists()) {
                projectDirFile.mkdirs()
            }
        } else {
            val msg = "请前往应用设置软件的存储权限,选择允许管理所有文件，否则将影响功能的使用"
            ToastUtils.show(msg)
            // Confirming the dialog opens the permission settings page. The method still returns
            // false at once, so the caller must retry after permission is granted.
            OperateHintDialog(message = msg).apply {
                onConfirm {
                    PermissionPageManagement.goToSetting(context)
                }
            }.show(context)
            return false
        }
        return true
    }

}
