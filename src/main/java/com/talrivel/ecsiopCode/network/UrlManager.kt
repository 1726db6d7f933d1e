/*
 * Holds the server host and the REST path prefixes, and host is reread from the ecsiop.host system
 * property on every access, with a built-in fallback.
 */
package com.talrivel.ecsiopCode.network

object UrlManager {
    val host:String
        get() {
            return System.getProperty("ecsiop.host", "http://203.0.113.10:18090/")
        }

    //盘点
    const val MATERIAL_PREFIX = "/mesfx/rest/stoBill"

    //外发
    const val APPROPRIATION_PREFIX = "/mesfx/rest/appropriationbill"

    //产品发布
    const val PRODUCT_PREFIX = "/mesfx/rest/product"
}
