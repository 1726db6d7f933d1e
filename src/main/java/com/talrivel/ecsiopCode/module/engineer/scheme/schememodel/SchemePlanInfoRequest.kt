/*
 * Extends BaseRequest with a nullable workPlanId, null until a caller assigns it.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.schememodel

import com.talrivel.ecsiopCode.network.BaseRequest

class SchemePlanInfoRequest : BaseRequest() {
    var workPlanId: String? = null
}
