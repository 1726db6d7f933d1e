/*
 * Gathers a project's descriptive strings, the units and managers tied to it, and a list of
 * EngineerDetailsItemResponse entries; every field is nullable and starts as null.
 */
package com.talrivel.ecsiopCode.module.engineer.engeerModel

import com.talrivel.ecsiopCode.network.BaseResponse

class EngineerDetailsResponse:BaseResponse() {
    var location:String? = null//		位置
    var constructionUnit:String? = null//		施工单位
    var projectId:String? = null//		项目ID
    var projectType:String? = null//		项目类型
    var projectName:String? = null//		项目名称
    var projectDate:String? = null//		项目开工时间
    /**
     * Kept as a String, so any arithmetic needs a parse that can fail.
     */
    var rate:String? = null//	项目完成百分比
    var constructionManage:String? = null//	施工负责人
    var supervisorUnit:String? = null//		监理单位
    var supervisorManage:String? = null
    var constructionServeUnit:String? = null
    var constructionServeManage:String? = null
    var proLeader:String? = null//		项目经理
    var buildUnit:String? = null//		建厂单位
    var buildManage:String? = null//		建厂单位工程管理
    var projectDesc:String? = null//		项目描述
    /**
     * Can be null as well as empty, so check both before reading entries.
     */
    var companySubList:List<EngineerDetailsItemResponse>? = null
}
