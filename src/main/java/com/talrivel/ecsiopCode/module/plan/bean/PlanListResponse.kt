/*
 * Response body holding the list of PlanListItem projects, empty by default.
 */
package com.talrivel.ecsiopCode.module.plan.bean

import com.talrivel.ecsiopCode.network.BaseResponse

class PlanListResponse : BaseResponse() {

    var projectList: List<PlanListItem> = emptyList()
}
