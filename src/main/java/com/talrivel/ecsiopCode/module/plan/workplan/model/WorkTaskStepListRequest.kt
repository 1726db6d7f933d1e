/*
 * Carries a task ID and a step ID, both assigned once in a secondary constructor that first calls
 * the base constructor.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.model

import com.talrivel.ecsiopCode.network.BaseRequest

class WorkTaskStepListRequest : BaseRequest{
    val taskId : String
    val stepId : String
    constructor(taskId : String, stepId : String) : super(){
        this.taskId = taskId
        this.stepId = stepId
    }
}
