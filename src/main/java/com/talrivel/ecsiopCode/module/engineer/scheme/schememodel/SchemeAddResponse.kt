/*
 * Extends BaseResponse with one nullable workPlanId, null until assigned.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.schememodel

import com.talrivel.ecsiopCode.network.BaseResponse

class SchemeAddResponse : BaseResponse() {
    var workPlanId: String? = null
}
