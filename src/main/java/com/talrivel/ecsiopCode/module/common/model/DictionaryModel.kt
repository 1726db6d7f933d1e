package com.talrivel.ecsiopCode.module.common.model

/**
 * 数据字典列表
 */
class DictionaryModel(
    /**
     * 数据字典名称
     */
    val name: String,
    pos: Int
)
