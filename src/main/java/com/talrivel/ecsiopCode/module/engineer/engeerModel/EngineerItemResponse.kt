package com.talrivel.ecsiopCode.module.engineer.engeerModel

import com.talrivel.ecsiopCode.network.BaseResponse

/**
 * One row shown by EngineerAdapter. progressTag and closeTag must equal "1" exactly to show their
 * button. closeAudit hides only on "0".
 */
class EngineerItemResponse:BaseResponse() {
    var role:String? = null
    var projectId:String? = null//		项目ID
    var projectName:String? = null//		项目名称
    var projectNo:String? = null//		项目编号
    var location:String? = null//		位置
    var projectDate:String? = null//		项目开工时间
    var constructionUnit:String? = null//		施工单位
    var rate:String? = null//	项目完成百分比
    var proStatus:String? = null//		项目状态
    var closeTag:String? = null//		关闭标记 0=不显示关闭按钮 1=显示关闭按钮
    var progressTag:String? = null//		进行中标记 0=不显示进行中按钮 1=显示进行中按钮
    var closeAudit:String? = null//		审核标记 0=不显示审核按钮 1=显示审核按钮
}
