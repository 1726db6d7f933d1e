/*
 * Hands out Retrofit service proxies for each backend area. Every property is a getter, so each
 * read calls RetrofitUtils.getApi again. Only the download service is requested with an extra
 * DownloadParamInterceptor; the rest use RetrofitUtils' default setup.
 */
package com.talrivel.ecsiopCode.interfaces

import com.talrivel.ecsiopCode.network.RetrofitUtils
import com.talrivel.ecsiopCode.network.download.DownloadParamInterceptor

object ApiUtils {
    /**
     * Whether repeated reads return the same instance is decided by RetrofitUtils.
     */
    val loginApi: LoginApi
        get() = RetrofitUtils.getApi(LoginApi::class.java)

    /**生成项目apis */
    val projectApi: ProjectApi
        get() = RetrofitUtils.getApi(ProjectApi::class.java)

    /**工作计划 */
    val workPlanApi: WorkPlanApi
        get() = RetrofitUtils.getApi(WorkPlanApi::class.java)

    /***工地task任务*/
    val workTaskPlanApi: WorkTaskApi
        get() = RetrofitUtils.getApi(WorkTaskApi::class.java)

    /**检查任务 */
    val checkTaskPlanApi: CheckTaskApi
        get() = RetrofitUtils.getApi(CheckTaskApi::class.java)

    /**工地Map */
    val taskMapApi: TaskMapApi
        get() = RetrofitUtils.getApi(TaskMapApi::class.java)

    /**一般API */
    val generalApi: GeneralApi
        get() = RetrofitUtils.getApi(GeneralApi::class.java)

    /**推送消息API */
    val pushMessageApi: PushMessageApi
        get() = RetrofitUtils.getApi(PushMessageApi::class.java)

    /** 下载*/
    val downloadApi: DownloadApi
        get() = RetrofitUtils.getApi(DownloadApi::class.java, listOf(DownloadParamInterceptor()))

    /** 档案*/
    val archivesApi: ArchivesApi
        get() = RetrofitUtils.getApi(ArchivesApi::class.java)
}
