/*
 * Adds a common header set to every OkHttp request, rebuilding the map on each call so the current
 * stored values are sent.
 */
package com.calleza.aichat.request

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    private fun addHeaders(
        builder: Request.Builder,
        hashMap: HashMap<String, String>
    ): Request.Builder {
        val keys = hashMap.keys
        for (key in keys) {
            val value = hashMap[key]
            // addHeader appends rather than replaces, so a header already on the request is sent
            // twice.
            builder.addHeader(key, value!!)
        }
        return builder
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        return chain.proceed(addHeaders(builder, HeaderInterceptorData().publicRequestMap).build())
    }
}
