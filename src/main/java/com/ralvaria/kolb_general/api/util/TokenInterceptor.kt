/*
 * Adds an Authorization header to every request, calling the given function anew each time.
 */
package com.ralvaria.kolb_general.api.util

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(val tokenGenerator: () -> String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val authorizedRequestBuilder = chain.request().newBuilder()
        // If the token or header throws IllegalArgumentException, the request still proceeds
        // without the header.
        try {
            authorizedRequestBuilder.addHeader("Authorization", tokenGenerator())
        } catch (throwable: IllegalArgumentException) {
            throwable.printStackTrace()
        }

        return chain.proceed(authorizedRequestBuilder.build())
    }
}
