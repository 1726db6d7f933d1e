/*
 * Holds a notice's detail on top of BaseResponse's common fields. Every field starts null and
 * stays null unless it is filled.
 */
package com.talrivel.ecsiopCode.module.notification.bean

import com.talrivel.ecsiopCode.module.archives.model.ArchivesDto
import com.talrivel.ecsiopCode.network.BaseResponse

/**
 * 通报详情：标题、内容、发布时间和附件
 */
class ReadItemDetailsResponse : BaseResponse() {
    var title: String? = null
    var content: String? = null
    var date: String? = null //发布时间
    var fileList: List<ArchivesDto>? = null //附件
}
