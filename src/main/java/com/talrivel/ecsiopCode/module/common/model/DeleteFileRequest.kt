/*
 * A request body that names one file to delete by its id.
 */
package com.talrivel.ecsiopCode.module.common.model

import com.talrivel.ecsiopCode.network.BaseRequest

class DeleteFileRequest(val fileId: String) : BaseRequest()
