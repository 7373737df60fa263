package com.ralvaria.kolb_general.security

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import unnamed.KeyDerivation

object SecureCrypto {

    private external fun a(): String
    private external fun b(): String

    fun decryptPayload(base64: String): String {
        val raw = Base64.decode(base64, Base64.NO_WRAP)
        val iv = raw.copyOfRange(0, 12)
        val cipherText = raw.copyOfRange(12, raw.size)
        val keyBytes = KeyDerivation.combine(a(), b())
            .toByteArray(Charsets.UTF_8)
            .copyOf(32)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = GCMParameterSpec(128, iv)
        val keySpec = SecretKeySpec(keyBytes, "AES")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, spec)
        val decrypted = cipher.doFinal(cipherText)
        return String(decrypted, Charsets.UTF_8)
    }
}
