/*
 * Local record of an attachment tied to a relation id, stored through LitePal. The companion
 * factories build image, sound or video records and stamp the type code and the logged-in user's
 * id. fileName and fileType are lateinit, so a record built with the plain constructor must set
 * fileType before it is read.
 */
package com.talrivel.ecsiopCode.filemanager.model

import com.talrivel.ecsiopCode.module.login.LoginUser

import org.litepal.crud.LitePalSupport

const val imageFileType = "1"
const val soundFileType = "2"
const val videoFileType = "3"

class FileModel(
        relationId: String,
        userType: String
) : LitePalSupport() {

    companion object {

        /**
         * Default value for os on every new record.
         */
        const val osAndroid = "2"

        fun createImageModel(relationId: String, userType: String): FileModel {
            // 图片附件
            return FileModel(relationId, userType).apply {
                fileType = imageFileType
                userId = LoginUser.getUserId()
            }
        }

        fun createSoundModel(relationId: String, userType: String): FileModel {
            // 语音附件
            return FileModel(relationId, userType).apply {
                fileType = soundFileType
                userId = LoginUser.getUserId()
            }
        }

        fun createVideoModel(relationId: String, userType: String): FileModel {
            // 视频附件
            return FileModel(relationId, userType).apply {
                fileType = videoFileType
                userId = LoginUser.getUserId()
            }
        }
    }

    var relationId: String = relationId

    var os: String = osAndroid

    var userType: String? = userType

    lateinit var fileType: String

    lateinit var fileName: String

    var userId: String? = null

    var id: Int? = null

    // 后台生成的id
    var fileId: String? = null

    var url: String? = null

    var filePath: String? = null

    var uploadTime: Long? = null

    // 纬度
    var latitude: String? = null

    // 经度
    var longitude: String? = null

    /**
     * Prefers the server url, then the local path, then an empty string; a record with only
     * filePath set shows that path.
     */
    val displayUrl: String
        get() = url ?: filePath ?: ""
}
