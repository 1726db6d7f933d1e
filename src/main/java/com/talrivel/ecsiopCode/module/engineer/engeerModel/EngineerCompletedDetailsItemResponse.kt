/*
 * Holds who audited a project's completion, their unit, their remark and the time, as plain
 * strings with no date parsing.
 */
package com.talrivel.ecsiopCode.module.engineer.engeerModel

import com.talrivel.ecsiopCode.network.BaseResponse

/**
 * One step of the completion audit trail. Every field may be null.
 */
class EngineerCompletedDetailsItemResponse : BaseResponse() {
    var name: String? = null//	审核人
    var companyName: String? = null//	审核人单位
    var remark: String? = null//	审核意见
    var auditTime: String? = null//	审核时间
}
