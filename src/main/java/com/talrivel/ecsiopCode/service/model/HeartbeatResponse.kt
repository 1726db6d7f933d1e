package com.talrivel.ecsiopCode.service.model

import com.talrivel.ecsiopCode.network.BaseResponse

/**
 * 心跳返回数据实体类
 */
class HeartbeatResponse : BaseResponse()
