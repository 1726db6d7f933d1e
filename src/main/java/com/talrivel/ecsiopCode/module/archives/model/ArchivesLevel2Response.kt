/*
 * Response carrying archive groups, each with its own entries, default empty.
 */
package com.talrivel.ecsiopCode.module.archives.model

import com.talrivel.ecsiopCode.network.BaseResponse

class ArchivesLevel2Response : BaseResponse() {
    var typeList: List<ArchivesGroup> = listOf()
}
