/*
 * Builds and caches one Retrofit service instance per interface, using an OkHttp client with
 * RxJava2 and Gson support pointed at UrlManager.host.
 */
package com.talrivel.ecsiopCode.network

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.talrivel.ecsiopCode.network.okhttp.BaseInterceptor
import com.talrivel.ecsiopCode.network.okhttp.OkHttpFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

    private val apiMap = HashMap<String, Any>()

    fun <T> getApi(clazz:Class<T>,interceptorList:List<BaseInterceptor>? = null):T {
        // The class name is the cache key, so interceptorList only takes effect the first time an
        // interface is requested, and later calls return the cached instance.
        return (if (apiMap.containsKey(clazz.name)) apiMap[clazz.name] else initRetrofit(interceptorList).create(clazz).also {
            apiMap[clazz.name] = it!!
        }) as T
    }

    private fun initRetrofit(interceptorList: List<BaseInterceptor>? = null): Retrofit {
        return Retrofit.Builder()
            .client(OkHttpFactory.getOkHttpClient(UrlManager.host, interceptorList
                ?: mutableListOf(RequestParamInterceptor())))
            .baseUrl(UrlManager.host)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
    }
}
