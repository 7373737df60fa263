/*
 * Lazily builds a Retrofit client for the interface class passed in on the first read of service,
 * then reuses it. Subclasses supply the base URL, the interceptors and, optionally, the timeout.
 */
package com.ralvaria.kolb_general.api.util

import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import unnamed.ApiServiceFactory

abstract class BaseService<T>(private val tClass: Class<T>) {

    abstract fun getBaseUrl(): String

    abstract fun getInterceptors(): List<Interceptor>?

    private var cachedService: T? = null

    open fun getTimeout() = 5

    val service: T
        get() {
            if (cachedService == null) {
                cachedService = buildService()
            }

            return cachedService!!
        }

    private fun buildService(): T {

        val builder = Retrofit.Builder()
                .baseUrl(ApiServiceFactory.onServer(getBaseUrl()))

        val clientBuilder = OkHttpClient.Builder()

        // One timeout bounds both connecting and each read. It is in seconds and is five unless
        // overridden.
        clientBuilder.readTimeout(getTimeout().toLong(), TimeUnit.SECONDS)
        clientBuilder.connectTimeout(getTimeout().toLong(), TimeUnit.SECONDS)

        // Only restricted TLS is allowed, so a plain http base URL cannot connect.
        clientBuilder.connectionSpecs(Collections.singletonList(ConnectionSpec.RESTRICTED_TLS))

        // A null list adds no interceptors. Otherwise they run in list order.
        for (interceptor: Interceptor in getInterceptors() ?: emptyList()) {
            clientBuilder.addInterceptor(interceptor)
        }

        builder.client(clientBuilder.build())
        // Scalars is registered before Gson, so String and primitive bodies never reach Gson.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create())

        return builder
                .build()
                .create(tClass)
    }

}
