/*
 * Groups archive entries under a nullable type name, empty by default.
 */
package com.talrivel.ecsiopCode.module.archives.model

class ArchivesGroup {
    var typeName: String? = null
    var archivesList: List<ArchivesDto> = listOf()
}
