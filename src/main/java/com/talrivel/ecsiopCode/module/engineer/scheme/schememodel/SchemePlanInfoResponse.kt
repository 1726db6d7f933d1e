/*
 * Extends BaseResponse with a plan's nullable detail strings and two nullable lists, one of
 * FileModel entries and one of SchemePlanInfoAuditItemReponse entries, all null until assigned.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.schememodel

import com.talrivel.ecsiopCode.filemanager.model.FileModel
import com.talrivel.ecsiopCode.network.BaseResponse

class SchemePlanInfoResponse : BaseResponse() {
    var workPlanId: String? = null
    var workPlanNo: String? = null
    var workPlanDate: String? = null
    var workPlanDesc: String? = null
    var riskLevel: String? = null
    var auditStage: String? = null
    var fileList: List<FileModel>? = null
    var auditList: List<SchemePlanInfoAuditItemReponse>? = null

}
