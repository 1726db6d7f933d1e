package com.talrivel.ecsiopCode

/**
 * 角色信息：名称、角色id、所属单位
 */
data class AppRole(val name: String, val roleId: String, val unit: String)
