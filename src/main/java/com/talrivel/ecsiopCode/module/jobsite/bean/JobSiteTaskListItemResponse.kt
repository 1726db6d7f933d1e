/*
 * One point as latitude and longitude text, without BaseResponse.
 */
package com.talrivel.ecsiopCode.module.jobsite.bean

class JobSiteTaskListItemResponse {
    var latitude: String? = null
    var longitude: String? = null
}
