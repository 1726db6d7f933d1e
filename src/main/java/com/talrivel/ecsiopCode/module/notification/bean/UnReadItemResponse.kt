/*
 * One notice row. noticeId is what ReadFragment passes on to the detail screen, and all fields are
 * nullable strings.
 */
package com.talrivel.ecsiopCode.module.notification.bean

/**
 * 通报列表的一条
 */
class UnReadItemResponse {
    var noticeId: String? = null
    var title: String? = null
    var date: String? = null //发布时间
    var flag: String? = null //1普通 2紧急 3重要
    var type: String? = null //通报类型
}
