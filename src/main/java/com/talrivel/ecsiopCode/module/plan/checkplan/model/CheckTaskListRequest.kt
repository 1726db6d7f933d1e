/*
 * Requests one project's check tasks. projectId is fixed at construction and cannot be reassigned,
 * while the dates, paging, role, status and content filter are optional strings left null until
 * set.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.model

import com.talrivel.ecsiopCode.network.BaseRequest

class CheckTaskListRequest(val projectId: String) : BaseRequest() {
    var startDate: String? = null //开始日期
    var endDate: String? = null //结束日期
    var pageNum: String? = null //第n页 第一页传1
    var pageSize: String? = null //每页显示条数
    var roleId: String? = null //角色id
    var status: String? = null //检查状态 1待办 2进行中 3已完成
    var taskContent: String? = null //作业内容 可以不传
}
