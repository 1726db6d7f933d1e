/*
 * Serializable archive file entry; displayName returns fileName, which defaults to a placeholder
 * label.
 */
package com.talrivel.ecsiopCode.module.archives.model

import java.io.Serializable

class ArchivesDto : Serializable {
    var fileName = "未知"
    var fileType = ""
    var url: String? = null

    fun displayName(): String {
        return fileName
    }
}
