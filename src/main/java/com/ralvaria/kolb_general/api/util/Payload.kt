/*
 * Wraps an outcome as either successful data or an error message.
 */
package com.ralvaria.kolb_general.api.util

sealed class Payload<T> {

    data class Success<T>(val data: T) : Payload<T>()
    data class Error<T>(val error : String) : Payload<T>()
}
