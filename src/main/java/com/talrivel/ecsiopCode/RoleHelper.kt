/*
 * Defines role id constants and a list pairing each id with a display name and an organisation
 * label, and decides task edit rights from the logged-in role id and a task status string. The two
 * edit checks split on whether that id equals roleWorker, so for any status at most one of them
 * returns true.
 */
package com.talrivel.ecsiopCode

import com.talrivel.ecsiopCode.module.login.LoginUser

//项目经理角色id
const val roleManager005 = "GX005"
const val roleManager006 = "GX006"
const val roleManager007 = "GX007"
const val roleManager008 = "GX008"
//项目负责人
const val roleProjectDuty = "GX009"
//工作负责人
const val roleWorker = "GX010"
//监理员
const val roleSupervisor = "GX011"
//驻点人员
const val roleZhuDian = "GX012"

object RoleHelper {
    //角色列表
    val roleList = listOf(
        AppRole("项目经理", roleManager005, "施工单位"),
        AppRole("项目经理(监理单位)", roleManager006, "监理单位"),
        AppRole("项目经理(建管服务单位)", roleManager007, "建管服务单位"),
        AppRole("项目经理(建管单位)", roleManager008, "建管单位"),
        AppRole("项目负责人", roleProjectDuty, ""),
        AppRole("工作负责人", roleWorker, "施工单位"),
        AppRole("监理员", roleSupervisor, "监理单位"),
        AppRole("驻点人员", roleZhuDian, "")
    )

    fun isWorker(): Boolean = LoginUser.getRoleId() == roleWorker

    /**
     * 工作负责人可以编辑的任务
     */
    fun workTaskAllowEdit(status: String?): Boolean {
        // Matching is exact string equality, so a null status, or "02" instead of "2", gives
        // false.
        val editStatus = listOf("2", "7", "8", "9", "10")
        return editStatus.contains(status) && isWorker()
    }

    /**
     * 非工作负责人人可以编辑的任务
     */
    fun checkTaskAllowEdit(status: String?): Boolean {
        val editStatus = listOf("2", "7")
        return editStatus.contains(status) && !isWorker()
    }
}
