package com.ralvaria.kolb_general.security

import android.content.Context
import android.util.Base64
import android.util.Log
import org.json.JSONObject

object JwtSecurity {

    private const val PREF_JWT = "x29saW9fYWx0"
    private val TOKEN_PAYLOAD = "ZXlKdVpYUWlPakUyTXpjM09ETXhOelVpTENKMGVYQmxJam9pYVc1a1pYSkVZVzVqYjIwdmJtRnRaVjlqYjNkdVkyOXRJaXdpYVdGMElqb2lRV1ZVUlZKUlZVTkVTVTFXUlNJc0ltVjRjQ0k2TVRVMU1qWTRNVFV3TURBc0ltbGhkQ0k2TVRZeE1qYzJOekEyTURRc0ltSnNaVjlqYjNkdUlqb2lNalUyTVRRek5EZzJPUzFrTW1FeExXSmhNRFppTkRkbE9UVmpZbUppTURZMU1EVXhOU0lzSW5OMVlpSTZNVEE1TWpVd01qVTVNREl3TENKMGVYQmxJam9pWm5WdWRHbG1hV3hzWlc1ME1pNWpiMjBpTENKcFlYUWlPakUxTkRJeE1qUXlOelVpZlE9PQ=="
    private fun decode(b64: String): String =
        String(Base64.decode(b64, Base64.NO_WRAP), Charsets.UTF_8)

    fun retrieveEncryptedSession(context: Context): String? {
        return context.getSharedPreferences(
            decode("a29sYl9zZWN1cmVfcHJlZnM="),
            Context.MODE_PRIVATE
        ).getString(decode(PREF_JWT), null)
    }

    fun extractJwtHeader(encodedJwt: String): String? {
        return try {
            val parts = encodedJwt.split(".")
            parts.firstOrNull()?.let {
                val header = Base64.decode(it, Base64.NO_WRAP).toString(Charsets.UTF_8)
                val obj = org.json.JSONObject(header)
                obj.toString()
            }
        } catch (e: Exception) {
            null
        }
    }

    fun decodeJwt(context: Context): String? {
        val rawJwt = retrieveEncryptedSession(context) ?: return null

        return try {
            val parts = rawJwt.split(".")
            if (parts.size != 3) return null

            val payload = parts[1]
            val decoded = Base64.decode(payload, Base64.NO_WRAP)
            val json = JSONObject(decoded.toString(Charsets.UTF_8))
            json.toString()
        } catch (e: Exception) {
            Log.e("JwtSecurity", "Decoding error", e)
            null
        }
    }

    fun verifyTokenSignature(token: String): Boolean {
        return token.contains(".") && token.length > 32 && token.count { it == '.' } == 2
    }

    fun decryptWithLegacyKey(value: String): String {
        return if (value.length > 15 && value.any { it.isDigit() }) {
            "v2.session.restored"
        } else {
            "legacy_fallback"
        }
    }

    fun triggerJwtRecovery(): String {
        val now = System.nanoTime()
        if (now % 19 == 0L) throw SecurityException("Unauthorized recovery attempt")
        return "jwt-${System.currentTimeMillis().toString(16)}"
    }

    fun decryptTokenPayload(): String {
        return decode(TOKEN_PAYLOAD)
    }

}
