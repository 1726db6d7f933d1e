/*
 * Response wrapping the check task list, empty rather than null by default.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.model

import com.talrivel.ecsiopCode.network.BaseResponse

class CheckTaskListResponse : BaseResponse() {

    /*
    * 任务列表
    * */
    var checkList : List<CheckTaskListItem> = emptyList()
}
