package com.talrivel.ecsiopCode.module.plan.workplan.model

import com.talrivel.ecsiopCode.filemanager.model.FileModel
import com.talrivel.ecsiopCode.network.BaseResponse

class WorkTaskStepDetailResponse : BaseResponse() {
    var stepName : String? = null //步骤名称
    var demand : String? = null //要求
    var content : String? = null //内容
    var status : String? = null //完成状态（01未完成；02已完成）
    var photoList : List<FileModel> = listOf() //照片列表
    var photoTag : String? = null //是否需要拍照标识位（默认为空可拍照， 0 文字描述，1 现场拍照）

    /**
     * True only when photoTag is "1"; null, "0" or any other value gives false.
     */
    fun requirdPhoto() : Boolean = photoTag == "1" //是否需要拍照标识位（默认为空可拍照， 0 文字描述，1 现场拍照）
}
