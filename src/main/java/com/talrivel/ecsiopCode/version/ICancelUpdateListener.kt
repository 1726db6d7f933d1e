/*
 * Single cancel() callback for an update flow.
 */
package com.talrivel.ecsiopCode.version

interface ICancelUpdateListener {
    fun cancel()
}
