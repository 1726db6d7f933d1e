/*
 * Carries a paging request for the outsourced company list, with an optional company-name filter.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.model

import com.talrivel.ecsiopCode.network.BaseRequest

class QueryOutCompanyRequest(pageNum: Int , pageSize: Int) : BaseRequest(){
    /**
     * Sent as text, so page 1 goes out as "1".
     */
    val pageNum = pageNum.toString()     //第n页 第一页传1
    val pageSize = pageSize.toString() //独行显示条数
    var companyName : String? = null //搜索 搜索条件为单位名称 可以不传
}
