/*
 * Wraps a list of job site tasks; taskList starts empty rather than null.
 */
package com.talrivel.ecsiopCode.module.jobsite.bean

import com.talrivel.ecsiopCode.network.BaseResponse

class JobSiteResponse : BaseResponse() {
    var taskList: List<JobSiteItemResponse> = emptyList()
}
