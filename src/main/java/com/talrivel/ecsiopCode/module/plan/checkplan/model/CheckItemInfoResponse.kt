/*
 * Response describing one check item: its name, result code, memo, attached photos and edit flag.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.model

import com.talrivel.ecsiopCode.filemanager.model.FileModel
import com.talrivel.ecsiopCode.network.BaseResponse

class CheckItemInfoResponse : BaseResponse() {

    var itemName: String? = null

    /*
    * checkResult
    * 0:合格确认
    * 1:发现问题
    * */
    var checkResult: String? = null

    var checkMemo: String? = null

    /**
     * Defaults to an empty list, so it is never null even when no photos exist.
     */
    var photoList: List<FileModel> = emptyList()

    /*
    * isEdit
    * 0:可以编辑
    * 1:不能编辑
    * */
    var isEdit: String? = null
}
