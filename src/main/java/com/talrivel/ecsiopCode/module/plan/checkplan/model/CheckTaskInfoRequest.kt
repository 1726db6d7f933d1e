/*
 * Request for one check task's details, identified only by its check id.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.model

import com.talrivel.ecsiopCode.network.BaseRequest

class CheckTaskInfoRequest(val checkId: String) : BaseRequest()
