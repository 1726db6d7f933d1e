/*
 * Top-level codes for the arriveTag value that decides which buttons are enabled.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.model

const val arriveTag0 = "0" //  0  完成按钮可用，现场到位不可用
const val arriveTag1 = "1" //  1  完成按钮不可用，现场到位可用
const val arriveTag2 = "2" //  2  完成按钮不可用，现场到位不可用
