/*
 * Sends a task's outsourced-company flag and contact person, with the company list attached only
 * when the caller sets it.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.model

import com.talrivel.ecsiopCode.network.BaseRequest

class SaveOutCompanyRequest(taskId: String, taskCompanyPerson : String, outCompany: String) : BaseRequest(){
    val taskId = taskId //作业任务id
    val taskCompanyPerson = taskCompanyPerson //外包单位联系人
    /**
     * Passed through unchanged as text.
     */
    val outCompany = outCompany //是否有外包单位
    var outCompanyList : List<WorkTaskOutCompany>? = null //外包单位list
}
