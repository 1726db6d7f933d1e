/*
 * Response carrying a plain list of archive strings, empty by default.
 */
package com.talrivel.ecsiopCode.module.archives.model

import com.talrivel.ecsiopCode.network.BaseResponse

class ArchivesLevel1Response : BaseResponse() {
    var archivesList: List<String> = listOf()
}
