/*
 * Adds to BaseRequest a single project ID that stays null until assigned.
 */
package com.talrivel.ecsiopCode.module.engineer.engeerModel

import com.talrivel.ecsiopCode.network.BaseRequest

class EngineerCompletedRequest:BaseRequest() {
    var projectId:String? = null//项目ID
}
