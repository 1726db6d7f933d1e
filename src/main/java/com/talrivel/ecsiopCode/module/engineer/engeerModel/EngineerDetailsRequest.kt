/*
 * Extends BaseRequest with one project ID, nullable and null by default.
 */
package com.talrivel.ecsiopCode.module.engineer.engeerModel

import com.talrivel.ecsiopCode.network.BaseRequest

class EngineerDetailsRequest:BaseRequest() {
    var projectId:String ? =null//	项目ID
}
