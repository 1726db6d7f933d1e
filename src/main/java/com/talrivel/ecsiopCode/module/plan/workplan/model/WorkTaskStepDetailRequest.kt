/*
 * Requests one step's details by naming both its task and the step.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.model

import com.talrivel.ecsiopCode.network.BaseRequest

class WorkTaskStepDetailRequest(taskId : String, stepId : String) : BaseRequest(){
    val taskId = taskId
    val stepId = stepId
}
