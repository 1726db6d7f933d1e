/*
 * Paging defaults to page 1 with 10 rows, and projectId, planName, roleId and status start null
 * and are sent as set.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.schememodel

import com.talrivel.ecsiopCode.network.BaseRequest

/**
 * Asks for one page of the plans of a project with the given status, filtered by name and role.
 */
class SchemeListRequest : BaseRequest() {
    var projectId: String? = null //项目ID
    var pageNum: Int = 1 //第n页 第一页传1
    var pageSize: Int = 10 //每页显示条数
    var planName: String? = null //方案名称 可以不传
    var roleId: String? = null //角色id
    var status: String? = null //方案状态 1未审核 2审核中 3已审核
}
