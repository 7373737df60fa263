package com.ralvaria.security

import android.content.Context
import br.com.dalvelio.congasandbongosfree.App
import unnamed.KeyHolder

/**
 * The native methods are instance members, so each static helper takes the handler whose native
 * state it works on.
 */
class SecurityHandler
{
    private external fun initSecurity(context: Context)

    private external fun buildNonce(challenge: Int): Int

    private external fun buildServerToken(token: String, challenge: Int, context: Context): String

    companion object
    {
        var application: App? = null
        val keyHolder: KeyHolder = KeyHolder(18.toByte())


        @JvmStatic
        fun startSecurity(handler: SecurityHandler, app: App)
        {
            // Passes the App as the Context the native side is given.
            handler.initSecurity(app)
        }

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
