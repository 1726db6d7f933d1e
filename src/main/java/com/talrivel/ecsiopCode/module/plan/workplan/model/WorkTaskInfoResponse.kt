package com.talrivel.ecsiopCode.module.plan.workplan.model

import com.talrivel.ecsiopCode.network.BaseResponse

class WorkTaskInfoResponse : BaseResponse() {
    var projectName : String? = null //项目名称
    var taskNo : String? = null //工作票No
    var taskDate : String? = null //作业日期
    var workPlace : String? = null //作业地点
    var jobPerson : String? = null //作业人员
    var jobPersonMobile : String? = null //作业人员联系方式
    var taskCompany : String? = null //实施单位
    var taskCompanyPerson : String? = null //实施单位联系人
    var taskContent : String? = null //作业内容
    var status : String? = null //作业状态 02已经申请；03正在作业；04完成作业； 为空时状态是按钮状态
    var riskLevel : String? = null //风险级别
    var taskId : String? = null //作业任务ID
    var outCompany : String? = null //是否有外包单位 1有 0无
    /**
     * Both lists start empty rather than null when nothing fills them.
     */
    var stepList : List<WorkTaskStep> = listOf() //步骤列表
    var outCompanyList : List<WorkTaskOutCompany> = listOf() //外包单位列表

    /**
     * Null when outCompany is unset. True only for "1"; any other value gives false.
     */
    fun hasOutCompany() : Boolean? = outCompany?.let{outCompany == "1"} //是否有外包单位
}
