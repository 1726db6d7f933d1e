/*
 * Wraps a nullable list of SchemeListItemResponse entries, where null differs from empty.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.schememodel

import com.talrivel.ecsiopCode.network.BaseResponse

class SchemeListResponse : BaseResponse() {
    var workPlanList: List<SchemeListItemResponse>? = null
}
