/*
 * Names one participating company and its type as text, with no mapping of type values.
 */
package com.talrivel.ecsiopCode.module.engineer.engeerModel

import com.talrivel.ecsiopCode.network.BaseResponse

/**
 * One company taking part in a project. Both fields may be null.
 */
class EngineerDetailsItemResponse : BaseResponse() {
    var companyName: String? = null//	单位名称
    var companyType: String? = null//	单位类型
}
