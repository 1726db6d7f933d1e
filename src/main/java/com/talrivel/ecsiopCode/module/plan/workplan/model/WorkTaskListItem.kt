package com.talrivel.ecsiopCode.module.plan.workplan.model

import java.io.Serializable

/**
 * taskId and taskNo default to empty strings, unlike the nullable fields below.
 */
class WorkTaskListItem : Serializable {
    var taskId = "" //作业任务ID
    var taskNo = "" //工作票No
    var taskDate : String? = null //作业日期
    var workPlace : String? = null //作业地点
    var taskContent : String? = null //作业内容
    var taskCompany : String? = null //实施单位
    var jobPerson : String? = null //作业人员
    var jobPersonMobile : String? = null //作业人员联系方式
    var status : String? = null //作业状态 （01未申请；02已经申请；03正在作业；04完成作业）
}
