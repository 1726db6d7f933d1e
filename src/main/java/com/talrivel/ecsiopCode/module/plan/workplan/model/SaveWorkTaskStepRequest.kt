/*
 * Saves or finishes one step by its ID, with coordinates set by the caller before sending.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.model

import com.talrivel.ecsiopCode.network.BaseRequest

class SaveWorkTaskStepRequest(stepId: String, operation: String) : BaseRequest(){
    companion object{
        /**
         * These two codes are the only values for the operation field below.
         */
        const val operationFinish = "2"
        const val operationSave = "1"
    }
    val stepId = stepId //步骤ID
    val operation = operation //1保存2完成
    var latitude : String? = null //[点击“完成”/“保存”前，获取经纬度，传入这里]
    var longitude : String? = null //[点击“完成”/“保存”前，获取经纬度，传入这里]
}
