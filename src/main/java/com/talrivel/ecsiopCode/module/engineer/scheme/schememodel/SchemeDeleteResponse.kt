/*
 * Adds nothing to BaseResponse; only the class type sets it apart.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.schememodel

import com.talrivel.ecsiopCode.network.BaseResponse

class SchemeDeleteResponse : BaseResponse() {
}
