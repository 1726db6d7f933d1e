package com.talrivel.ecsiopCode.module.plan.bean

import java.io.Serializable

/**
 * Serializable, so any field added here must be serializable too. projectId starts as an empty
 * string rather than null; the other fields start null.
 */
class PlanListItem : Serializable {

    var projectId: String = ""

    var projectName: String? = null

    var projectNo: String? = null

    var location: String? = null

    var constructionUnit: String? = null

    var rate: String? = null

    var projectDate: String? = null

    /*
    * proStatus
    * 1:已开工
    * 2:延期
    * 3：停工
    * */
    var proStatus: String? = null

    /*
    * role
    * 1:施工负责人
    * 2:专职安全管理员
    * 3:技术管理员
    * 4:施工管理员（施工员）
    * 5:施工安全员
    * 6:施工负责人
    * 7:专职安全员
    * 8:技术员
    * 9:安全协管员
    * */
    var role: String? = null

    var closeAudit: String? = null

    var closeTag: String? = null

    /*
    * progressTag
    * 项目进度标签
    * */
    var progressTag: String? = null
}
