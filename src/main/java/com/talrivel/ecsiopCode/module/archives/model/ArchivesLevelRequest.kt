/*
 * Request holding a required project id and an optional type name.
 */
package com.talrivel.ecsiopCode.module.archives.model

import com.talrivel.ecsiopCode.network.BaseRequest

class ArchivesLevelRequest(
    val projectId: String,
    val typeName: String? = null
) : BaseRequest()
