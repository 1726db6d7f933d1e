/*
 * Holds the task list items returned by the server; the list defaults to empty.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.model

import com.talrivel.ecsiopCode.network.BaseResponse

class WorkTaskListResponse : BaseResponse() {
    var taskList : List<WorkTaskListItem> = listOf()
}
