/*
 * Carries a project ID with an audit result and remark, all nullable strings that start as null.
 */
package com.talrivel.ecsiopCode.module.engineer.engeerModel

import com.talrivel.ecsiopCode.network.BaseRequest

class EngineerCompletedAuditRequest:BaseRequest() {
    var projectId : String? = null//	项目ID
    var auditResult: String? = null//	审核结果
    var auditRemark: String? = null//	审核意见
}
