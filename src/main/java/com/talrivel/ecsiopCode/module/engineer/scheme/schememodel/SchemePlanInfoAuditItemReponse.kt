/*
 * Auditor name, unit, remark and time come back as plain text, and time is not parsed.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.schememodel

import com.talrivel.ecsiopCode.network.BaseResponse

/**
 * One step of a plan's audit trail. Every field may be null.
 */
class SchemePlanInfoAuditItemReponse : BaseResponse() {
    var userName: String? = null //审核人
    var companyName: String? = null //审核人单位
    var remark: String? = null //审核意见
    var time: String? = null //审核时间
}
