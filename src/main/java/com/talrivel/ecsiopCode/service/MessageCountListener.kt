/*
 * Callback that receives a message count as an integer.
 */
package com.talrivel.ecsiopCode.service

interface MessageCountListener {
    fun changeMessageCount(count: Int)
}
