/*
 * Request changing a check task's state by an operation code; unlike the other requests it does
 * not extend BaseRequest.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.model

class SaveCheckTaskStatusRequest(val checkId: String, val operation: String) {

    companion object {
        //申请作业
        const val checkOperationApply = "1"
        //开始作业
        const val checkOperationStart = "2"
        //完成作业
        const val checkOperationFinish = "3"
    }

    /**
     * Coordinates are kept as strings and stay null unless the caller sets them.
     */
    var latitude: String? = null
    var longitude: String? = null
}
