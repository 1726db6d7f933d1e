/*
 * Request body that pairs a project id with its new completion percentage; both fields start null.
 */
package com.talrivel.ecsiopCode.module.engineer.engeerModel

import com.talrivel.ecsiopCode.network.BaseRequest

/**
 * Sets the completion rate of one project. rate is sent as typed, without parsing.
 */
class EngineerChangeRateRequest : BaseRequest() {
    var projectId: String? = null//	项目ID
    var rate: String? = null//	项目完成百分比
}
