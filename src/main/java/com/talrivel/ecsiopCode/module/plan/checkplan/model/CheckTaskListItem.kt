/*
 * Serializable row of the check task list, plus top-level task status code constants.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.model

import java.io.Serializable

/**
 * Codes are strings, so compare them to status with string equality, not as numbers.
 */
const val checkStatus1 = "1"
const val checkStatus2 = "2"
const val checkStatus3 = "3"
const val checkStatus7 = "7"

class CheckTaskListItem : Serializable{

    var checkId:String=""

    var taskId:String=""

    var taskNo:String=""

    /*
    * 任务内容
    * */
    var taskContent:String?=null

    /*
    * 任务日期
    * */
    var taskDate:String?=null

    /*
    * 作业位置
    * */
    var workPlace:String?=null

    /*
    * 实施公司
    * */
    var taskCompany:String?=null

    /*
    * 作业人员姓名
    * */
    var jobPerson: String? = null
    /*
    * 作业人员电话
    * */
    var jobPersonMobile: String? = null

    /*
    * 状态
    * */
    var status:String?=null

}
