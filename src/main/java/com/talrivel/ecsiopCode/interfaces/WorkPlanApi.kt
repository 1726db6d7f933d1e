package com.talrivel.ecsiopCode.interfaces

import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeAddRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeAddResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeAuditRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeAuditResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeDeleteRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeDeleteResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeListRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeListResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemePlanInfoRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemePlanInfoResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 *    Describe : 工作方案相关接口
 *
 */
interface WorkPlanApi {
    //我的工作方案列表
    @POST("/talrivel/workPlan/getList")
    fun getWorkPlanList(@Body request: SchemeListRequest): Observable<SchemeListResponse>

    //方案审核
    @POST("/talrivel/workPlan/auditWorkPlan")
    fun workPlanAudit(@Body request: SchemeAuditRequest): Observable<SchemeAuditResponse>

    //添加和修改方案
    @POST("/talrivel/workPlan/addWorkPlan")
    fun addWorkPlan(@Body request: SchemeAddRequest): Observable<SchemeAddResponse>

    //删除方案
    @POST("/talrivel/workPlan/delWorkPlan")
    fun delWorkPlan(@Body request: SchemeDeleteRequest): Observable<SchemeDeleteResponse>

    //获取方案信息
    @POST("/talrivel/workPlan/getWorkPlanInfo")
    fun getWorkPlanInfo(@Body request: SchemePlanInfoRequest): Observable<SchemePlanInfoResponse>
}
