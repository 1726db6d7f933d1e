/*
 * Single-method callback that hands over one result value and can be written as a lambda.
 */
package com.talrivel.ecsiopCode.base

fun interface ResultListener<T> {
	fun onCall(t: T)
}
