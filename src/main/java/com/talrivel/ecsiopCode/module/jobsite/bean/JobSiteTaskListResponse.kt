/*
 * Carries the track positions drawn by MapTaskTrackActivity; a null positionList there means
 * nothing is drawn.
 */
package com.talrivel.ecsiopCode.module.jobsite.bean

import com.talrivel.ecsiopCode.network.BaseResponse

class JobSiteTaskListResponse : BaseResponse() {
    var positionList: List<JobSiteTaskListItemResponse>? = null
}
