/*
 * Holds fixed label-to-code dictionaries for outsourcing company type, risk level and check
 * result. It offers lookups by code and matching top-level code constants, which must stay in sync
 * with the lists.
 */
package com.talrivel.ecsiopCode.module.common

import com.talrivel.ecsiopCode.module.common.model.DictModel

object DictData {
    // 外包单位类型
    val outCompanyTypeList = listOf(
        DictModel("劳务分包", "01"),
        DictModel("专业分包", "02"),
        DictModel("劳务和专业分包", "03")
    )

    // 风险级别
    val riskLevelList = listOf(
        DictModel("无风险", "0"),
        DictModel("五级", "1"),
        DictModel("四级", "2"),
        DictModel("三级", "3"),
        DictModel("二级", "4"),
        DictModel("一级", "5")
    )

    // 检查结果
    val checkResultList = listOf(
        DictModel("没问题", "0"),
        DictModel("一般问题", "1"),
        DictModel("严重问题", "2"),
        DictModel("特别严重问题", "3"),
        DictModel("不涉及", "4")
    )


    /**
     * Each lookup returns the first entry whose code equals the argument, or null for a null or
     * unknown code; getOutCompanyType("04") gives null.
     */
    fun getOutCompanyType(code: String?): DictModel? = outCompanyTypeList.find { it.dictCode == code }
    fun getRiskLevel(code: String?): DictModel? = riskLevelList.find { it.dictCode == code }
    fun getCheckResult(code: String?): DictModel? = checkResultList.find { it.dictCode == code }
}


// 外包单位类型
const val outCompanyType01 = "01" // 劳务
const val outCompanyType02 = "02"// 专业
const val outCompanyType03 = "03"// 劳务专业分包
// 风险级别
const val riskLevel0 = "0" // 无风险
/**
 * Risk codes run opposite to the level number: code 1 is 五级 and code 5 is 一级, as in riskLevelList.
 */
const val riskLevel1 = "1" // 五级
const val riskLevel2 = "2"// 四级
const val riskLevel3 = "3"// 三级
const val riskLevel4 = "4"// 二级
const val riskLevel5 = "5"// 一级
