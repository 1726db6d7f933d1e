package com.talrivel.ecsiopCode.network

/**
 * 请求基类：公共参数由 RequestParamInterceptor 统一添加
 */
open class BaseRequest
