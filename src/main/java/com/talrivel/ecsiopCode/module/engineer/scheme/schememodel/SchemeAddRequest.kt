/*
 * All fields are nullable text, including riskLevel, so the 1 to 5 range and the date format are
 * not checked here.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.schememodel

import com.talrivel.ecsiopCode.network.BaseRequest

/**
 * Adds a plan, or modifies it when workPlanId is set. Dates are "yyyy-MM-dd" text.
 */
class SchemeAddRequest : BaseRequest() {
    var workPlanId: String? = null //方案ID 新增不传
    var projectId: String? = null //项目ID
    var startDate: String? = null //开始日期
    var endDate: String? = null //结束日期
    var riskLevel: String? = null //风险等级 1~5
    var workPlanDesc: String? = null //方案说明
}
