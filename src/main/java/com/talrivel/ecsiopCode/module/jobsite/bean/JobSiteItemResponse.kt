/*
 * Holds one job site task as nullable strings: ids, statuses, type, risk level, place and
 * coordinates, all of which stay null when absent.
 */
package com.talrivel.ecsiopCode.module.jobsite.bean

import com.talrivel.ecsiopCode.network.BaseResponse

class JobSiteItemResponse : BaseResponse() {
    var jgStatus: String? = null
    var jlStatus: String? = null
    /**
     * Latitude and longitude are kept as text rather than numbers.
     */
    var latitude: String? = null
    var longitude: String? = null
    var projectType: String? = null
    var riskLevel: String? = null
    var taskId: String? = null
    var taskNo: String? = null
    var workPlace: String? = null
    var workStatus: String? = null
}
