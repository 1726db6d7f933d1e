/*
 * Describes one outsourced company on a work task. Being Serializable, it can be put into an
 * Intent extra or a Bundle.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.model

import java.io.Serializable

class WorkTaskOutCompany : Serializable {
    var companyId : String? = null //外包单位id
    var companyName : String? = null //外包单位名称
    var type : String? = null //外包单位类型 字典值
    var personCount : String? = null //外包单位人数
}
