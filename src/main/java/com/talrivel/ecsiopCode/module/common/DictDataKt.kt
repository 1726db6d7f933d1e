@file:JvmName("DictDataKt")

package com.talrivel.ecsiopCode.module.common

// 外包单位类型
const val outCompanyType01 = "01" // 劳务
const val outCompanyType02 = "02"// 专业
const val outCompanyType03 = "03"// 劳务专业分包
// 风险级别
const val riskLevel0 = "0" // 无风险
/**
 * These must equal the riskLevelList codes in DictData; the order is inverted here too.
 */
const val riskLevel1 = "1" // 五级
const val riskLevel2 = "2"// 四级
const val riskLevel3 = "3"// 三级
const val riskLevel4 = "4"// 二级
const val riskLevel5 = "5"// 一级
