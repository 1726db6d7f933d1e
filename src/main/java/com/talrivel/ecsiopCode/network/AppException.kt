/*
 * Exception that carries a numeric code next to its message.
 */
package com.talrivel.ecsiopCode.network

class AppException (val code: Int, message: String) : Exception(message)
