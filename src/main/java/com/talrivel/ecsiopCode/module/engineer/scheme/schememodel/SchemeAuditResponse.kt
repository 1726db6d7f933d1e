/*
 * Adds no fields; only the class type differs from BaseResponse.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.schememodel

import com.talrivel.ecsiopCode.network.BaseResponse

class SchemeAuditResponse : BaseResponse() {
}
