/*
 * Upload reply; fileId holds the id the server assigned.
 */
package com.talrivel.ecsiopCode.filemanager.model

import com.talrivel.ecsiopCode.network.BaseResponse

class UploadResponse : BaseResponse() {
    var fileId: String? = null
}
