/*
 * Declares the three levels of archive directory lookups, each a POST whose body is the given
 * request object.
 */
package com.talrivel.ecsiopCode.interfaces

import com.talrivel.ecsiopCode.module.archives.model.ArchivesLevel1Response
import com.talrivel.ecsiopCode.module.archives.model.ArchivesLevel2Response
import com.talrivel.ecsiopCode.module.archives.model.ArchivesLevelRequest
import com.talrivel.ecsiopCode.module.plan.bean.PlanListRequest
import com.talrivel.ecsiopCode.module.plan.bean.PlanListResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The third level reuses the plan list request and response types rather than archive-specific
 * ones.
 */
interface ArchivesApi {

    /**
     * 档案一级目录list
     */
    @POST("/talrivel/archives/getFileTypeList")
    fun getFileTypeList(@Body request: ArchivesLevelRequest): Observable<ArchivesLevel1Response>

    /**
     * 档案二级目录list
     */
    @POST("/talrivel/archives/getSubFileTypeList")
    fun getSubFileTypeList(@Body request: ArchivesLevelRequest): Observable<ArchivesLevel2Response>

    /**
     * 档案三级目录list
     */
    @POST("/talrivel/archives/getProjectList")
    fun getProjectList(@Body request: PlanListRequest): Observable<PlanListResponse>
}
