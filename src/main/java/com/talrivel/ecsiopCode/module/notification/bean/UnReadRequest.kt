/*
 * One request type serves both calls, and fields left null stay unset. ReadFragment fills the
 * paging, title and status fields.
 */
package com.talrivel.ecsiopCode.module.notification.bean

import com.talrivel.ecsiopCode.network.BaseRequest

/**
 * 通报列表（分页、标题、阅读状态 0未读 1已读）或通报详情（noticeId）请求
 */
class UnReadRequest : BaseRequest() {
    var pageNum: String? = null
    var pageSize: String? = null
    var title: String? = null
    var status: String? = null
    var noticeId: String? = null
}
