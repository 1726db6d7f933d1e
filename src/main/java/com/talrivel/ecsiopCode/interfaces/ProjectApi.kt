package com.talrivel.ecsiopCode.interfaces

import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerChangeRateRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerChangeRateResponse
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerCompletedAuditRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerCompletedAuditResponse
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerCompletedDetailsRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerCompletedDetailsResponse
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerCompletedRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerCompletedResponse
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerDetailsRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerDetailsResponse
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  项目的API
 */
interface ProjectApi {

    /**
     * 获取用户的项目列表
     */
    @POST("/talrivel/project/getProjectList")
    fun getEngineerList(@Body request: EngineerRequest): Observable<EngineerResponse>

    /**
     * 当前项目的详细内容
     */
    @POST("/talrivel/project/getProjectInfo")
    fun getEngineerDetails(@Body request: EngineerDetailsRequest): Observable<EngineerDetailsResponse>

    /**
     * 工地竣工
     */
    @POST("/talrivel/project/completedProject")
    fun submitCompleted(@Body request: EngineerCompletedRequest): Observable<EngineerCompletedResponse>

    /**
     * 竣工详情
     */
    @POST("/talrivel/project/completedInfo")
    fun submitCompletedDetails(@Body request: EngineerCompletedDetailsRequest): Observable<EngineerCompletedDetailsResponse>

    /**
     * 竣工审核
     */
    @POST("/talrivel/project/completedAudit")
    fun submitCompletedAudit(@Body request: EngineerCompletedAuditRequest): Observable<EngineerCompletedAuditResponse>

    /**
     * 更改利润率
     */
    @POST("/talrivel/project/changeRate")
    fun changeRate(@Body request: EngineerChangeRateRequest): Observable<EngineerChangeRateResponse>
}
