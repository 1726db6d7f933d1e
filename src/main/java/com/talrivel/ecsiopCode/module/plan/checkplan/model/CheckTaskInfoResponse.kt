/*
 * Response with the full detail of one check task: ids, content, date, place, risk level, status,
 * job personnel, outside companies and its steps.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.model

import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskOutCompany
import com.talrivel.ecsiopCode.network.BaseResponse

class CheckTaskInfoResponse : BaseResponse() {

    var taskId: String = ""

    var checkId: String = ""

    var taskNo: String = ""

    var taskContent: String? = null

    var projectName: String? = null

    /*
    * 任务日期
    * */
    var taskDate: String? = null

    var workPlace: String? = null

    /*
    * 风险等级
    * */
    var riskLevel: String? = null

    /*
    * 任务状态 1:待确认，2:待作业，3;已完成 ，4:已驳回，5：整改通过  6:整改驳回 7:作业中
    * */
    var status: String? = null

    var taskCompany: String? = null

    var taskCompanyPerson: String? = null
    /*
    * 作业人员姓名
    * */
    var jobPerson: String? = null
    /*
    * 作业人员电话
    * */
    var jobPersonMobile: String? = null

    var outCompany:String?=null

    /**
     * Returns null when outCompany is null, true only for the exact string "1", and false for any
     * other value such as "0".
     */
    fun hasOutCompany():Boolean?=outCompany?.let {
        it == "1"
    }

    var outCompanyList:List<WorkTaskOutCompany> = emptyList()

    /**
     * Each stepId here, together with checkId, forms the id pair that CheckItemInfoRequest and
     * SaveCheckItemRequest take.
     */
    var stepList: List<CheckTaskStep> = emptyList()
}
