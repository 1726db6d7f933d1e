/*
 * Paging starts at 1 with 10 items per page, and projectName, status and roleId stay null until
 * set.
 */
package com.talrivel.ecsiopCode.module.engineer.engeerModel

import com.talrivel.ecsiopCode.network.BaseRequest

/**
 * Asks for one page of projects with the given status, filtered by name and role.
 */
class EngineerRequest : BaseRequest() {
    var pageNum: Int = 1//	第n页 第一页传1
    var pageSize: Int = 10//	每页显示条数
    var projectName: String? = null//	项目名称 可以不传
    var status: String? = null//	项目状态 1未完工 2完工审核 3已完工
    var roleId: String? = null//	角色ID
}
