/*
 * Requests the details of one task by its ID.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.model

import com.talrivel.ecsiopCode.network.BaseRequest

class WorkTaskInfoRequest(taskId : String) : BaseRequest(){
    val taskId = taskId
}
