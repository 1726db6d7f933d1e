/*
 * Pairs an audit stage string with a list of EngineerCompletedDetailsItemResponse entries.
 */
package com.talrivel.ecsiopCode.module.engineer.engeerModel

import com.talrivel.ecsiopCode.network.BaseResponse

class EngineerCompletedDetailsResponse : BaseResponse() {
    var auditStage:String? = null//	审核阶段
    /**
     * Null and empty are separate states, so readers must handle both.
     */
    var auditList:List<EngineerCompletedDetailsItemResponse>? = null
}
