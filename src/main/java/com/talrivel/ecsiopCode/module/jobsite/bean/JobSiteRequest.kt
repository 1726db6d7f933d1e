/*
 * Request carrying only the role id, which is null until set.
 */
package com.talrivel.ecsiopCode.module.jobsite.bean

import com.talrivel.ecsiopCode.network.BaseRequest

class JobSiteRequest : BaseRequest() {
    var roleId: String? = null
}
