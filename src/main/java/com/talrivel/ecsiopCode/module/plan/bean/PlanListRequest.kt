/*
 * Paging defaults to the first page of ten, so a request sent without setting them still asks for
 * page 1. status, roleId and projectName start null.
 */
package com.talrivel.ecsiopCode.module.plan.bean

import com.talrivel.ecsiopCode.network.BaseRequest

/**
 * 工程列表请求; pageNum and pageSize are sent as numbers, unlike the task list requests.
 */
class PlanListRequest : BaseRequest() {
    var pageNum: Int = 1 //第n页 第一页传1
    var pageSize: Int = 10 //每页显示条数
    var status: String? = null //工程状态 1未完工 2完工审核 3已完工
    var roleId: String? = null //角色id
    var projectName: String? = null //工程名称 可以不传
}
