package com.talrivel.ecsiopCode.interfaces

import com.talrivel.ecsiopCode.module.login.bean.ForgetRequset
import com.talrivel.ecsiopCode.module.login.bean.ForgetResponse
import com.talrivel.ecsiopCode.module.login.bean.LoginRequest
import com.talrivel.ecsiopCode.module.login.bean.LoginResponse
import com.talrivel.ecsiopCode.module.main.bean.HeartBeatRequest
import com.talrivel.ecsiopCode.network.BaseRequest
import com.talrivel.ecsiopCode.service.model.HeartbeatResponse
import com.talrivel.ecsiopCode.version.VersionResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Login
 */
interface LoginApi {

    /**
     * 登录接口
     *
     * @param request
     * @return Observable<LoginResponse>
     */
    @POST("/talrivel/user/login")
    fun doLogin(@Body request: LoginRequest): Observable<LoginResponse>

    /**
     * 获取验证码
     */
    @POST("/talrivel/user/sendCaptcha")
    fun sendCaptcha(@Body request: ForgetRequset): Observable<ForgetResponse>

    /**
     * 忘记密码
     */
    @POST("/talrivel/user/changePwd")
    fun changePwd(@Body request: ForgetRequset): Observable<ForgetResponse>

    /**
     * 上传位置信息
     */
    @POST("/talrivel/user/uploadPosition")
    fun heartbeat(@Body request: HeartBeatRequest): Observable<HeartbeatResponse>

    /**
     * 推送版本更新
     */
    @POST("/talrivel/user/uploadVersion")
    fun checkVersion(@Body baseRequest: BaseRequest): Observable<VersionResponse>
}
