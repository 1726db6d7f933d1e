/*
 * Holds one entry of SchemeListResponse.workPlanList as nine nullable strings, all null until
 * assigned, so every reader must handle null for each field.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.schememodel

import com.talrivel.ecsiopCode.network.BaseResponse

class SchemeListItemResponse : BaseResponse() {

    var workPlanId: String? = null

    var workPlanNo: String? = null

    var workPlanDate: String? = null

    var workPlanDesc: String? = null

    var riskLevel: String? = null

    var status: String? = null

    var auditTag: String? = null

    var editTag: String? = null

    var attachName: String? = null
}
