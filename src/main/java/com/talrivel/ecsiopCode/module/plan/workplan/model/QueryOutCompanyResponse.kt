/*
 * Holds the outsourced company list returned by the paged query; it stays empty unless set.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.model

import com.talrivel.ecsiopCode.network.BaseResponse

class QueryOutCompanyResponse : BaseResponse() {
    var companyList : List<WorkTaskOutCompany> = listOf() //外包单位list
}
