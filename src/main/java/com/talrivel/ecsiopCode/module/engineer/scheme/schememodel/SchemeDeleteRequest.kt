/*
 * Extends BaseRequest with one nullable workPlanId, null until a caller sets it.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.schememodel

import com.talrivel.ecsiopCode.network.BaseRequest

class SchemeDeleteRequest : BaseRequest() {
    var workPlanId: String? = null
}
