package com.talrivel.ecsiopCode.module.notification.bean

import com.talrivel.ecsiopCode.network.BaseResponse

class UnReadResponse : BaseResponse() {
    var noticeList: List<UnReadItemResponse>? = null
}
