/*
 * Describes a task status change: operation takes one of the companion codes, and the caller sets
 * coordinates or a reason afterwards.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.model

class SaveWorkTaskStatusRequest(taskId: String, operation: String) {
    companion object{
        const val taskOperationApply = "1"
        const val taskOperationArrive = "2"
        /**
         * The codes are not in declaration order: pause is "3" and finish is "4".
         */
        const val taskOperationFinish = "4"
        const val taskOperationPause = "3"
    }

    val taskId = taskId //作业任务ID
    val operation = operation //提交前台【申请完成，现场到位，暂停作业，完成作业】分别传 1, 2,3,4
    var latitude : String? = null //[2 3 4]定位类动作传
    var longitude : String? = null //[2 3 4]定位类动作传
    var reason : String? = null //非到位动作传【备注信息】（任务完成，备注；任务暂停，原因；）
}
