package com.talrivel.ecsiopCode.interfaces

import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteAddCheckTaskRequest
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteAddCheckTaskResponse
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteMapCheckRequest
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteRequest
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteResponse
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteTaskListResponse
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskListResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 地图接口
 */
interface TaskMapApi {

    /**
     * 工单list列表
     *
     * @param request
     * @return Observable<JobSiteResponse>
     */
    @POST("/talrivel/taskMap/getTaskList")
    fun getTaskList(@Body request: JobSiteRequest): Observable<JobSiteResponse>

    /**
     * 工单查询
     */
    @POST("/talrivel/task/getWorkPosition")
    fun getMapTaskList(@Body request: JobSiteAddCheckTaskRequest): Observable<JobSiteTaskListResponse>

    /**
     * 检查列表
     */
    @POST("/talrivel/taskMap/getCheckList")
    fun getMapCheckList(@Body request: JobSiteMapCheckRequest): Observable<CheckTaskListResponse>

    /**
     * 添加检查任务
     */
    @POST("/talrivel/taskMap/addCheckTask")
    fun addMapCheckTask(@Body request: JobSiteAddCheckTaskRequest): Observable<JobSiteAddCheckTaskResponse>
}
