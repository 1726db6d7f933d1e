/*
 * Retrofit endpoint declarations for inspection tasks, all POSTs under the check path with the
 * request object as body. Each method returns an RxJava Observable, which Retrofit's RxJava
 * adapter sends only when subscribed. Status changes and item saves reply with a plain
 * BaseResponse, so callers get back only the common result fields.
 */
package com.talrivel.ecsiopCode.interfaces

import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteAddCheckTaskRequest
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteTaskListResponse
import com.talrivel.ecsiopCode.module.plan.bean.PlanListRequest
import com.talrivel.ecsiopCode.module.plan.bean.PlanListResponse
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckItemInfoRequest
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckItemInfoResponse
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskInfoRequest
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskInfoResponse
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskListRequest
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskListResponse
import com.talrivel.ecsiopCode.module.plan.checkplan.model.SaveCheckItemRequest
import com.talrivel.ecsiopCode.module.plan.checkplan.model.SaveCheckTaskStatusRequest
import com.talrivel.ecsiopCode.network.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Two methods borrow types from other modules. getProjectList uses the plan list types.
 * getMapCheckList sends a JobSiteAddCheckTaskRequest, the same request type TaskMapApi uses for
 * work-position lookup and for adding a check task, and gets back a job site task list.
 */
interface CheckTaskApi {

    /**
     * 获取检查任务列表
     */
    @POST("/talrivel/check/getCheckList")
    fun getTaskList(@Body request: CheckTaskListRequest): Observable<CheckTaskListResponse>


    /**
     * 修改检查任务条目状态
     */
    @POST("/talrivel/check/changeCheckStatus")
    fun changeCheckStatus(@Body request: SaveCheckTaskStatusRequest): Observable<BaseResponse>


    /**
     * 获取检查计划信息
     */
    @POST("/talrivel/check/getCheckInfo")
    fun getCheckInfo(@Body request: CheckTaskInfoRequest): Observable<CheckTaskInfoResponse>


    /**
     * 获取检查列表条目详细
     */
    @POST("/talrivel/check/getCheckItemInfo")
    fun getCheckItemInfo(@Body request: CheckItemInfoRequest): Observable<CheckItemInfoResponse>

    /**
     * 获取检查计划List
     */
    @POST("/talrivel/check/getProjectList")
    fun getProjectList(@Body request: PlanListRequest): Observable<PlanListResponse>

    /**
     *保存检查列表条目
     */
    @POST("/talrivel/check/saveCheckItem")
    fun saveCheckItem(@Body request: SaveCheckItemRequest): Observable<BaseResponse>


    /**
     *根据经纬度获取位置检查
     */
    @POST("/talrivel/check/getCheckPosition")
    fun getMapCheckList(@Body request: JobSiteAddCheckTaskRequest): Observable<JobSiteTaskListResponse>
}
