/*
 * Request saving one check step's result and memo, keyed by check id and step id.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.model

import com.talrivel.ecsiopCode.network.BaseRequest

class SaveCheckItemRequest(val checkId: String, val stepId: String) : BaseRequest() {
    /*
    * checkResult
    * 0:合格确认
    * 1:发现问题
    * */
    var checkResult: String? = null

    var checkMemo: String? = null
}
