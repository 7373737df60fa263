/*
 * Delegates to SecurityHandler.getDynamicServerToken and returns its string-and-int pair
 * unchanged.
 */
package br.com.dalvelio.congasandbongosfree.api

import com.ralvaria.security.SecurityHandler
import kotlin.Pair

suspend fun fetchToken(data: Map<String, String>): Pair<String, Int> {
    return SecurityHandler.getDynamicServerToken(data)
}
