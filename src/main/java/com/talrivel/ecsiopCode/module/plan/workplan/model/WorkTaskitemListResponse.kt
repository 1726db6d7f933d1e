/*
 * Returns a task's step items plus flags for single-day display and button availability.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.model

import com.talrivel.ecsiopCode.network.BaseResponse

class WorkTaskitemListResponse : BaseResponse() {
    var dateTag : String? = null  //isSingleDay 1 表同一天，非1 表多天 隐藏时间概念
    var arriveTag : String? = null  //  0  完成按钮可用，现场到位不可用  1  完成按钮不可用，现场到位可用  2  完成按钮不可用，现场到位不可用
    var itemList : List<WorkTaskStep> = listOf()

    /**
     * Only exactly "1" counts; null or any other value means multiple days.
     */
    fun isSingleDay() : Boolean = dateTag == "1"
}
