/*
 * Request naming a task and the acting role; both start null.
 */
package com.talrivel.ecsiopCode.module.jobsite.bean

import com.talrivel.ecsiopCode.network.BaseRequest

class JobSiteMapCheckRequest : BaseRequest() {
    var taskId: String? = null
    var roleId: String? = null
}
