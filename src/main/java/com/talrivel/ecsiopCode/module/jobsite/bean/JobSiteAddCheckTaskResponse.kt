/*
 * Adds the checkId a response returns to the fields BaseResponse already carries.
 */
package com.talrivel.ecsiopCode.module.jobsite.bean

import com.talrivel.ecsiopCode.network.BaseResponse

class JobSiteAddCheckTaskResponse : BaseResponse() {
    var checkId: String? = null
}
