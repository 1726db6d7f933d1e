/*
 * Request naming one check step by its check id and step id.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.model

import com.talrivel.ecsiopCode.network.BaseRequest

class CheckItemInfoRequest(val checkId: String, val stepId: String) : BaseRequest()
