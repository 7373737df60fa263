package com.ralvaria.kolb_general.api.util

import android.net.TrafficStats
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds an "API-Version: 2" header to every request passing through this interceptor, keeping the
 * rest of the original request unchanged.
 */
class BaseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder().addHeader("API-Version", "2")

        // Tag this thread's network traffic so it is attributed correctly in traffic stats
        TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
        val request = builder.build()
        return chain.proceed(request)

    }
}
