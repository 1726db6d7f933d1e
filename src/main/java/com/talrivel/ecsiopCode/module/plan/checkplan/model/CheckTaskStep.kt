/*
 * Serializable step of a check task: its id, name and status.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.model

import java.io.Serializable

class CheckTaskStep : Serializable {

    var stepId: String = ""

    var stepName: String? = null

    var status: String? = null
}
