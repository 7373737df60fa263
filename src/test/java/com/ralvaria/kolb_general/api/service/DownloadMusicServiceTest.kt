package com.ralvaria.kolb_general.api.service

import br.com.dalvelio.congasandbongosfree.api.fetchToken
import com.ralvaria.kolb_general.api.util.Payload
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadMusicServiceTest {

    @Test
    fun signedRequestEndsInTheErrorPayloadWhenSigningIsRefused() {
        System.loadLibrary("security")
        val service = DownloadMusicService("congas_and_bongos", true, ::fetchToken)

        val result = runBlocking { service.getMusics() }

        // The token is refused before any request is built, so nothing is sent.
        assertTrue(result is Payload.Error && result.error.contains("SecurityException"))
    }
}
