/*
 * One serializable step entry; stepId starts empty rather than null.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.model

import java.io.Serializable

class WorkTaskStep : Serializable {
    var stepId = "" //步骤ID
    var stepName : String? = null //步骤名称
    var status : String? = null //完成状态（01未完成；02已完成）
}
