/*
 * Declares the Retrofit POST endpoints for work tasks. Each method sends its request object as the
 * call body and returns an RxJava Observable, and the request is only made once that Observable is
 * subscribed. The read calls map to their own response types, while the three save calls return a
 * bare BaseResponse. Every path starts with a slash, so Retrofit resolves it against the host root
 * of the base URL and drops any path segment the base URL carries.
 */
package com.talrivel.ecsiopCode.interfaces

import com.talrivel.ecsiopCode.module.plan.bean.PlanListRequest
import com.talrivel.ecsiopCode.module.plan.bean.PlanListResponse
import com.talrivel.ecsiopCode.module.plan.workplan.model.QueryOutCompanyRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.QueryOutCompanyResponse
import com.talrivel.ecsiopCode.module.plan.workplan.model.SaveOutCompanyRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.SaveWorkTaskStatusRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.SaveWorkTaskStepRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskInfoRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskInfoResponse
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskListRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskListResponse
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskStepDetailRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskStepDetailResponse
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskStepListRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskitemListResponse
import com.talrivel.ecsiopCode.network.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 *    Describe :工作计划任务相关接口
 *
 */
interface WorkTaskApi {
    /**
     * Lists projects under the task path, but takes the plan module's list request and response
     * types rather than the work-task models used by the other calls.
     */
    @POST("/talrivel/task/getProjectList")
    fun getProjectList(@Body request: PlanListRequest): Observable<PlanListResponse>

    /**
     * 我的任务列表
     */
    @POST("/talrivel/task/getTaskList")
    fun getTaskList(@Body request: WorkTaskListRequest): Observable<WorkTaskListResponse>

    /**
     * 获取指定任务信息
     */
    @POST("/talrivel/task/getTaskInfo")
    fun getTaskInfo(@Body request: WorkTaskInfoRequest): Observable<WorkTaskInfoResponse>

    /**
     * 获取某任务步骤列表
     */
    @POST("/talrivel/task/getTaskItemList")
    fun getTaskItemList(@Body request: WorkTaskStepListRequest): Observable<WorkTaskitemListResponse>

    /**
     * 保存状态等信息
     */
    @POST("/talrivel/task/saveTaskStatus")
    fun saveTaskStatus(@Body request: SaveWorkTaskStatusRequest): Observable<BaseResponse>


    /**
     * 获取某步骤信息
     */
    @POST("/talrivel/task/getTaskItemInfo")
    fun getTaskItemInfo(@Body request: WorkTaskStepDetailRequest): Observable<WorkTaskStepDetailResponse>

    /**
     * 保存某个步骤的信息
     */
    @POST("/talrivel/task/saveTaskItem")
    fun saveTaskItem(@Body request: SaveWorkTaskStepRequest): Observable<BaseResponse>

    /**
     * 查询外委公司
     */
    @POST("/talrivel/task/getOutCompanyList")
    fun getOutCompanyList(@Body request: QueryOutCompanyRequest): Observable<QueryOutCompanyResponse>

    /**
     * 保存外委公司
     */
    @POST("/talrivel/task/saveOutCompany")
    fun saveOutCompany(@Body request: SaveOutCompanyRequest): Observable<BaseResponse>
}
