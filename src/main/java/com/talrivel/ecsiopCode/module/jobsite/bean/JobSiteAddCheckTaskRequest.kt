/*
 * Carries the role, a position as latitude and longitude strings, and the task id; all start null.
 */
package com.talrivel.ecsiopCode.module.jobsite.bean

import com.talrivel.ecsiopCode.network.BaseRequest

/**
 * Also used with only taskId set to query the track points of a task or check.
 */
class JobSiteAddCheckTaskRequest : BaseRequest() {
    var roleId: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var taskId: String? = null
}
