/*
 * Wraps a nullable list of EngineerItemResponse rows, which stays null until assigned.
 */
package com.talrivel.ecsiopCode.module.engineer.engeerModel

import com.talrivel.ecsiopCode.network.BaseResponse

class EngineerResponse:BaseResponse() {
    var projectList: List<EngineerItemResponse>? = null

}
