/*
 * Produces request signatures by handing a map's fields to native code. sign turns the map into a
 * JSON string, gets a nonce from buildNonce seeded with a random Int, and has buildServerToken
 * build a token over that JSON and nonce with the shared App. The companion keeps one shared
 * handler and the App it signs with. Static helpers return the result either as a Pair or as a
 * Signature. Signing fails unless application (also reachable as context) has been set first.
 */
package com.ralvaria.security

import android.content.Context
import br.com.dalvelio.congasandbongosfree.App
import org.json.JSONObject
import unnamed.KeyHolder
import kotlin.random.Random

class SecurityHandler
{
    private external fun initSecurity(context: Context)

    private external fun buildNonce(challenge: Int): Int

    private external fun buildServerToken(token: String, challenge: Int, context: Context): String

    /**
     * Signs the request's key fields: the token is built over these pairs with a fresh nonce, and
     * both are returned.
     */
    fun sign(data: Map<String, String>): Pair<String, Int>
    {
        // The random Int only seeds the native nonce, and the nonce it returns is used twice: to
        // build the token and as the second value returned, so both describe the same signing.
        val nonce = generateNonce(this, Random.nextInt())
        // JSONObject(data) serialises the map, so the token covers every key and value.
        // application!! throws NullPointerException if no App has been assigned yet.
        return Pair(createServerToken(this, JSONObject(data).toString(), nonce, application!!), nonce)
    }

    class Signature(val token: String, val nonce: Int)

    companion object
    {
        // Stays null until the App assigns itself through this field or through context, since
        // both read and write the same value.
        var application: App? = null

        // App hands itself to the handler under this name.
        var context: App?
            get() = application
            set(value) { application = value }

        // The one handler that getDynamicServerToken and signRequest sign with.
        val instance = SecurityHandler()
        val keyHolder: KeyHolder = KeyHolder(18.toByte())


        @JvmStatic
        fun startSecurity(handler: SecurityHandler, app: App)
        {
            handler.initSecurity(app)
        }

        // Does exactly what startSecurity does.
        @JvmStatic
        fun verify(handler: SecurityHandler, app: App) = startSecurity(handler, app)

        @JvmStatic
        fun getDynamicServerToken(data: Map<String, String>): Pair<String, Int> = instance.sign(data)

        @JvmStatic
        fun signRequest(data: Map<String, String>): Signature =
            instance.sign(data).let { Signature(it.first, it.second) }

        @JvmStatic
        fun generateNonce(handler: SecurityHandler, new: Int): Int
        {
            return handler.buildNonce(new)
        }

        @JvmStatic
        fun createServerToken(handler: SecurityHandler, appId: String, nonce: Int, app: App): String
        {
            return handler.buildServerToken(appId, nonce, app)
        }
    }
}
