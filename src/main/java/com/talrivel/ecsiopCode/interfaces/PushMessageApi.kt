/*
 * Notice endpoints: both take an UnReadRequest; the list call returns UnReadResponse and the info
 * call a ReadItemDetailsResponse.
 */
package com.talrivel.ecsiopCode.interfaces

import com.talrivel.ecsiopCode.module.notification.bean.ReadItemDetailsResponse
import com.talrivel.ecsiopCode.module.notification.bean.UnReadRequest
import com.talrivel.ecsiopCode.module.notification.bean.UnReadResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each method yields an Observable that sends its POST when subscribed.
 */
interface PushMessageApi {

    /**
     * 推送消息列表或查询详情
     */
    @POST("/talrivel/notice/getNoticeList")
    fun getNoticeList(@Body request: UnReadRequest): Observable<UnReadResponse>

    /**
     * 推送消息列表或查询详情
     */
    @POST("/talrivel/notice/getNoticeInfo")
    fun getNoticeInfo(@Body request: UnReadRequest): Observable<ReadItemDetailsResponse>
}
